package com.melvevia.arsen_franchisee.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values in the prefNamePref file. set only stages a value; commit writes what was staged.
 */
public class Preferences {
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    public Preferences(Context context) {
        sharedPreferences = context.getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    /**
     * Returns "" for a key that was never stored.
     */
    public String get(String key) {
        return sharedPreferences.getString(key, "");
    }

    public void set(String key, String value) {
        editor.putString(key, value);
    }

    public void commit() {
        editor.commit();
    }
}
