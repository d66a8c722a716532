/*
 * Checks how the app handles incoming push messages by handing data maps straight to
 * MyFirebaseMessagingService and watching notifications, dialogs, activities and the Backend. Each
 * test resets the Backend, sets up accounts and plants, and switches the logged-in user with
 * AppFixtures.login. The owner's actions run while the owner is logged in, and the guest logs back
 * in before the push is delivered. The deliver helper stands in for the push host, notifications
 * reads what NotificationManager posted, and dialogText reads the app's current dialog.
 */
package com.calnetro.energy.push

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.widget.TextView
import com.sun.net.httpserver.HttpServer
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.calnetro.base.storage.MKDataUtil
import com.calnetro.energy.AppDriver
import com.calnetro.energy.AppFixtures
import com.calnetro.energy.AppTestRunner
import com.calnetro.energy.home.R
import com.calnetro.energy.home.repository.PlantRepository
import com.calnetro.energy.login
import com.calnetro.energy.splash.SplashActivity
import com.calnetro.energy.usercenter.login.LoginActivity
import com.calnetro.network.manager.PlantNetworkSource
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

@RunWith(AppTestRunner::class)
class PushTest {
    private val owner = "owner@example.com"
    private val guest = "guest@example.com"
    /**
     * A getter, so each use fetches the current application context.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Re-fetched on every use. The repository calls run as whichever account is logged in at that
     * moment.
     */
    private val plants get() = PlantRepository.getInstance(PlantNetworkSource.getInstance())

    @Before
    fun freshBackend() {
        Backend.start()
        Backend.reset()
    }

    /** The push host's part: hands a message with this data to the app's messaging service. */
    private fun deliver(data: Map<String, String>) {
        // Robolectric creates the service and runs its lifecycle before the message is handed
        // over.
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").setData(data).build())
        // Runs pending work for 300 ms, so the posted notification and any dialog exist before the
        // test checks.
        AppDriver.idle(300)
    }

    private fun notifications(): List<Notification> =
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    /**
     * Returns null when no dialog is showing or it has no content view with that id.
     */
    private fun dialogText(): String? =
        AppDriver.dialog()?.findViewById<TextView>(com.calnetro.energy.basicFrame.R.id.tvDialogContent)?.text?.toString()

    @Test
    fun aStoppedShareIsNotifiedAndHomeReloadsItsPlants() {
        AppFixtures.startedBefore()
        AppFixtures.accountWithPlant(guest, "Guest Flat")
        val shared = AppFixtures.accountWithPlant(owner, "Sunny Roof", "INV5000S0042")
        // The owner is still logged in from accountWithPlant, so the invite is sent from the
        // owner's account.
        runBlocking { plants.invitePlant(JSONObject(mapOf("plantId" to "$shared", "username" to guest)).toString()) }
        AppFixtures.login(guest)
        // The guest's member id is taken while the guest is logged in. The owner later removes
        // this id.
        val guestId = MKDataUtil.getMemberId()
        runBlocking {
            // Takes the first invite from getPlantInvite("0") and answers it with result 1.
            val invite = plants.getPlantInvite("0").data!!.first().id
            plants.handlePlantInvite(JSONObject(mapOf("id" to invite, "result" to 1)).toString())
        }
        val home = AppFixtures.openHome()
        assertTrue(AppFixtures.waitFor { home.findViewById<TextView>(R.id.tvStationName).text.isNotEmpty() })
        // the owner stops sharing on their phone; the cloud pushes it to the guest
        AppFixtures.login(owner)
        // Runs as the owner, then the guest logs back in, so the push is handled in the guest's
        // session.
        runBlocking { plants.deletePlantMember("$shared", "$guestId") }
        AppFixtures.login(guest)
        deliver(mapOf("type" to "700006", "title" to "Plant sharing stopped", "body" to "Ann stopped sharing the plant Sunny Roof."))

        assertTrue(AppFixtures.waitFor { notifications().isNotEmpty() })
        // The last notification is the one the push just posted.
        val shown = notifications().last()
        assertEquals("Plant sharing stopped", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Ann stopped sharing the plant Sunny Roof.", shown.extras.getString(Notification.EXTRA_TEXT))
        // its tap opens the app through the notification link
        val tap = shadowOf(shown.contentIntent).savedIntent
        // The notification's intent resolves to SplashActivity.
        assertEquals(SplashActivity::class.java.name, app.packageManager.resolveActivity(tap, 0)!!.activityInfo.name)
        // The dialog shows the push body word for word.
        assertTrue(AppFixtures.waitFor { dialogText() == "Ann stopped sharing the plant Sunny Roof." })
        AppDriver.dialog()!!.findViewById<View>(com.calnetro.energy.basicFrame.R.id.tvCancelDialog).performClick()
        home.findViewById<View>(R.id.tvStationName).performClick()
        val list = shadowOf(app).latestPopupWindow!!.contentView.findViewById<RecyclerView>(R.id.rvHomePupFamilyItems)
        // After the reload only the guest's own plant is left in the plant list popup.
        assertTrue(AppFixtures.waitFor { list.adapter!!.itemCount == 1 })
        assertEquals("Guest Flat", home.findViewById<TextView>(R.id.tvStationName).text.toString())
    }

    @Test
    fun aShareInvitePushBringsTheInviteToHome() {
        AppFixtures.startedBefore()
        val shared = AppFixtures.accountWithPlant(owner, "Sunny Roof", "INV5000S0042")
        AppFixtures.accountWithPlant(guest, "Guest Flat")
        AppFixtures.openHome()
        assertEquals(null, AppDriver.dialog())
        // the owner shares the plant on their phone; the cloud pushes the invite to the guest
        AppFixtures.login(owner)
        runBlocking { plants.invitePlant(JSONObject(mapOf("plantId" to "$shared", "username" to guest)).toString()) }
        AppFixtures.login(guest)
        deliver(mapOf("type" to "700001", "title" to "Plant invite", "body" to "Ann invites you to the plant Sunny Roof."))
        assertTrue(AppFixtures.waitFor { notifications().any { it.extras.getString(Notification.EXTRA_TEXT) == "Ann invites you to the plant Sunny Roof." } })
        // The dialog text must equal the home invite string formatted with the owner's name and
        // the plant's name.
        assertTrue(AppFixtures.waitFor { dialogText() == app.getString(R.string.hn_home_invited_family, "Ann", "Sunny Roof") })
    }

    @Test
    fun aMessagesPictureIsTheNotificationsLargeIcon() {
        // A plain 48×48 PNG, so a large icon 48 px wide shows the picture at picUrl was
        // downloaded.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        val pictures = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        pictures.createContext("/sun.png") { it.sendResponseHeaders(200, png.size.toLong()); it.responseBody.use { out -> out.write(png) } }
        pictures.start()
        try {
            AppFixtures.startedBefore()
            deliver(mapOf("type" to "700001", "title" to "Plant invite", "body" to "Ann invites you.", 
                "extendAttrs" to JSONObject(mapOf("picUrl" to "http://localhost:${pictures.address.port}/sun.png")).toString()))
            assertTrue(AppFixtures.waitFor { notifications().isNotEmpty() })
            assertEquals(48, notifications().last().getLargeIcon().loadDrawable(app)!!.intrinsicWidth)
        } finally {
            // The server is stopped in finally, so a failed assertion does not leave the port
            // bound.
            pictures.stop(0)
        }
    }

    @Test
    fun anOfflineMessageOnHomeLeadsToLogin() {
        AppFixtures.startedBefore()
        AppFixtures.accountWithPlant(owner, "Sunny Roof")
        AppFixtures.openHome()
        deliver(mapOf("type" to "400001", "title" to "Signed out", "body" to "Your account was signed in on another phone."))
        // The offline message shows the account-offline tips text in a dialog.
        assertTrue(AppFixtures.waitFor { dialogText() == app.getString(com.calnetro.energy.basicFrame.R.string.hn_login_account_offline_tips) })
        AppDriver.dialog()!!.findViewById<View>(com.calnetro.energy.basicFrame.R.id.tvCancelDialog).performClick()
        AppDriver.idle(300)
        // Dismissing the dialog starts LoginActivity.
        val next = AppDriver.followNext()
        assertTrue("landed on $next", next is LoginActivity)
    }

    @Test
    fun aNewTokenReachesTheCloudWhenHomeStarts() {
        AppFixtures.startedBefore()
        AppFixtures.accountWithPlant(owner, "Sunny Roof")
        // The token arrives before home opens. The test then expects it to reach the Backend for
        // the logged-in owner once home starts.
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onNewToken("fcm-token-7f3a")
        AppFixtures.openHome()
        assertTrue(AppFixtures.waitFor { Backend.pushTokenOf(owner) == "fcm-token-7f3a" })
    }
}
