/*
 * Copies the current configuration so the original context's resources stay unchanged, sets the
 * locale on the copy, and builds a new context from it.
 */
package com.ixvera.eggwood.base.utils;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * A context whose resources are in the given language.
 */
public class LanguageContextWrapper {

    public static Context wrap(Context context, Locale locale) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
