/*
 * Stores and reads single values in the app-private SharedPreferences file named by FILE_NAME. The
 * typed setter or getter is chosen from the runtime class of the value or of the default. put and
 * remove write with apply, so readers in the process see the change at once while the disk write
 * finishes in the background.
 */
package com.dorlalio.kfpt.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences in the file "share_data" (answer breakpoints, exam start times). clear() is run at
 * logout.
 */
public class SPUtils {

    public static final String FILE_NAME = "share_data";

    /**
     * Stores object with the setter of its type; other types are stored as their toString().
     */
    public static void put(Context context, String key, Object object) {
        // Types without their own setter are stored as text: a Double 1.5 is kept as the String
        // "1.5", and a null object as the text "null". Such values can only be read back through
        // get with a String default.
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, String.valueOf(object));
        }
        editor.apply();
    }

    /**
     * Reads key with the getter of defaultObject's type.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // The default's type must match how the key was stored. For example, asking with an
        // Integer default for a key written as a Long makes SharedPreferences throw
        // ClassCastException.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A null default, or a default of any other type, returns null without reading the file.
        return null;
    }

    public static void remove(Context context, String key) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().remove(key).apply();
    }

    public static void clear(Context context) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
