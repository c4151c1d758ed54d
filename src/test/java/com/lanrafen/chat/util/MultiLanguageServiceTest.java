/*
 * Checks MultiLanguageService against the "multi_language" shared preferences and their
 * "language_type" key. install applies the stored code to the application's configuration,
 * wrapContext returns a context in a chosen language and stores that code, and applySavedLanguage
 * maps a stored code to a locale.
 */
package com.lanrafen.chat.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MultiLanguageServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static Locale locale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    private void save(String language) {
        // commit writes synchronously, unlike apply, so the service reads the new value at once.
        app.getSharedPreferences("multi_language", Context.MODE_PRIVATE).edit().putString("language_type", language).commit();
    }

    @Test
    public void installAppliesTheSavedLanguage() {
        save("en");
        MultiLanguageService.INSTANCE.install(app);
        // The stored code "en" is expected to become the full US locale, not a bare English one.
        assertEquals(Locale.US, locale(app));
    }

    @Test
    public void wrapContextGivesTheChosenLocaleAndStoresIt() {
        Context english = MultiLanguageService.wrapContext(app, "en");
        assertEquals("en", locale(english).getLanguage());
        assertEquals("en", app.getSharedPreferences("multi_language", Context.MODE_PRIVATE).getString("language_type", null));

        save("zh-Hant");
        // "zh-Hant" is expected to map to Locale.TRADITIONAL_CHINESE, which is Chinese with the
        // Taiwan region.
        assertEquals(Locale.TRADITIONAL_CHINESE, locale(MultiLanguageService.INSTANCE.applySavedLanguage(app)));
    }
}
