/*
 * Gson fills countryCode from the config reply; each CountryCodeBean holds a numeric calling code
 * with Chinese and English country names.
 */
package com.nortanex.httpclient.model.response;

import java.util.ArrayList;
import java.util.List;

/**
 * The server's app config: the country calling codes offered for phone numbers.
 */
public class ConfigResp {
    private List<CountryCodeBean> countryCode;

    /**
     * Never returns null: when the reply had no countryCode, each call hands out a new empty list,
     * so adding to it doesn't change this object.
     */
    public List<CountryCodeBean> getCountryCode() {
        return countryCode == null ? new ArrayList<>() : countryCode;
    }

    public static class CountryCodeBean {
        private int countryCode;
        private String countryZh;
        private String countryEn;

        public int getCountryCode() {
            return countryCode;
        }

        public String getCountryZh() {
            return countryZh;
        }

        public String getCountryEn() {
            return countryEn;
        }
    }
}
