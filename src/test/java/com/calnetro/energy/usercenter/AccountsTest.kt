/*
 * Drives the app's account screens end to end under Robolectric against Backend: sign-up, login,
 * wrong-password handling, password reset, region detection and choice, and saved accounts.
 * Backend is started once for the class and reset before every test, so each test begins with no
 * accounts. The helpers chain together. toLogin walks a first start to the login screen, signUp
 * continues from there to a registered account, logOut returns to login, and enterCode reads the
 * mailed code back from Backend. Screen changes are found with AppDriver.followNext and awaited
 * with waitFor, which polls a condition and lets the app run between tries.
 */
package com.calnetro.energy.usercenter

import com.calnetro.energy.AppDriver.click
import com.calnetro.energy.AppDriver.type
import android.Manifest
import android.app.Activity
import android.app.Application
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetro.energy.AppDriver
import com.calnetro.energy.AppTestRunner
import com.calnetro.energy.home.main.HomeMainActivity
import com.calnetro.energy.splash.guidepage.GuidePageActivity
import com.calnetro.energy.usercenter.forgotpwd.ForgotPwdActivity
import com.calnetro.energy.usercenter.login.LoginActivity
import com.calnetro.energy.usercenter.signup.SignUpActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import android.location.Geocoder
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast
import com.calnetro.energy.customview.CustomEdittextSearchRegion
import com.calnetro.network.data.RegionModel
import java.util.Locale
import stubs.backend.Backend

@RunWith(AppTestRunner::class)
class AccountsTest {
    /**
     * The one account every test uses. signUp registers it and enterCode looks up its code with
     * Backend.lastCode, so sign-up and the code lookup must use this same value.
     */
    private val email = "ann@example.com"

    companion object {
        /** Before the app starts, so the stand-in's trust store exists when the app opens its first TLS connection. */
        @BeforeClass
        @JvmStatic
        fun backend() = Backend.start()
    }

    /**
     * Runs before each test, so signUp always registers an address Backend has not seen, and no
     * account from an earlier test is left to log in with.
     */
    @Before
    fun forgetAccounts() = Backend.reset()

    @Test
    fun wrongPasswordShowsTheHint() {
        // The login screen reached after a log-out comes back with the signed-up email already
        // filled in, so only the password is typed.
        val login = logOut(signUp("Secret123"))
        assertEquals(email, login.findViewById<EditText>(R.id.etLoginEmail).text.toString())
        type(login, R.id.etLoginPwd, "Wrong1234")
        click(login.findViewById(R.id.btnLogin))
        // The hint is filled only after the login reply arrives, so the test polls for it instead
        // of reading it right after the tap.
        waitFor(login) { login.findViewById<TextView>(R.id.tvErrorHint).text.isNotEmpty() }
        assertEquals("email address or password is incorrect", login.findViewById<TextView>(R.id.tvErrorHint).text.toString())
        // A null from followNext means no new screen was started; together with the activity not
        // finishing, this shows the login screen stayed.
        assertTrue("stays on login", !login.isFinishing && AppDriver.followNext() == null)
    }

    @Test
    fun emptyEmailShowsItsError() {
        val login = toLogin()
        // The email field gets focus and then loses it to the password field while still empty.
        // The check runs on that focus change, so the hint appears without anything typed into the
        // email field.
        login.findViewById<View>(R.id.etLoginEmail).requestFocus()
        type(login, R.id.etLoginPwd, "Secret123")
        login.findViewById<View>(R.id.etLoginPwd).requestFocus()
        assertEquals("Please enter a valid email address.", login.findViewById<TextView>(R.id.tvErrorHint).text.toString())
        // With the email invalid, the login button stays disabled even though a password was
        // typed.
        assertTrue(!login.findViewById<View>(R.id.btnLogin).isEnabled)
    }

    @Test
    fun signUpLandsOnHomeAndASecondStartLogsInWithThatAccount() {
        // signUp hands back the screen it lands on, which here must be home.
        assertTrue(signUp("Secret123") is HomeMainActivity)
        // A second launch, with the session from sign-up still stored, goes to home rather than to
        // login; the 1500 ms idle lets the start screen run before its successor is followed.
        AppDriver.launch()
        AppDriver.idle(1500)
        assertEquals(HomeMainActivity::class.java, AppDriver.land(AppDriver.followNext()!!).javaClass)
    }

    @Test
    fun resetThePasswordAndLogInWithTheNewOne() {
        val login = logOut(signUp("Secret123"))
        click(login.findViewById(R.id.tvForgotPwd))
        val forgot = AppDriver.followNext()!!
        assertTrue("forgot: $forgot", forgot is ForgotPwdActivity)
        // The forgot-password screen takes over the email from the login screen.
        assertEquals(email, forgot.findViewById<EditText>(R.id.etEmail).text.toString())
        // Requesting the code makes Backend issue one, which enterCode then reads back.
        click(forgot.findViewById(R.id.btnSend))
        enterCode(forgot)
        type(forgot, R.id.etPwd, "Newpass456")
        type(forgot, R.id.etRepeatPwd, "Newpass456")
        click(forgot.findViewById(R.id.btnComplete))
        // Completing finishes the forgot-password screen and shows a toast, whose texts are read
        // from its view.
        waitFor(forgot) { forgot.isFinishing }
        assertEquals(listOf("The password has been changed."), AppDriver.texts(ShadowToast.getLatestToast().view!!))

        // Back on the original login screen, which stayed underneath; the new password must now be
        // accepted and lead to home.
        type(login, R.id.etLoginPwd, "Newpass456")
        click(login.findViewById(R.id.btnLogin))
        waitFor(login) { login.isFinishing }
        assertTrue(AppDriver.followNext() is HomeMainActivity)
    }

    /** The platform's geocoder for the test: the country whose bounding box holds the point (Germany's only). */
    @Implements(Geocoder::class)
    class GeocoderOfGermany {
        /**
         * Answers only by the point. For Berlin at (52.52, 13.40) both ranges hold, and one German
         * address with country code DE comes back. A point at (48.2, 16.4) falls outside the
         * longitude range 5.8..15.1 and gets an empty list. The answer does not depend on
         * maxResults.
         */
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
            if (latitude in 47.2..55.1 && longitude in 5.8..15.1) listOf(Address(Locale.GERMANY).apply { countryCode = "DE" }) else emptyList()
    }

    /**
     * The Geocoder shadow applies to this test only; the other tests get Robolectric's own.
     */
    @Test
    @Config(shadows = [GeocoderOfGermany::class])
    fun theRegionComesFromTheLocation() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Location permissions, an enabled GPS provider and a last known fix are all set before
        // toLogin launches the app, because the login screen fills the region without any tap.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val berlin = Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.52; longitude = 13.40 }
        // the passive provider hands on the last fix of any provider, as the platform's does
        for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.PASSIVE_PROVIDER)) locations.setLastKnownLocation(provider, berlin)
        val login = toLogin()
        waitFor(login) { login.findViewById<TextView>(R.id.tvRegion).isShown }
        // The country code DE from the shadowed geocoder shows as the region name Germany.
        assertEquals("Germany", login.findViewById<TextView>(R.id.tvRegion).text.toString())
    }

    @Test
    fun theRegionPickerRetriesAfterANetworkErrorSearchesAndConfirms() {
        val login = toLogin()
        // Backend refuses connections before the picker opens, so the region list fails to load
        // and the no-data view with its retry button shows.
        Backend.setReachable(false)
        click(login.findViewById(R.id.ivRegion))
        waitFor(login) { login.findViewById<View>(R.id.llNoData).isShown }
        // Only after Backend is reachable again can the retry load the list.
        Backend.setReachable(true)
        click(login.findViewById(R.id.btnTryAgain))
        waitFor(login) { login.findViewById<View>(R.id.lvSelectRegion).isShown }
        // Typing into the search field filters the list; with germ it holds Germany alone, which
        // the next assertion checks as the whole list.
        login.findViewById<CustomEdittextSearchRegion>(R.id.cesrSearch).editText.setText("germ")
        AppDriver.idle()
        val regions = login.findViewById<ListView>(R.id.lvSelectRegion)
        assertEquals(listOf("Germany"), (0 until regions.adapter.count).map { (regions.adapter.getItem(it) as RegionModel).name })
        // The row view from the adapter is clicked directly, which brings up the confirmation
        // dialog that quotes the chosen region.
        regions.adapter.getView(0, null, regions).performClick()
        assertEquals("Set Germany as your region? The region can not be changed after the account is registered.",
            AppDriver.dialog()!!.findViewById<TextView>(com.calnetro.energy.basicFrame.R.id.tvDialogContent).text.toString())
        click(AppDriver.dialog()!!.findViewById(com.calnetro.energy.basicFrame.R.id.tvOk))
        waitFor(login) { login.findViewById<TextView>(R.id.tvRegion).isShown }
        assertEquals("Germany", login.findViewById<TextView>(R.id.tvRegion).text.toString())
    }

    @Test
    fun loggingInWithoutARegionOpensTheRegionPicker() {
        val login = toLogin()
        type(login, R.id.etLoginEmail, email)
        type(login, R.id.etLoginPwd, "Secret123")
        // With no region chosen, the login is not sent; a dialog asks for the region first.
        click(login.findViewById(R.id.btnLogin))
        assertEquals("Please choose your region first.",
            AppDriver.dialog()!!.findViewById<TextView>(com.calnetro.energy.basicFrame.R.id.tvDialogContent).text.toString())
        click(AppDriver.dialog()!!.findViewById(com.calnetro.energy.basicFrame.R.id.tvOk))
        // The region list view may not exist until the picker opens, hence the null-safe check.
        waitFor(login) { login.findViewById<View>(R.id.lvSelectRegion)?.isShown == true }
    }

    @Test
    fun theThirdWrongPasswordForAnEmailOffersAPasswordReset() {
        val login = logOut(signUp("Secret123"))
        // Three attempts with different wrong passwords: Wrong0234, Wrong1234 and Wrong2234. Each
        // waits for the login button to be enabled again before the next one is typed.
        repeat(3) {
            type(login, R.id.etLoginPwd, "Wrong${it}234")
            click(login.findViewById(R.id.btnLogin))
            waitFor(login) { login.findViewById<View>(R.id.btnLogin).isEnabled }
        }
        // After the third failure for the same email, a dialog offers the reset; confirming it
        // opens the forgot-password screen with that email filled in.
        assertEquals("You have entered a wrong password three times. Reset the password?",
            AppDriver.dialog()!!.findViewById<TextView>(com.calnetro.energy.basicFrame.R.id.tvDialogContent).text.toString())
        click(AppDriver.dialog()!!.findViewById(com.calnetro.energy.basicFrame.R.id.tvOk))
        val forgot = AppDriver.followNext()!!
        assertTrue("forgot: $forgot", forgot is ForgotPwdActivity)
        assertEquals(email, forgot.findViewById<EditText>(R.id.etEmail).text.toString())
    }

    @Test
    fun aSavedAccountIsPickedAndDeleted() {
        val login = logOut(signUp("Secret123"))
        // The field is emptied first, so the email seen afterwards can only have come from picking
        // the saved account.
        type(login, R.id.etLoginEmail, "")
        click(login.findViewById(R.id.ivLoginEmailChange))
        click(savedAccountRow().findViewById(R.id.tvEmail))
        assertEquals(email, login.findViewById<EditText>(R.id.etLoginEmail).text.toString())
        // Picking the account also restores its region, Germany, chosen at sign-up.
        assertEquals("Germany", login.findViewById<TextView>(R.id.tvRegion).text.toString())
        click(login.findViewById(R.id.ivLoginEmailChange))
        // Deleting the only saved account leaves none, so the icon that opens the list is no
        // longer shown.
        click(savedAccountRow().findViewById(R.id.ivDeleteEmail))
        assertTrue(!login.findViewById<View>(R.id.ivLoginEmailChange).isShown)
    }

    /** The first row of the saved-accounts drop-down. */
    private fun savedAccountRow(): View {
        // Reads the popup most recently shown in the app, which must still be showing. Its list
        // must hold exactly one row, with this test's email, before the first child is returned.
        val popup = shadowOf(ApplicationProvider.getApplicationContext<Application>()).latestPopupWindow
        assertTrue(popup.isShowing)
        val rows = popup.contentView.findViewById<RecyclerView>(R.id.rvLoginEmailItems)
        assertEquals(email, AppDriver.texts(rows).single())
        return rows.getChildAt(0)
    }

    /** From the app's first start (storage allowed, licence agreed, guide skipped) to the login screen. */
    private fun toLogin(): Activity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_IMAGES)
        AppDriver.launch()
        AppDriver.idle(1500)
        // The first screen followed is not used; what matters is the dialog it shows, whose OK is
        // tapped next.
        AppDriver.followNext()
        AppDriver.dialog()!!.findViewById<TextView>(com.calnetro.energy.basicFrame.R.id.tvOk).performClick()
        AppDriver.idle()
        // The guide screen is cast directly, so any other next screen fails the test here with a
        // ClassCastException.
        val guide = AppDriver.followNext() as GuidePageActivity
        guide.findViewById<TextView>(com.calnetro.energy.splash.R.id.tvSkip).performClick()
        // After the guide is skipped, the 2000 ms idle gives the app time to start the login
        // screen before it is followed.
        AppDriver.idle(2000)
        val login = AppDriver.followNext()!!
        assertTrue("login: $login", login is LoginActivity)
        return login
    }

    /** Signs up [email] in Germany with the code the stand-in mailed; answers the screen it lands on. */
    private fun signUp(password: String): Activity {
        // Each sign-up starts from a fresh first start of the app through toLogin.
        click(toLogin().findViewById(R.id.tvSignUp))
        val signUp = AppDriver.followNext()!!
        assertTrue("sign up: $signUp", signUp is SignUpActivity)
        type(signUp, R.id.etEmail, email)
        click(signUp.findViewById(R.id.csiChooseRegion))
        // The list view may be absent and its adapter empty until the regions arrive. The Elvis
        // turns a missing list into a count of 0, so the wait goes on until at least one row is
        // there.
        waitFor(signUp) { signUp.findViewById<ListView>(R.id.lvSelectRegion)?.adapter?.count ?: 0 > 0 }
        val regions = signUp.findViewById<ListView>(R.id.lvSelectRegion)
        // Germany is found by name, since its row position depends on the list Backend returns;
        // first fails the test if it is missing.
        val germany = (0 until regions.adapter.count).first { (regions.adapter.getItem(it) as com.calnetro.network.data.RegionModel).name == "Germany" }
        regions.adapter.getView(germany, null, regions).performClick()
        // OK confirms the region; the 1600 ms idle lets the screen settle before the code is
        // requested.
        AppDriver.dialog()!!.findViewById<TextView>(com.calnetro.energy.basicFrame.R.id.tvOk).performClick()
        AppDriver.idle(1600)
        click(signUp.findViewById(R.id.btnSend))
        enterCode(signUp)
        type(signUp, R.id.etPwd, password)
        type(signUp, R.id.etRepeatPwd, password)
        click(signUp.findViewById(R.id.btnComplete))
        // Completing the sign-up finishes this screen. land is applied to the screen started next,
        // which callers expect to be home.
        waitFor(signUp) { signUp.isFinishing }
        return AppDriver.land(AppDriver.followNext()!!)
    }

    /** Back on the login screen as the app's log-out leaves it. */
    private fun logOut(home: Activity): Activity {
        assertTrue("home: $home", home is HomeMainActivity)
        // Opens login through the ARouter path the app uses, not through the home screen's menus;
        // the cast fails if anything else comes next.
        ARouter.getInstance().build("/login/activity").navigation()
        AppDriver.idle()
        return AppDriver.followNext() as LoginActivity
    }

    private fun enterCode(activity: Activity) {
        // The code box may appear only after Backend answers the send request, so it is awaited.
        waitFor(activity) { activity.findViewById<View>(com.calnetro.energy.basicFrame.R.id.verificationCode) != null }
        val box = activity.findViewById<ViewGroup>(com.calnetro.energy.basicFrame.R.id.verificationCode)
        // The box holds several children; the code goes into the first EditText among them, and
        // first throws if there is none.
        val field = (0 until box.childCount).map { box.getChildAt(it) }.first { it is EditText } as EditText
        field.setText(Backend.lastCode(email))
        // The password field appearing shows that the code was accepted and the screen moved on,
        // which the password steps after this need.
        waitFor(activity) { activity.findViewById<View>(R.id.etPwd) != null }
    }

    /**
     * Polls done up to 400 times. Each miss sleeps 50 ms and calls AppDriver.idle(100), so the
     * real time slept alone reaches 20 s before the AssertionError. activity is used only for the
     * texts in that error.
     */
    private fun waitFor(activity: Activity, done: () -> Boolean) {
        repeat(400) {
            if (done()) return
            Thread.sleep(50)
            AppDriver.idle(100)
        }
        throw AssertionError("the screen did not change in time: " + AppDriver.screenTexts(activity))
    }
}
