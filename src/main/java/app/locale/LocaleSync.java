/*
 * Parses locale tags into Locale objects and forwards a Configuration's locales over a bridge. The
 * constructor puts a handler built around this instance into the bridge's q field.
 * applyConfiguration reads every locale in the configuration and flattens each into four strings.
 * It then calls "setLocale" on the bridge's p channel with that list and no result callback.
 */
package app.locale;

import B0.c_2;

import D4.p_2;

import android.content.Context;
import android.content.res.Configuration;
import android.os.LocaleList;

import java.util.ArrayList;
import java.util.Locale;

import t4.i_2;

public final class LocaleSync {

    public final Context context;
    public final c_2 bridge;

    public LocaleSync(Context context, c_2 bridge) {
        i_2 handler = new i_2(14, this);
        this.context = context;
        this.bridge = bridge;
        bridge.q = handler;
    }

    /**
     * Turns '_' into '-' and splits on '-'. A four-character second part becomes the script, and
     * the next part becomes the region only if it has two or three characters. Example:
     * "zh_Hant_TW" gives language zh, script Hant and region TW, while "en-US" gives en and US.
     * Locale.Builder throws on ill-formed parts.
     */
    public static Locale parseLocale(String tag) {
        Locale.Builder b = new Locale.Builder();
        String[] parts = tag.replace('_', '-').split("-");
        b.setLanguage(parts[0]);
        int i = 1;
        if (parts.length > 1 && parts[1].length() == 4) {
            b.setScript(parts[1]);
            i = 2;
        }
        if (parts.length > i && parts[i].length() >= 2 && parts[i].length() <= 3) {
            b.setRegion(parts[i]);
        }
        return b.build();
    }

    public final void applyConfiguration(Configuration config) {
        ArrayList<Locale> locales = new ArrayList<>();
        LocaleList list = config.getLocales();
        int n = list.size();
        for (int i = 0; i < n; i++) locales.add(list.get(i));

        bridge.getClass();
        // Each locale is sent as language, country, script and variant.
        ArrayList<Object> encoded = new ArrayList<>();
        for (Locale locale : locales) {
            encoded.add(locale.getLanguage());
            encoded.add(locale.getCountry());
            encoded.add(locale.getScript());
            encoded.add(locale.getVariant());
        }
        ((p_2) bridge.p).a("setLocale", encoded, null);
    }
}
