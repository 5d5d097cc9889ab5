/*
 * Builds a context whose resources use a requested language. wrapWithLanguage reads the current
 * locale through the API 24 locale list or the older single field, swaps in a new Locale when the
 * language code differs, and wraps the configuration context in a new instance. The Companion
 * reads and writes a static overridden flag.
 */
package app.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Build;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class LocaleContextWrapper extends ContextWrapper {
    
    public static final Companion Companion = new Companion();
    /**
     * Static, so one value is shared by the whole process; it starts false.
     */
    private static boolean overridden;

    public LocaleContextWrapper(Context context) {
        super(context);
    }

    @TargetApi(Build.VERSION_CODES.N)
    private final Locale getPrimaryLocale(Configuration configuration) {
        // Entry 0 of the locale list is the user's highest-priority locale.
        return configuration.getLocales().get(0);
    }

    private final Locale getLegacyLocale(Configuration configuration) {
        return configuration.locale;
    }

    @TargetApi(Build.VERSION_CODES.N)
    private final void setPrimaryLocale(Configuration configuration, Locale locale) {
        configuration.setLocale(locale);
    }

    private final void setLegacyLocale(Configuration configuration, Locale locale) {
        configuration.locale = locale;
    }

    public final ContextWrapper wrapWithLanguage(Context context, String language) {
        Locale locale;
        Configuration configuration = context.getResources().getConfiguration();
        
        if (DeviceUtils.isAtLeastN()){
            locale = getPrimaryLocale(configuration);
        }else {
            locale = getLegacyLocale(configuration);
        }
        
        // An empty language keeps the current locale, but the result is still a new wrapped context.
        if (!Intrinsics.areEqual(language, "")){
            // Throws NullPointerException when the configuration has no locale, but only when a
            // non-empty language was requested.
            Intrinsics.checkNotNull(locale);
            // Only language codes are compared, e.g. current "en" with request "en" changes
            // nothing even if the country differs.
            if (!Intrinsics.areEqual(locale.getLanguage(), language)){
                Locale newLocale = new Locale(language);
                // setDefault changes the JVM-wide default locale, which affects formatting across
                // the whole process, not just the new context.
                Locale.setDefault(newLocale);
                
                if (DeviceUtils.isAtLeastN()){
                    setPrimaryLocale(configuration, newLocale);
                }else {
                    setLegacyLocale(configuration, newLocale);
                }
            }
        }

        // The new context's resources use the possibly updated configuration; the context passed
        // in is not replaced.
        Context newContext = context.createConfigurationContext(configuration);
        return new LocaleContextWrapper(newContext);
    }

    public static final class Companion {
        private Companion() {
        }

        public final boolean isOverridden() {
            return overridden;
        }

        public final void setOverridden(boolean overridden) {
            LocaleContextWrapper.overridden = overridden;
        }
    }
}
