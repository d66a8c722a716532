/*
 * Lets any thread run, delay or cancel work on the main thread, all through the single Handler
 * that handler() creates lazily.
 */
package com.calnetro.base.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts work to the main (UI) thread through one shared main-looper Handler, so a posted
 * Runnable can be removed again.
 */
public final class HandlerUtil {

    private static Handler sHandler;

    private HandlerUtil() {
    }

    /**
     * synchronized so that two threads arriving first at the same time still end up sharing one
     * Handler.
     */
    private static synchronized Handler handler() {
        Looper mainLooper = Looper.getMainLooper();
        if (sHandler == null || sHandler.getLooper() != mainLooper) {
            sHandler = new Handler(mainLooper);
        }
        return sHandler;
    }

    public static void runOnUiThread(Runnable runnable) {
        handler().post(runnable);
    }

    public static void runOnUiThreadDelay(Runnable runnable, long delayMillis) {
        handler().postDelayed(runnable, delayMillis);
    }

    public static void removeRunnable(Runnable runnable) {
        handler().removeCallbacks(runnable);
    }

    /**
     * Passing null clears every pending callback and message on the shared Handler, including
     * posts made by other callers.
     */
    public static void removeAllRunnable() {
        handler().removeCallbacksAndMessages(null);
    }
}
