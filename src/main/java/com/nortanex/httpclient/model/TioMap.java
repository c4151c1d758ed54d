package com.nortanex.httpclient.model;

import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * Request parameters in insertion order; append skips null values, which are not sent.
 */
public class TioMap<K, V> extends LinkedHashMap<K, V> {
    /** The language the app shows ("zh", "en", "vi", ...). */
    public static String currentLanguage = Locale.getDefault().getLanguage();

    public static TioMap<String, String> getParamMap() {
        return new TioMap<>();
    }

    public TioMap<K, V> append(K key, V value) {
        if (value != null) {
            put(key, value);
        }
        return this;
    }
}
