/*
 * Covers the help screens reached from home: feedback with type, device, picture and occurred
 * time, when submit is enabled, the warranty list, the web document pages with their JS bridge,
 * and the dial actions. Each test restarts and resets Backend, creates an account and clicks
 * through from home, with AppDriver.followNext yielding each newly started activity. What the app
 * sent is then read back from Backend (posted feedbacks, stored objects) or from Robolectric
 * shadows for started intents and WebView state. The rows and row helpers turn a RecyclerView into
 * lists of texts to wait on and to click.
 */
package com.calnetro.energy.home

import com.calnetro.energy.AppDriver.click
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import com.calnetro.energy.base.wiget.photozoom.PhotoView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnetro.energy.AppDriver
import com.calnetro.energy.AppFixtures
import com.calnetro.energy.AppTestRunner
import com.aigestudio.wheelpicker.WheelPicker
import com.aigestudio.wheelpicker.widgets.WheelYearPicker
import com.calnetro.base.storage.MKDataUtil
import com.calnetro.network.data.PersonalInfoModel
import com.calnetro.bridge.jsbridge.CLBridgeWebView
import com.calnetro.energy.base.WebViewActivity
import com.calnetro.energy.customview.CustomEditTextWithClear
import com.calnetro.energy.home.feedback.FeedbackActivity
import com.calnetro.energy.home.main.HomeMainActivity
import com.calnetro.energy.home.warranty.WarrantyInformationActivity
import com.google.gson.JsonParser
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import java.io.File

@RunWith(AppTestRunner::class)
class FeedbackTest {
    private val email = "help@example.com"
    private val inverter = "INV5000S0091"

    @Before
    fun account() {
        // start runs before every test; the reset then clears what earlier tests left.
        Backend.start()
        Backend.reset()
        AppFixtures.startedBefore()
    }

    @Test
    fun feedbackWithTypeDeviceAndImageReachesTheStandIn() {
        AppFixtures.accountWithPlant(email, "Sunny Roof", inverter)
        val feedback = openFeedback(AppFixtures.openHome())
        feedback.findViewById<EditText>(R.id.etContent).setText("The display stays dark after noon.")
        feedback.findViewById<CustomEditTextWithClear>(R.id.cetEmail).setText(email)
        click(feedback.findViewById(R.id.csiTypeOfProblem))
        // The type list loads after the picker opens, so its Device problem row is waited for.
        assertTrue(AppFixtures.waitFor { rows(feedback, R.id.rvFeedbackType).any { r -> "Device problem" in r } })
        click(row(feedback, R.id.rvFeedbackType, "Device problem"))
        click(feedback.findViewById(R.id.csiDevices))
        assertTrue(AppDriver.screenTexts(feedback).toString(), AppFixtures.waitFor { rows(feedback, R.id.rvFeedbackDevices).any { r -> r.any { inverter in it } } })
        click(row(feedback, R.id.rvFeedbackDevices, inverter))
        // btnOk closes the device picker with the chosen inverter.
        click(feedback.findViewById(R.id.btnOk))

        // 2048 bytes written to the cache serve as the picked image; the same bytes are later
        // compared with what Backend stored.
        val picture = File(feedback.cacheDir, "roof.jpg").apply { writeBytes(ByteArray(2048) { (it * 7).toByte() }) }
        click(feedback.findViewById<RecyclerView>(R.id.mPhotoRv).getChildAt(0).findViewById(R.id.ivAttach))
        // The attach icon opens a select-list dialog whose photo entry starts a picker for a
        // result.
        click(row(AppDriver.dialog()!!.window!!.decorView, com.calnetro.energy.basicFrame.R.id.rvSelectListDialog,
            feedback.getString(R.string.hn_user_info_text_photo)))
        val pick = shadowOf(feedback).nextStartedActivityForResult
        // The picker's start is taken from the shadow and answered with RESULT_OK and the file's
        // URI.
        shadowOf(feedback).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        AppDriver.idle(500)
        // The photo count label must show 1 picture.
        assertEquals(feedback.getString(R.string.hn_feedback_photo_num, "1"), feedback.findViewById<TextView>(R.id.tvPhotoNum).text)
        // the picked image opens full screen and a tap closes it
        click(feedback.findViewById<RecyclerView>(R.id.mPhotoRv).getChildAt(0).findViewById(R.id.ivAttach))
        val decor = feedback.window.decorView as ViewGroup
        // The full-screen preview is added as the decor view's last child.
        val preview = decor.getChildAt(decor.childCount - 1) as ViewGroup
        assertTrue(preview.getChildAt(0) is PhotoView)
        click(preview.getChildAt(0))
        // Tapping the PhotoView removes the preview, so it has no parent any more.
        assertTrue(preview.parent == null)

        click(feedback.findViewById(R.id.btnSubmit))
        assertTrue(AppFixtures.waitFor { feedback.isFinishing })
        // single() fails unless exactly one feedback was posted.
        val posted = JsonParser.parseString(Backend.feedbacks()).asJsonArray.single().asJsonObject
        assertEquals("The display stays dark after noon.", posted["content"].asString)
        assertEquals("device", posted["typeIdentifier"].asString)
        assertEquals(email, posted["contact"].asString)
        // deviceId is posted as a numeric string that must parse above 0.
        assertTrue(posted.toString(), posted["deviceId"].asString.toLong() > 0)
        val key = posted["attachments"].asString
        assertTrue(key, key.endsWith(".jpg"))
        // attachments holds the key of the uploaded object, whose bytes must equal the file's.
        assertArrayEquals(picture.readBytes(), Backend.storedObject(key))
    }

    @Test
    fun occurredTimeChosenOnTheWheelsIsPosted() {
        AppFixtures.accountWithPlant(email, "Sunny Roof")
        val feedback = openFeedback(AppFixtures.openHome())
        val contact = feedback.findViewById<CustomEditTextWithClear>(R.id.cetEmail)
        contact.setText(email)
        click(feedback.findViewById(R.id.csiTypeOfProblem))
        assertTrue(AppFixtures.waitFor { rows(feedback, R.id.rvFeedbackType).isNotEmpty() })
        click(row(feedback, R.id.rvFeedbackType, "Suggestion"))
        feedback.findViewById<EditText>(R.id.etContent).setText("A monthly report by mail would help.")
        click(feedback.findViewById(R.id.csiDate))
        val wheels = AppDriver.dialog()!!
        val lastYear = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 1
        wheels.findViewById<WheelYearPicker>(R.id.wpYear).selectedYear = lastYear
        // Wheel positions count from 0: month position 2 is March and day position 9 is the 10th,
        // matching the Calendar check below.
        wheels.findViewById<WheelPicker>(R.id.wpMonth).selectedItemPosition = 2
        wheels.findViewById<WheelPicker>(R.id.wpDay).selectedItemPosition = 9
        wheels.findViewById<WheelPicker>(R.id.wpHour).selectedItemPosition = 0
        wheels.findViewById<WheelPicker>(R.id.wpMinute).selectedItemPosition = 0
        click(wheels.findViewById(R.id.tvConfirm))
        // The shown date must hold the year and 03 for March.
        assertTrue(AppDriver.screenTexts(feedback).toString(), AppDriver.screenTexts(feedback).any { "$lastYear" in it && "03" in it })

        click(feedback.findViewById(R.id.btnSubmit))
        assertTrue(AppFixtures.waitFor { feedback.isFinishing })
        val posted = JsonParser.parseString(Backend.feedbacks()).asJsonArray.single().asJsonObject
        // occurredTime is posted as a string of epoch milliseconds.
        val occurred = java.util.Calendar.getInstance().apply { timeInMillis = posted["occurredTime"].asString.toLong() }
        // Calendar.MONTH counts from 0, so 2 is March and DAY_OF_MONTH 10 is day position 9.
        assertEquals(listOf(lastYear, 2, 10, 0, 0), listOf(java.util.Calendar.YEAR, java.util.Calendar.MONTH,
            java.util.Calendar.DAY_OF_MONTH, java.util.Calendar.HOUR_OF_DAY, java.util.Calendar.MINUTE).map { occurred.get(it) })
        assertEquals("", posted["attachments"].asString)
    }

    @Test
    fun submitStaysOffWhileTextOrEmailIsEmpty() {
        AppFixtures.accountWithPlant(email, "Sunny Roof")
        val feedback = openFeedback(AppFixtures.openHome())
        val submit = feedback.findViewById<Button>(R.id.btnSubmit)
        val content = feedback.findViewById<EditText>(R.id.etContent)
        val contact = feedback.findViewById<CustomEditTextWithClear>(R.id.cetEmail)
        contact.setText(email)
        click(feedback.findViewById(R.id.csiTypeOfProblem))
        assertTrue(AppFixtures.waitFor { rows(feedback, R.id.rvFeedbackType).isNotEmpty() })
        click(row(feedback, R.id.rvFeedbackType, "App problem"))
        // With the content empty, submit stays off even though type and contact are set.
        assertFalse(submit.isEnabled)
        content.setText("It crashes.")
        // Each check runs after idle, so the enabled state has been recomputed from the new text.
        AppDriver.idle()
        assertTrue(submit.isEnabled)
        contact.setText("")
        AppDriver.idle()
        assertFalse(submit.isEnabled)
        contact.setText(email)
        // Blank content counts as empty: two spaces keep submit off.
        content.setText("  ")
        AppDriver.idle()
        assertFalse(submit.isEnabled)
    }

    @Test
    fun warrantyListsTheStandInsWarrantiesForTheSerials() {
        AppFixtures.accountWithPlant(email, "Sunny Roof", inverter)
        // The attached battery adds a second serial, so two warranty rows are expected, inverter
        // first.
        Backend.attachAccessory(inverter, "BAT5K0091", "B5120")
        val home = AppFixtures.openHome()
        // Home's solar power with a W unit shows the plant data arrived before the warranty entry
        // is opened.
        assertTrue(AppFixtures.waitFor { home.findViewById<TextView>(R.id.tvSolarPower).text.contains("W") })
        click(home.findViewById(R.id.csiZbInfo))
        val warranty = AppDriver.followNext() as WarrantyInformationActivity
        assertTrue(AppFixtures.waitFor { rows(warranty, R.id.rvWarrantInfo).size == 2 })
        val shown = rows(warranty, R.id.rvWarrantInfo)
        assertTrue(shown.toString(), shown[0].any { inverter in it } && shown[1].any { "BAT5K0091" in it })
    }

    @Test
    fun termsPageGetsItsTitleAndStyleFromThePageThroughTheBridge() {
        AppFixtures.accountWithPlant(email, "Sunny Roof")
        click(AppFixtures.openHome().findViewById(R.id.csiAboutUs))
        val about = AppDriver.followNext()!!
        click(about.findViewById(R.id.csiTermsOfService))
        val web = AppDriver.followNext() as WebViewActivity
        val view = web.findViewById<CLBridgeWebView>(com.calnetro.energy.basicFrame.R.id.bridgeWebView)
        val page = shadowOf(view)
        // The documents URL must name type 1 and the TermsOfService subType.
        assertTrue(page.lastLoadedUrl, page.lastLoadedUrl.contains("doc?type=1&") && page.lastLoadedUrl.contains("subType=TermsOfService"))
        // the same page opened again on top keeps its own callbacks, so this page's load still uncovers this screen
        AppDriver.start(web.intent)
        // the page has loaded: the bridge's page-side half goes in
        page.webViewClient.onPageFinished(view, page.lastLoadedUrl)
        // The injected script defines window.WebViewJavascriptBridge.
        assertTrue(page.lastEvaluatedJavascript.contains("window.WebViewJavascriptBridge"))
        AppDriver.idle(1000)
        // The cover layer is gone once the page's load has finished.
        assertFalse(web.findViewById<View>(com.calnetro.energy.basicFrame.R.id.viewCoverLayer).isShown)

        // what the page's script sends through WebViewJavascriptBridge.callHandler (no script engine runs pages here)
        val native = page.getJavascriptInterface("CLBridgeNative")
        // postMessage is called by reflection, as the page script would call it; isAccessible lets
        // the call go through whatever the class's visibility.
        val post = native.javaClass.getMethod("postMessage", String::class.java).apply { isAccessible = true }
        // Each message names a handler and carries its data as a JSON string; sendParams sets the
        // toolbar title from navbarName.
        post.invoke(native, """{"handlerName":"sendParams","data":"{\"navbarName\":\"Terms of Service\"}"}""")
        // setNativeStyle with showSetButton true must show the toolbar's right icon.
        post.invoke(native, """{"handlerName":"setNativeStyle","data":"{\"showNavBar\":true,\"showSetButton\":true}"}""")
        AppDriver.idle()
        assertEquals("Terms of Service", web.findViewById<TextView>(com.calnetro.energy.basicFrame.R.id.tvToolbarTitle).text.toString())
        assertTrue(web.findViewById<View>(com.calnetro.energy.basicFrame.R.id.ivToolbarRightIcon).isShown)

        // true means the client handles the mailto link itself, starting a SENDTO intent instead
        // of loading it.
        assertTrue(page.webViewClient.shouldOverrideUrlLoading(view, "mailto:service-de@iot-portal.example"))
        assertEquals(Intent.ACTION_SENDTO, shadowOf(web).nextStartedActivity.action)
        // The backTo handler must finish the web screen.
        post.invoke(native, """{"handlerName":"backTo","data":"{}"}""")
        AppDriver.idle()
        assertTrue(web.isFinishing)
    }

    @Test
    fun callButtonDialsTheRegionsSupportNumber() {
        AppFixtures.accountWithPlant(email, "Sunny Roof")
        val home = AppFixtures.openHome()
        // feedback reads the account's region from what home stored of the account
        assertTrue(AppFixtures.waitFor { MKDataUtil.getUserInfo(PersonalInfoModel::class.java)?.countryCode == "DE" })
        val feedback = openFeedback(home)
        val call = feedback.findViewById<View>(com.calnetro.energy.basicFrame.R.id.ivToolbarRightIcon)
        // the region's number comes with the contacts answer, which the app caches and then shows the icon
        assertTrue(AppFixtures.waitFor { call.isShown && MKDataUtil.getContactNumber("DE").isNotEmpty() })
        click(call)
        val dial = shadowOf(feedback).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The dial intent carries the region's number as a tel: URI.
        assertEquals("tel:+493012345670", dial.dataString)
        // offline, a later visit shows the icon for the cached number
        feedback.finish()
        // With Backend unreachable, the number can only come from what was cached on the first
        // visit.
        Backend.setReachable(false)
        val again = openFeedback(home)
        click(again.findViewById(com.calnetro.energy.basicFrame.R.id.ivToolbarRightIcon))
        assertEquals("tel:+493012345670", shadowOf(again).nextStartedActivity.dataString)
    }

    @Test
    fun aboutUsEntriesOpenTheirPages() {
        AppFixtures.accountWithPlant(email, "Sunny Roof")
        click(AppFixtures.openHome().findViewById(R.id.csiAboutUs))
        val about = AppDriver.followNext()!!
        // Each About entry is paired with the subType its URL must name; the trailing & in the
        // check below keeps a longer subType from matching as a prefix.
        for ((entry, subType) in listOf(R.id.csiTermsOfUse to "TermsOfUser", R.id.csiPrivacyPolicy to "UserPrivacyPolicy",
                R.id.csiDataPolicy to "DataPrivacyPolicy")) {
            click(about.findViewById(entry))
            val web = AppDriver.followNext() as WebViewActivity
            val url = shadowOf(web.findViewById<CLBridgeWebView>(com.calnetro.energy.basicFrame.R.id.bridgeWebView)).lastLoadedUrl
            assertTrue(url, url.contains("doc?type=1&") && url.contains("subType=$subType&"))
            // Each page is finished before the next entry is tapped, so followNext takes the new
            // one.
            web.finish()
        }
    }

    @Test
    fun telLinkOnAPageOpensTheDialer() {
        AppFixtures.accountWithPlant(email, "Sunny Roof")
        click(AppFixtures.openHome().findViewById(R.id.csiAboutUs))
        click(AppDriver.followNext()!!.findViewById(R.id.csiDataPolicy))
        val web = AppDriver.followNext() as WebViewActivity
        val view = web.findViewById<CLBridgeWebView>(com.calnetro.energy.basicFrame.R.id.bridgeWebView)
        // The client takes over tel: links and opens the dialer instead of loading them.
        assertTrue(shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, "tel:+493012345670"))
        val dial = shadowOf(web).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+493012345670", dial.dataString)
    }

    private fun openFeedback(home: HomeMainActivity): FeedbackActivity {
        click(home.findViewById(R.id.csiFeedback))
        return AppDriver.followNext() as FeedbackActivity
    }

    private fun rows(activity: Activity, listId: Int) = rows(activity.window.decorView, listId)

    /**
     * Returns an empty list while the list is missing or hidden, so waitFor conditions on it just
     * stay false.
     */
    private fun rows(root: View, listId: Int): List<List<String>> {
        val list = root.findViewById<RecyclerView>(listId) ?: return emptyList()
        if (!list.isShown) return emptyList()
        return (0 until list.childCount).map { AppDriver.texts(list.getChildAt(it)) }
    }

    private fun row(activity: Activity, listId: Int, text: String) = row(activity.window.decorView, listId, text)

    /**
     * Returns the first row whose texts contain text; first throws NoSuchElementException when no
     * row matches.
     */
    private fun row(root: View, listId: Int, text: String): View {
        val list = root.findViewById<RecyclerView>(listId)
        return (0 until list.childCount).map { list.getChildAt(it) }.first { row -> AppDriver.texts(row).any { text in it } }
    }
}
