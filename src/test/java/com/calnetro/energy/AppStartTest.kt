/*
 * Drives a fresh install from the launcher. After 1.5 s the licence page shows, and OK in its
 * dialog leads to the guide; skipping the guide leads to login. A second launch within the same
 * test, with those choices stored, goes straight to login. Taps here use performClick directly,
 * without AppDriver.click's shown check or its long idle.
 */
package com.calnetro.energy

import android.Manifest
import android.app.Application
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.calnetro.energy.basicFrame.R
import com.calnetro.energy.splash.LicensePageActivity
import com.calnetro.energy.splash.guidepage.GuidePageActivity
import com.calnetro.energy.usercenter.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class AppStartTest {
    @Test
    fun firstStartPassesLicenceAndGuideToLoginAndASecondStartGoesStraightToLogin() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertTrue(app is MyApplication)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_IMAGES)

        AppDriver.launch()
        AppDriver.idle(1500)
        val licence = AppDriver.followNext()
        assertTrue("fresh install: $licence", licence is LicensePageActivity)
        AppDriver.dialog()!!.findViewById<TextView>(R.id.tvOk).performClick()
        AppDriver.idle()

        val guide = AppDriver.followNext()
        assertTrue("agreed: $guide", guide is GuidePageActivity)
        guide!!.findViewById<TextView>(com.calnetro.energy.splash.R.id.tvSkip).performClick()
        AppDriver.idle()
        val login = AppDriver.followNext()
        assertTrue("skipped: $login", login is LoginActivity)

        AppDriver.launch()
        AppDriver.idle(1500)
        val again = AppDriver.followNext()
        // This compares classes exactly, so a subclass of LoginActivity would fail here where the
        // is-checks above pass.
        assertEquals(LoginActivity::class.java, again!!.javaClass)
    }
}
