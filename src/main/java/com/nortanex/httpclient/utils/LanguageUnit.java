package com.nortanex.httpclient.utils;

import java.util.Locale;

/**
 * The language the app shows: the current locale's language code ("zh", "en", ...).
 */
public class LanguageUnit {
    public static String getDefaultLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
