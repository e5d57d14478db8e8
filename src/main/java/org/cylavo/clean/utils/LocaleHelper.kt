package org.cylavo.clean.utils

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LocaleHelper {

    /**
     * Returns [context] with its configuration set to [defaultLanguage], so resources read
     * through the returned context use that language.
     */
    fun onAttach(context: Context, defaultLanguage: String): Context {
        val config = Configuration(context.resources.configuration)
        config.setLocale(Locale(defaultLanguage))
        return context.createConfigurationContext(config)
    }
}
