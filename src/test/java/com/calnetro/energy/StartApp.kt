/*
 * Asserts nothing and only prints. It launches the app, idles 1.5 s and lets land follow the app's
 * own starts. It then prints the class of the last activity and its visible texts, with a showing
 * dialog's texts first.
 */
package com.calnetro.energy

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The start command (README): Robolectric creates the manifest's MyApplication, then the launcher
 * activity starts as the home screen would start it; the app's own starts are followed until it
 * rests, and the screen it lands on is printed with its visible texts.
 * Not part of `mvn test`: run with `mvn -B test -Dtest=StartApp`.
 */
@RunWith(AppTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // the storage prompt of the first start, answered "allow"
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_IMAGES)
        val first = AppDriver.launch()
        AppDriver.idle(1500)
        // Only the app's own intents are followed, so a system screen never becomes the landing
        // screen.
        val landed = AppDriver.land(first)
        println("== landed on ${landed.javaClass.name}")
        AppDriver.screenTexts(landed).forEach { println("   $it") }
    }
}
