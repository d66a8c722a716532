/*
 * Drives the personal-info and settings screens reached from home. Each test checks the result on
 * screen and, where the app talks to Backend, in the account record that cloud reads. Backend is
 * started once per class and reset before each test, which then creates the account and plant.
 * openProfile and openSettings do the navigation; logout and cancellation end in a login activity
 * started as a new task, reached with followNextClearingTask. clickableWithText, textViews and
 * rightText find views by their text.
 */
package com.calnetro.energy.usercenter

import android.Manifest
import com.calnetro.energy.AppDriver.click
import com.calnetro.energy.AppDriver.type
import android.app.Activity
import android.provider.MediaStore
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.calnetro.base.storage.MKDataUtil
import com.calnetro.energy.usercenter.login.LoginInfoViewModel
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.Settings
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import com.calnetro.network.data.RegionModel
import android.widget.TextView
import com.calnetro.energy.BaseApplication
import com.calnetro.energy.home.main.HomeMainActivity
import com.calnetro.energy.usercenter.login.LoginActivity
import com.calnetro.energy.usercenter.setting.UserSettingActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import android.view.View
import android.widget.EditText
import com.calnetro.energy.AppDriver
import com.calnetro.energy.AppFixtures
import com.calnetro.energy.AppTestRunner
import com.calnetro.energy.customview.CustomSettingItem
import com.calnetro.energy.usercenter.info.PersonalInfoActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.Backend

@RunWith(AppTestRunner::class)
class ProfileTest {
    /**
     * Used to create the account, to type at login and to look the account up in Backend.
     */
    private val email = "bea@example.com"

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = Backend.start()
    }

    @Before
    fun account() {
        Backend.reset()
        AppFixtures.startedBefore()
        AppFixtures.accountWithPlant(email, "Garden Shed")
    }

    @Test
    fun aNewNicknameShowsOnTheProfileAndAtTheStandIn() {
        val profile = openProfile()
        // The profile starts with the fixture account's nickname and shows the email on its row.
        assertEquals("Ann", rightText(profile, R.id.csiNickName))
        assertEquals(email, rightText(profile, R.id.csiEmail))
        click(profile.findViewById(R.id.csiNickName))
        type(profile, R.id.etNickName, "Sunny Bea")
        click(profile.findViewById(R.id.btnSave))
        // Saving is asynchronous, so the row is polled until it shows the new name.
        assertTrue(AppFixtures.waitFor { rightText(profile, R.id.csiNickName) == "Sunny Bea" })
        // The new name must also be in Backend's record, not only on screen.
        assertEquals("Sunny Bea", cloud()["nickName"].asString)
    }

    @Test
    fun aChangedPasswordLeadsToLoginWhereTheNewOneLogsIn() {
        val profile = openProfile()
        click(profile.findViewById(R.id.csiChangePwd))
        type(profile, R.id.etOldPwd, "Secret123")
        type(profile, R.id.etNewPwd, "Newpass456")
        type(profile, R.id.etConfirmPwd, "Newpass456")
        profile.findViewById<View>(R.id.btnComplete).performClick()
        assertTrue(AppFixtures.waitFor { ShadowToast.getLatestToast() != null })
        assertEquals(listOf("The password has been changed."), AppDriver.texts(ShadowToast.getLatestToast().view!!))
        // Login is started clearing the task, so nothing of the signed-in screens is left behind
        // it.
        val login = AppFixtures.followNextClearingTask()!!
        assertTrue("login: $login", login is LoginActivity)
        type(login, R.id.etLoginEmail, email)
        type(login, R.id.etLoginPwd, "Newpass456")
        click(login.findViewById(R.id.ivRegion))
        // A region must be chosen on login before the button signs in.
        chooseRegion(login, "Germany")
        click(login.findViewById(R.id.btnLogin))
        // The message carries the wait's outcome and the screen texts when login doesn't finish.
        assertTrue(AppFixtures.waitFor { login.isFinishing }.toString() + AppDriver.screenTexts(login), login.isFinishing)
        assertTrue(AppDriver.land(AppDriver.followNext()!!) is HomeMainActivity)
    }

    @Test
    fun logOutLandsOnLoginAndANewStartStaysThere() {
        val settings = openSettings()
        // Waits until MQTT may connect, so the check after logout shows a real change.
        assertTrue("MQTT connected", AppFixtures.waitFor { !BaseApplication.mAppContext.mqttDontConnect() })
        click(settings.findViewById(R.id.tvLogout))
        assertEquals("Are you sure you want to log out?", AppDriver.dialog()!!.findViewById<TextView>(R.id.tvDialogContent).text.toString())
        click(AppDriver.dialog()!!.findViewById(R.id.tvOk))
        // Backend must mark the account signed out.
        assertTrue(AppFixtures.waitFor { cloud()["signedIn"].asInt == 0 })
        // the app opens login once the stand-in's answer is back
        assertTrue(AppFixtures.waitFor { shadowOf(settings.application).peekNextStartedActivity() != null })
        assertTrue(AppFixtures.followNextClearingTask() is LoginActivity)
        // After logout the app no longer connects to MQTT.
        assertTrue(BaseApplication.mAppContext.mqttDontConnect())
        // A fresh launch must land on login again rather than restore the signed-in session.
        AppDriver.launch()
        AppDriver.idle(1500)
        assertTrue(AppDriver.land(AppDriver.followNext()!!) is LoginActivity)
    }

    @Test
    fun anAvatarPickedFromAFileReachesTheStandInAndShows() {
        val profile = openProfile()
        val photo = File(profile.cacheDir, "holiday.png")
        // A 600 × 400 red PNG in the app's cache directory stands as the album picture.
        photo.outputStream().use { Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
            .compress(Bitmap.CompressFormat.PNG, 100, it) }
        click(profile.findViewById(R.id.ivHead))
        click(clickableWithText(AppDriver.dialog()!!.window!!.decorView, "Choose from the album"))
        // The app's pick request is captured, then answered with the file's URI as the chosen
        // picture.
        val pick = shadowOf(profile).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // Backend must have received a non-empty avatar upload.
        assertTrue(AppFixtures.waitFor { cloud()["avatarBytes"].asInt > 0 })
        val head = profile.findViewById<ImageView>(R.id.ivHead)
        // the placeholder is a shape; the picture Glide loaded from the avatar's URL is a bitmap
        assertTrue(AppFixtures.waitFor { head.drawable is BitmapDrawable })
    }

    @Test
    fun anAvatarTakenWithTheCameraReachesTheStandIn() {
        val profile = openProfile()
        // Permission is granted first, so tapping the camera option starts the capture right away.
        shadowOf(profile.application).grantPermissions(Manifest.permission.CAMERA)
        click(profile.findViewById(R.id.ivHead))
        click(clickableWithText(AppDriver.dialog()!!.window!!.decorView, "Take a photo"))
        val capture = shadowOf(profile).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        // the camera app writes its picture where the app asked it to
        val output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        // Writes a 300 × 500 blue JPEG to that URI. The result carries no data, since the picture
        // is already where the app asked for it.
        profile.contentResolver.openOutputStream(output)!!.use { Bitmap.createBitmap(300, 500, Bitmap.Config.ARGB_8888)
            .apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(profile).receiveResult(capture.intent, Activity.RESULT_OK, null)
        assertTrue(AppFixtures.waitFor { cloud()["avatarBytes"].asInt > 0 })
    }

    @Test
    fun aChosenLanguageIsTheLocaleOfTheScreensOpenedAfterIt() {
        val settings = openSettings()
        click(settings.findViewById(R.id.csiLanguage))
        click(settings.findViewById(R.id.rbGerman))
        click(settings.findViewById(R.id.btnSave))
        // Saving the language closes settings and starts home anew.
        assertTrue(settings.isFinishing)
        val home = AppDriver.followNext()!!
        assertTrue("home: $home", home is HomeMainActivity)
        // The new home carries the German locale in its configuration.
        assertEquals("de", home.resources.configuration.locales[0].language)
    }

    private fun openProfile(): Activity {
        val home = AppFixtures.openHome()
        click(home.findViewById(R.id.clPersonInfo))
        val profile = AppDriver.followNext()!!
        assertTrue("profile: $profile", profile is PersonalInfoActivity)
        // Waits for the email row, so the profile has loaded before the test acts on it.
        assertTrue(AppFixtures.waitFor { rightText(profile, R.id.csiEmail) == email })
        return profile
    }

    @Test
    fun aNewerReleaseDotsAboutWhichShowsTheVersionAndOpensTheStore() {
        // A release newer than the app's own 1.2.0 should mark the about row.
        Backend.publishAppVersion("9.0.0", 1, "Faster charts")
        val settings = openSettings()
        val about = settings.findViewById<CustomSettingItem>(R.id.csiAboutApp)
        // compoundDrawables[2] is the right-hand drawable, where the dot appears.
        assertTrue("red dot", AppFixtures.waitFor { textViews(about).any { it.compoundDrawables[2] != null } })
        click(about)
        assertEquals("Version 1.2.0", settings.findViewById<TextView>(R.id.tvVersion).text.toString())
        click(settings.findViewById(R.id.btnUpdate))
        // Update opens the store page for this package.
        assertEquals("market://details?id=${settings.packageName}", shadowOf(settings.application).nextStartedActivity.dataString)
    }

    @Test
    fun clearingTheCacheEmptiesIt() {
        // 3 × 1024 × 1024 = 3,145,728 bytes, so the cache size label starts with "3.".
        File(ApplicationProvider.getApplicationContext<Application>().cacheDir, "tiles.bin").writeBytes(ByteArray(3 * 1024 * 1024))
        val settings = openSettings()
        assertTrue(rightText(settings, R.id.csiClearCache)!!.startsWith("3."))
        click(settings.findViewById(R.id.csiClearCache))
        // Waits 2100 ms of scheduler time for the clearing to finish.
        AppDriver.idle(2100)
        // The size reads 0MB afterwards, and a toast confirms it.
        assertEquals("0MB", rightText(settings, R.id.csiClearCache))
        assertEquals(listOf("Clear cache"), AppDriver.texts(ShadowToast.getLatestToast().view!!))
    }

    @Test
    fun appPermissionsOpensTheSystemPageOfTheApp() {
        val settings = openSettings()
        click(settings.findViewById(R.id.csiAppPermission))
        val page = shadowOf(settings.application).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, page.action)
        // The system details page is opened for this package.
        assertEquals("package:${settings.packageName}", page.dataString)
    }

    @Test
    fun aCancelledAccountIsGoneFromTheStandInAndFromTheSavedAccounts() {
        // saved as the login screen saves an account it logged in
        MKDataUtil.putHistoryEmailList(mutableListOf(LoginInfoViewModel(email, RegionModel("49", "DE", "Germany"), false)))
        // Settings are opened after the account has been saved, as login would have saved it.
        val settings = openSettings()
        click(settings.findViewById(R.id.csiCancelAccount))
        click(AppDriver.dialog()!!.findViewById(R.id.tvOk))
        // Cancellation deletes the account from Backend.
        assertTrue(AppFixtures.waitFor { Backend.accountOf(email) == null })
        // the app opens login once it has the stand-in's answer
        assertTrue(AppFixtures.waitFor { shadowOf(settings.application).peekNextStartedActivity() != null })
        val login = AppFixtures.followNextClearingTask()!!
        assertTrue("login: $login", login is LoginActivity)
        // The login screen hides the saved-account switch, as the cancelled account is no longer
        // saved.
        assertTrue(!login.findViewById<View>(R.id.ivLoginEmailChange).isShown)
    }

    @Test
    fun anAccountCancelledWithNoSavedAccountsLeavesForLogin() {
        // no saved accounts while signed in, as after an app upgrade (its first start clears them)
        val settings = openSettings()
        click(settings.findViewById(R.id.csiCancelAccount))
        click(AppDriver.dialog()!!.findViewById(R.id.tvOk))
        assertTrue(AppFixtures.waitFor { shadowOf(settings.application).peekNextStartedActivity() != null })
        assertTrue(AppFixtures.followNextClearingTask() is LoginActivity)
    }

    /** On the region list: taps [name] and confirms it. */
    private fun chooseRegion(activity: Activity, name: String) {
        // Waits until the region list has items; this reads as (count ?: 0) > 0.
        assertTrue(AppFixtures.waitFor { activity.findViewById<ListView>(R.id.lvSelectRegion)?.adapter?.count ?: 0 > 0 })
        val regions = activity.findViewById<ListView>(R.id.lvSelectRegion)
        // first throws if no region has that name.
        val at = (0 until regions.adapter.count).first { (regions.adapter.getItem(it) as RegionModel).name == name }
        // Builds a fresh row view for that position and clicks it, so the row's own click handling
        // picks the region.
        regions.adapter.getView(at, null, regions).performClick()
        // The choice must be confirmed in the dialog that follows.
        click(AppDriver.dialog()!!.findViewById(R.id.tvOk))
    }

    private fun openSettings(): Activity {
        val home = AppFixtures.openHome()
        click(home.findViewById(R.id.csiSetting))
        val settings = AppDriver.followNext()!!
        assertTrue("settings: $settings", settings is UserSettingActivity)
        return settings
    }

    /** The tappable row that shows [text]. */
    private fun clickableWithText(root: View, text: String): View {
        // Depth-first search for the first TextView whose text equals text exactly.
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var v: View = find(root) ?: throw AssertionError("no $text in " + AppDriver.texts(root))
        // Climbs to the nearest ancestor with a click listener, which may be the text view itself.
        while (!v.hasOnClickListeners()) v = v.parent as View
        return v
    }

    /**
     * All TextViews under v, depth-first, including v itself when it is one.
     */
    private fun textViews(v: View): List<TextView> = when (v) {
        is TextView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { textViews(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Backend's JSON record of the account, parsed fresh on each call so waits see updates.
     */
    private fun cloud(): JsonObject = JsonParser.parseString(Backend.accountOf(email)).asJsonObject

    /**
     * null when the activity has no item with that id.
     */
    private fun rightText(activity: Activity, id: Int): String? = activity.findViewById<CustomSettingItem>(id)?.getRightText()
}
