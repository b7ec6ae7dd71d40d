/*
 * Wraps the private preferences file named "user", opening one reader and one editor in the
 * constructor. Every setter stores one typed value and commits it at once. Each getter returns a
 * fixed default when the key is absent: false, 0, 0f or the empty string. The string fields are
 * key names for callers to pass in.
 */
package com.rallemex.analyzer_tv.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Sharedpreferences存储的一些配置（一般是用户相关个人信息）
 */
public class MySharedPreferences {
    // SharedPreferences存储相关标签
    public String USER_NAME = "username";
    public String PASSWORD = "password";
    public static String REMEPASS = "remepass";
    private static final String SP_NAME = "user";
    public String UID = "uid";
    public String ID = "id";
    public String PICPATH = "picpath";
    public String PHOTONAME = "photoname";
    public String ISFIRST="isFirst_hd";

    public static final String SCORE = "score";
    public static final String GOLD = "gold";

    private SharedPreferences msp;
    /**
     * Created once and reused by every setter; each commit applies whatever was put since the
     * previous one.
     */
    private SharedPreferences.Editor mEditor;

    public MySharedPreferences(Context context) {
        msp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        mEditor = msp.edit();
    }

    public SharedPreferences getSharedPreference() {
        return msp;
    }

    public void setInfo(String key, String value) {
        mEditor.putString(key, value);
        // commit() writes synchronously, so a setter called on the main thread blocks it for the
        // disk write.
        mEditor.commit();
    }

    public void setNofi(String key, int value) {
        mEditor.putInt(key, value);
        mEditor.commit();
    }

    public void setBoolean(String key, boolean value) {
        mEditor.putBoolean(key, value);
        mEditor.commit();
    }

    public boolean getBoolean(String key) {
        return msp.getBoolean(key, false);
    }

    public void setFlot(String key, float value) {
        mEditor.putFloat(key, value);
        mEditor.commit();
    }

    public float getFlot(String key) {
        float value = 0;
        return msp.getFloat(key, value);
    }

    public String getInfo(String key) {
        return msp.getString(key, "");
    }

    public int getNofi(String key) {
        return msp.getInt(key, 0);
    }

}
