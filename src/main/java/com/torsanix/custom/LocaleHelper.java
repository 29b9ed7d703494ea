package com.torsanix.custom;

import android.content.Context;
import android.content.res.Configuration;

import com.torsanix.utils.AppPreferences;

import java.util.Locale;

/**
 * Gives an Activity its base context in the language chosen in the app's preferences.
 */
public class LocaleHelper {

    /**
     * The context with the preferences' language (a tag such as "en-US") as its locale.
     */
    public static Context onAttach(Context context) {
        Locale locale = Locale.forLanguageTag(new AppPreferences(context).getLanguage());
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
