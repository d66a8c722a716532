/*
 * Lazily creates one shared instance that holds the Application and an environment number. init
 * and setServerEnv must run before readers use them.
 */
package com.calnetro.net.userdata;

import android.app.Application;

/**
 * Process-wide holder of the application and the selected server environment, set once at start
 * by BaseApplication and read by the network layer.
 */
public class CalnetroFramework {

    /**
     * volatile for the double-checked locking in getInstance.
     */
    private static volatile CalnetroFramework mInstance;

    public Application mApplication;

    /**
     * 1 = dev, 2 = test, 3 = production, see CalnetroUrl.
     */
    private int mServerEnv;

    private CalnetroFramework() {

    }

    public static CalnetroFramework getInstance() {
        if (mInstance == null) {
            synchronized (CalnetroFramework.class) {
                if (mInstance == null) {
                    mInstance = new CalnetroFramework();
                }
            }
        }
        return mInstance;
    }

    public void init(Application application) {
        mApplication = application;
    }

    public void setServerEnv(int serverEnv) {
        mServerEnv = serverEnv;
    }

    public int serverEnv() {
        // Returns 0 until setServerEnv is called, and 0 matches none of the listed environments.
        return mServerEnv;
    }
}
