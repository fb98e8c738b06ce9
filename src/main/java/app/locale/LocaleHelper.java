package app.locale;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import strings.StringResolver;

/**
 * Resolves string resources by key for a chosen language and feeds the device locales to the
 * StringResolver.
 */
public class LocaleHelper {

    public final Context context;

    // Receives the string lookup callback and the current locales.
    public final StringResolver stringResolver;

    public LocaleHelper(Context context, StringResolver stringResolver) {
        this.context = context;
        this.stringResolver = stringResolver;

        // Safe to pass here: field initializers run before the constructor body, so localeResolver
        // is already set.
        this.stringResolver.setCallback(localeResolver);
    }

    /**
     * Used by the {@link StringResolver} to resolve string resources for a specific string identifier.
     */
    @SuppressLint({"AppBundleLocaleChanges", "DiscouragedApi"})
    public final StringResolver.Callback localeResolver = new StringResolver.Callback() {
        @Override
        public String resolve(String key, String language) {
            // Keep reference to the current context.
            Context tmpContext = context;

            // Keep reference to possible previous default locale (prior to setting the override).
            Locale previousLocale = null;

            // Override locale temporarily if a language was specified.
            if (language != null) {
                // Below API 17 the shared Resources are changed in place, which affects the whole
                // context until restored. From API 17 on, a separate configuration context is used
                // and the app's own configuration stays unchanged.
                Locale locale = parseLocale(language);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    Resources resources = context.getResources();
                    Configuration configuration = resources.getConfiguration();
                    // Keep reference to the previous locale (prior to overriding).
                    previousLocale = configuration.locale;
                    // Override the locale temporarily with the requested language.
                    configuration.locale = locale;
                    resources.updateConfiguration(configuration, null);
                } else {
                    Configuration configuration = new Configuration(context.getResources().getConfiguration());
                    configuration.setLocale(locale);
                    tmpContext = context.createConfigurationContext(configuration);
                }
            }

            String stringValue = null;
            // The package name comes from the original context, so lookups always stay within this
            // app's resources.
            String packageName = context.getPackageName();

            int identifier = tmpContext.getResources().getIdentifier(key, "string", packageName);
            // getIdentifier returns 0 for an unknown key, and the method then returns null.
            if (identifier != 0) {
                stringValue = tmpContext.getResources().getString(identifier);
            }

            // Remove the temporary override locale.
            if (language != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Resources resources = context.getResources();
                Configuration configuration = resources.getConfiguration();
                //Set back to previous locale
                configuration.locale = previousLocale;
                resources.updateConfiguration(configuration, null);
            }

            return stringValue;
        }
    };

    /**
     * Passes the locales of the given configuration to the string resolver.
     */
    public void updateLocales(Configuration configuration) {
        List<Locale> locales = new ArrayList<>();

        // Keeps the device's preference order; before API 24 only one locale is available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = configuration.getLocales();
            for (int i = 0; i < localeList.size(); i++) {
                locales.add(localeList.get(i));
            }
        } else {
            locales.add(configuration.locale);
        }

        stringResolver.setLocales(locales);
    }

    /**
     * Picks a locale from the given list of locales based on the device's current LocaleList.
     * <p>
     * Attempts to find at least an acceptable locale.
     * <p>
     * Attempts to make use of the advanced language tag matching available on API levels 24 and 26.
     */
    public Locale pickLocale(List<Locale> locales) {
        // Returns null only for a null or empty list; otherwise some locale is always returned.
        if (locales == null || locales.isEmpty()) {
            // Nothing to pick from.
            return null;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            List<Locale.LanguageRange> ranges = new ArrayList<>();
            LocaleList localeList = context.getResources().getConfiguration().getLocales();
            for (int i = 0; i < localeList.size(); i++) {
                Locale systemLocale = localeList.get(i);
                //Example expected results with "en-US"
                //en-US exact match
                //en all variants
                //en-* all variants and countries (if any)
                String language = systemLocale.getLanguage();
                if (!systemLocale.getScript().isEmpty()) {
                    language += "-" + systemLocale.getScript();
                }

                if (!systemLocale.getCountry().isEmpty()) {
                    language += "-" + systemLocale.getCountry();
                }
                // Three ranges per system locale, in preference order. Example: zh-Hant-TW adds
                // zh-Hant-TW, zh and zh-*.
                ranges.add(new Locale.LanguageRange(language));
                ranges.add(new Locale.LanguageRange(systemLocale.getLanguage()));
                ranges.add(new Locale.LanguageRange(systemLocale.getLanguage() + "-*"));
            }

            // Locale.lookup returns null when nothing matches, and the method then falls through
            // to the first given locale.
            Locale result = Locale.lookup(ranges, locales);
            if (result != null) {
                return result;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = context.getResources().getConfiguration().getLocales();
            for (int i = 0; i < localeList.size(); i++) {
                Locale systemLocale = localeList.get(i);

                // Attempt perfect language and variant match.
                for (Locale locale : locales) {
                    if (systemLocale.equals(locale)) {
                        return locale;
                    }
                }

                // Attempt only perfect language match.
                for (Locale locale : locales) {
                    if (systemLocale.getLanguage().equals(locale.toLanguageTag())) {
                        return locale;
                    }
                }

                // Last resort lenient attempt to match language only.
                for (Locale locale : locales) {
                    if (systemLocale.getLanguage().equals(locale.getLanguage())) {
                        return locale;
                    }
                }
            }
        } else {
            Locale systemLocale = context.getResources().getConfiguration().locale;
            if (systemLocale != null) {
                // Attempt perfect language and variant match.
                for (Locale locale : locales) {
                    if (systemLocale.equals(locale)) {
                        return locale;
                    }
                }

                for (Locale locale : locales) {
                    if (systemLocale.getLanguage().equals(locale.toString())) {
                        return locale;
                    }
                }
            }
        }

        // Fallback when no system locale matched: the first entry of the caller's list.
        return locales.get(0);
    }

    /**
     * Parses a language tag separated by "-" or "_" (e.g. "en-US", "en_US").
     * A four-letter second part is taken as the script and passed to the Locale as its variant.
     */
    public static Locale parseLocale(String value) {
        String normalized = value.replace('_', '-');
        // The limit -1 keeps trailing empty parts, so "en-" yields an empty second part that fails
        // the length checks below.
        String[] tmp = normalized.split("-", -1);
        String language = tmp[0];
        String script = "";
        String country = "";

        int countryIndex = 1;

        // Only the first two or three parts are examined; anything after them is ignored.
        if (tmp.length > 1 && tmp[1].length() == 4) {
            // Script code always has 4 letters.
            script = tmp[1];
            countryIndex = 2;
        }

        if (tmp.length > (countryIndex)
                && tmp[countryIndex].length() >= 2
                && tmp[countryIndex].length() <= 3) {

            //Country code always has 2 or 3 letters.
            country = tmp[countryIndex];
        }

        // Example: "zh_Hant_TW" gives language zh, country TW and Hant in the variant slot;
        // "es-419" gives country 419.
        return new Locale(language, country, script);
    }
}
