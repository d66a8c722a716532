/*
 * Logcat output for ViseLog; a message longer than 4000 chars is sent as several println calls
 * under the same tag and priority.
 */
package com.calnetro.base.vlog.inner;

import android.util.Log;

/**
 * Writes to logcat through android.util.Log, split into pieces logcat does not cut off.
 */
public class LogcatTree extends Tree {

    private static final int MAX_LENGTH = 4000;

    @Override
    public void log(int priority, String tag, String message) {
        if (message.length() <= MAX_LENGTH) {
            Log.println(priority, tag, message);
            return;
        }
        // A 9000-char message goes out as chars 0-4000, 4000-8000 and 8000-9000.
        for (int start = 0; start < message.length(); start += MAX_LENGTH) {
            Log.println(priority, tag, message.substring(start, Math.min(message.length(), start + MAX_LENGTH)));
        }
    }
}
