/*
 * Lazily created singleton over one private SharedPreferences file, opened by init(). init must
 * run before any get or set, because preferences and editor stay null until then. One Editor is
 * reused, and each setter commits on the calling thread. The plain getters default to "", 0, 0L or
 * false. The getStringValue and getInt overloads that take a default treat a stored empty string
 * or zero as absent.
 */
package com.dalnezo.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public final class SettingSp {

    private static SettingSp instance;
    /**
     * A zero-length array used only as the monitor for creating the instance.
     */
    private static final byte[] lock = new byte[0];
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    /**
     * Calling init again replaces both preferences and editor, opening the same file name again.
     */
    public void init(Context context) {
        initPreferences(context, "com.vivo.mobilead_settings");
    }

    private void initPreferences(Context context, String fileName) {
        this.preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        this.editor = this.preferences.edit();
    }

    public static SettingSp getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new SettingSp();
                }
            }
        }
        return instance;
    }

    public String getStringValue(String key) {
        return this.preferences.getString(key, "");
    }

    public void setStringValue(String key, String value) {
        this.editor.putString(key, value);
        // commit writes to disk synchronously before returning, so calling setters on the UI
        // thread blocks it for the write.
        this.editor.commit();
    }

    public void setIntValue(String key, int value) {
        this.editor.putInt(key, value);
        this.editor.commit();
    }

    public void setLongValue(String key, long value) {
        this.editor.putLong(key, value);
        this.editor.commit();
    }

    public void setBooleanValue(String key, boolean value) {
        this.editor.putBoolean(key, value);
        this.editor.commit();
    }

    public int getIntValue(String key) {
        return this.preferences.getInt(key, 0);
    }

    public long getLongValue(String key) {
        return this.preferences.getLong(key, 0L);
    }

    public String getStringValue(String key, String defaultValue) {
        String value = getStringValue(key);
        // An empty stored value counts as missing; for example, a stored "" with default "x"
        // returns "x".
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        return value;
    }

    public boolean getBooleanValue(String key, boolean defaultValue) {
        // The default goes straight to SharedPreferences, so a stored false is returned as false,
        // unlike getInt's handling of zero.
        return this.preferences.getBoolean(key, defaultValue);
    }

    public boolean getBooleanValue(String key) {
        return this.preferences.getBoolean(key, false);
    }

    public int getInt(String key, int defaultInt) {
        int value = getIntValue(key);
        // A stored 0 cannot be told apart from a missing key; for example, a stored 0 with default
        // 5 returns 5.
        if (value == 0) {
            return defaultInt;
        }
        return value;
    }
}
