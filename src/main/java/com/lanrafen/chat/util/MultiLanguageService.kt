/*
 * Keeps Android contexts in a stored app language. install applies the saved choice to the
 * application and re-applies it on each configuration change. applySavedLanguage reads the
 * language code from preferences and hands it to wrapContext, which resolves a Locale, makes it
 * the JVM default, updates resources and returns a themed wrapper. applyLocale writes the code
 * back to the same preferences, so each application persists the choice.
 */
package com.lanrafen.chat.util

import android.app.Application
import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build

import androidx.appcompat.view.ContextThemeWrapper
import com.lanrafen.chat.R

import java.util.Locale

import kotlin.jvm.JvmStatic

object MultiLanguageService {
    /**
     * 设置本地语言解析器。
     */
    var localeResolver: ((String) -> Locale)? = null

    fun install(application: Application) {
        applySavedLanguage(application)
        application.registerComponentCallbacks(ConfigChangeListener(application))
    }

    @JvmStatic
    fun wrapContext(context: Context, language: String): Context {
        val locale = resolveLocale(language)
        Locale.setDefault(locale)

        // For a context that is not the Application, the application context is updated too, so
        // app-wide resources share the locale; the context it returns is not used.
        if (context !is Application) {
            applyLocale(context.applicationContext, locale, language)
        }
        val localizedContext = applyLocale(context, locale, language)

        val baseResources = context.resources
        val baseConfiguration = baseResources.configuration
        return object : ContextThemeWrapper(localizedContext, R.style.AppTheme) {
            override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
                // Any override configuration is overwritten with the one captured from the
                // incoming context before it is applied.
                overrideConfiguration?.setTo(baseConfiguration)
                super.applyOverrideConfiguration(overrideConfiguration)
            }
        }
    }

    fun applySavedLanguage(context: Context): Context {
        val language = context.getSharedPreferences("multi_language", Context.MODE_PRIVATE)
            .getString("language_type", "system")
            ?: "system"
        return wrapContext(context, language)
    }

    fun applyLocale(context: Context, locale: Locale, language: String): Context {
        var resultContext = context
        val resources = resultContext.resources
        val configuration = resources.configuration
        val displayMetrics = resources.displayMetrics
        // From N, the locale goes into a new configuration context, and that context is returned;
        // below N, the configuration is changed in place and the same context is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(locale)
            resultContext = resultContext.createConfigurationContext(configuration)
        } else {
            @Suppress("DEPRECATION")
            configuration.locale = locale
        }
        resources.updateConfiguration(configuration, displayMetrics)

        resultContext.getSharedPreferences("multi_language", Context.MODE_PRIVATE)
            .edit()
            .putString("language_type", language)
            .apply()
        return resultContext
    }

    fun resolveLocale(language: String): Locale = when (language) {
        "system" -> Resources.getSystem().configuration.primaryLocale()
        "zh-Hans" -> Locale.SIMPLIFIED_CHINESE
        "zh-Hant" -> Locale.TRADITIONAL_CHINESE
        "en" -> Locale.US
        "th" -> Locale("th", "TH", "TH")
        "es" -> Locale("es", "ES")
        "fr" -> Locale("fr", "FR")
        "de" -> Locale("de", "DE")
        "tr" -> Locale("tr", "TR")
        "ar" -> Locale("ar", "SA")
        "vi" -> Locale("vi", "VN")
        "id" -> Locale("in", "ID")
        "pt" -> Locale("pt", "PT")
        "ru" -> Locale("ru", "RU")
        "it" -> Locale("it", "IT")
        "ja" -> Locale.JAPAN
        "ko" -> Locale.KOREA
        else -> localeResolver?.invoke(language)?.let { resolved ->
            if (resolved.language == "system") Resources.getSystem().configuration.primaryLocale() else resolved
        } ?: Resources.getSystem().configuration.primaryLocale()
    }

    /**
     * From N, this is the first entry of the locale list; below N, it is the single legacy locale
     * field.
     */
    fun Configuration.primaryLocale(): Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        locales[0]
    } else {
        @Suppress("DEPRECATION")
        locale
    }

    class ConfigChangeListener(private val application: Application) : ComponentCallbacks {
        /**
         * Re-applies the saved language after each configuration change, such as a device locale
         * switch, so the app keeps its own choice.
         */
        override fun onConfigurationChanged(newConfig: Configuration) {
            applySavedLanguage(application)
        }

        override fun onLowMemory() = Unit
    }
}
