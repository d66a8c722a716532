/*
 * Keeps a first-launch flag in one private preferences file, which is opened lazily from the
 * application context and cached in a static field for later calls.
 */
package com.calnetro.energy.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.calnetro.energy.BaseApplication;

public class MySharedPreferences {
    private static final String shareNam = "CalnetroSolar";

    static SharedPreferences AppSharedPreferences;
    private static SharedPreferences getAppSharedPreferences(){
        if(AppSharedPreferences == null)
            AppSharedPreferences = BaseApplication.mAppContext.getSharedPreferences(shareNam, Context.MODE_PRIVATE);
        return AppSharedPreferences;
    }

    public static void setFirstOpenApp( Boolean isFirstOpenApp) {
        // apply writes asynchronously; a null argument throws NullPointerException on unboxing.
        getAppSharedPreferences().edit().putBoolean("isFirstOpenApp", isFirstOpenApp)
                .apply();
    }

    public static boolean isFirstOpenApp() {
        // Reads true until a value has been stored.
        return getAppSharedPreferences().getBoolean("isFirstOpenApp", true);
    }
}
