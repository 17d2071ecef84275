/*
 * Process-wide singleton that stores consent flags, a first-show flag, a date string, per-key
 * flags and an app-open count in one private preferences file. Each setter commits synchronously,
 * and each getter falls back to false, an empty string or 0 when the key is absent.
 */
package com.dalnezo.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values live in the "DalneZoSharedPreferences" file. Renaming a key below makes values already
 * saved under the old name unreadable.
 */
public class SharedInfoService {

    private static SharedInfoService instance;
    private SharedPreferences preferences;

    /**
     * synchronized guards the first creation. The context from the first call opens the file, and
     * contexts passed later are ignored.
     */
    public synchronized static SharedInfoService getInstance(Context context) {
        if (instance == null) {
            instance = new SharedInfoService(context);
        }
        return instance;
    }

    private SharedInfoService(Context context) {
        preferences = context.getSharedPreferences("DalneZoSharedPreferences", Context.MODE_PRIVATE);
    }

    public void setIsAgreeProtocl(boolean isAgree) {
        // The key keeps the spelling "protocl"; getIsAgreeProtocol reads the same key, so both
        // have to change together.
        preferences.edit().putBoolean("protocl", isAgree).commit();
    }

    public boolean getIsAgreeProtocol() {
        return preferences.getBoolean("protocl", false);
    }

    public void setIsAgreeProtoclDialog(boolean isAgree) {
        preferences.edit().putBoolean("protocl_dialog", isAgree).commit();
    }

    public boolean getIsAgreeProtoclDialog() {
        return preferences.getBoolean("protocl_dialog", false);
    }

    public void setIsFirstShowProtocl(boolean isFirst) {
        preferences.edit().putBoolean("first", isFirst).commit();
    }

    public boolean getIsFirstShowProtocl() {
        return preferences.getBoolean("first", false);
    }

    public void setTodayDate(String todayDate) {
        preferences.edit().putString("today_date", todayDate).commit();
    }

    public String getTodayDate() {
        return preferences.getString("today_date", "");
    }

    /**
     * flagString is used as the key itself, so it must not equal one of the fixed keys in this
     * class. Writing a boolean under "app_open_count" or "today_date" would make the typed getter
     * for that key throw ClassCastException.
     */
    public void setUserCommentIsExecute(String flagString, boolean isExecute) {
        preferences.edit().putBoolean(flagString, isExecute).commit();
    }

    public boolean getUserCommentIsExecute(String flagString) {
        return preferences.getBoolean(flagString, false);
    }

    public void setAppOpenCount(int appOpenCount) {
        // Stores the count as given; incrementing it is a separate get and then set by the caller,
        // with nothing here making the two atomic.
        preferences.edit().putInt("app_open_count", appOpenCount).commit();
    }

    public int getAppOpenCount() {
        return preferences.getInt("app_open_count", 0);
    }

}
