/*
 * Stores and reads float, int and boolean settings in one private SharedPreferences file. Each put
 * opens an editor, writes a single key and calls apply(), so later gets on this instance see the
 * value at once while the disk write happens in the background. Each get returns the stored value,
 * or the caller's default when the key is absent. The two static helpers pick a fixed default from
 * a bit in mask and then delegate to the instance getters.
 */
package id.lanvadex.muslimvid.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class AppPreferences {

    /**
     * Name of the preferences file; values written under any other file name are not visible
     * through this class.
     */
    private final String prefName = "muslimvid_app_pref";

    private SharedPreferences prefs;


    public AppPreferences(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.prefs = context.getSharedPreferences(this.prefName, Context.MODE_PRIVATE);
    }

    public final void putFloat(String key, float value) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    /**
     * When bit 2 of mask is set, the passed default is replaced by 0F. For example, mask 2 with
     * default 5F reads with default 0F; otherwise the passed default is used as given.
     */
    public static float getFloat(AppPreferences preferences, String key, float defaultValue, int mask, Object unused) {
        if ((mask & 2) != 0) {
            defaultValue = 0F;
        }
        return preferences.getFloat(key, defaultValue);
    }

    public final void putInt(String key, int value) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * Same scheme as the static getFloat, but the substituted default is 1.
     */
    public static int getInt(AppPreferences preferences, String key, int defaultValue, int mask, Object unused) {
        if ((mask & 2) != 0) {
            defaultValue = 1;
        }
        return preferences.getInt(key, defaultValue);
    }

    public final void putBoolean(String key, boolean value) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public final float getFloat(String key, float defaultValue) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        return prefs.getFloat(key, defaultValue);
    }

    public final int getInt(String key, int defaultValue) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        return prefs.getInt(key, defaultValue);
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        return prefs.getBoolean(key, defaultValue);
    }
}
