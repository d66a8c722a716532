/*
 * Tests plant settings reached from home: sharing a plant by email, a guest accepting an invite,
 * the owner removing that member, deleting a plant and a guest leaving a shared plant. Accounts
 * are created with AppFixtures, and setup calls go through the plant repository. signIn switches
 * which account those calls and the app act for. Each step is checked on screen, through the
 * settings activity's views, dialogs and pop-up windows, and against the Backend through the
 * repository's member and plant lists.
 */
package com.calnetro.energy.home

import com.calnetro.energy.AppDriver.click
import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.lifecycle.ViewModelProvider
import com.calnetro.energy.home.main.HomeMainModel
import androidx.test.platform.app.InstrumentationRegistry
import com.calnetro.base.storage.MKDataUtil
import com.calnetro.base.utils.AppUtil
import com.calnetro.energy.AppDriver
import com.calnetro.energy.AppFixtures
import com.calnetro.energy.AppTestRunner
import com.calnetro.energy.home.main.HomeMainActivity
import com.calnetro.energy.home.repository.PlantRepository
import com.calnetro.energy.home.setting.SettingActivity
import com.calnetro.energy.utils.MD5
import com.calnetro.energy.customview.CustomEditTextWithClear
import com.calnetro.net.utils.CoreHttpUtil
import com.calnetro.network.manager.PlantNetworkSource
import com.calnetro.network.manager.UserCenterNetworkSource
import com.calnetro.energy.usercenter.repository.UserCenterRepository
import android.view.WindowManagerGlobal
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.Backend

@RunWith(AppTestRunner::class)
class PlantSettingsTest {
    private val owner = "owner@example.com"
    private val guest = "guest@example.com"

    @Before
    fun accounts() {
        Backend.start()
        Backend.reset()
        AppFixtures.startedBefore()
    }

    @Test
    fun invitedEmailIsListedAsWaiting() {
        // The guest account must exist before its email can be invited; the owner is created last.
        AppFixtures.accountWithPlant(guest, "Guest Roof")
        AppFixtures.accountWithPlant(owner, "Sunny Roof")
        val share = openShare(AppFixtures.openHome())
        click(share.findViewById(R.id.btnShare))
        val field = share.findViewById<CustomEditTextWithClear>(R.id.cetInviteEmail)
        field.setText(guest)
        // Idling lets the typed email settle before Invite is pressed.
        AppDriver.idle()
        click(share.findViewById(R.id.btnInvite))
        // The confirmation shows the invited email in the first of the screen's texts.
        assertTrue(AppDriver.screenTexts(share).first().contains(guest))
        click(AppDriver.dialog()!!.findViewById(com.calnetro.energy.basicFrame.R.id.tvOk))
        val waiting = share.getString(R.string.hn_family_waiting_for_agree)
        assertTrue(AppFixtures.waitFor { rows(share).isNotEmpty() })
        // One row: the member's display name and the waiting status.
        assertEquals(listOf(listOf("Ann", waiting)), rows(share))
        click(share.findViewById<RecyclerView>(R.id.rvPlantMember).getChildAt(0))
        assertEquals(guest, share.findViewById<TextView>(R.id.tvEmail).text.toString())
        // A pending member offers to cancel the share in place of removing the user.
        assertEquals(share.getString(R.string.hn_family_cancel_share), share.findViewById<TextView>(R.id.tvDeleteUser).text.toString())
    }

    @Test
    fun guestAcceptsOnHomeAndTheOwnerRemovesTheMember() {
        AppFixtures.accountWithPlant(guest, "Guest Roof")
        val plantId = AppFixtures.accountWithPlant(owner, "Sunny Roof")
        // The owner's plant is shared with the guest through the repository.
        runBlocking { plants().invitePlant(JSONObject(mapOf("plantId" to plantId.toString(), "username" to guest)).toString()) }

        signIn(guest)
        val guestHome = AppFixtures.openHome()
        assertTrue(AppFixtures.waitFor { AppDriver.dialog() != null })
        assertTrue(AppDriver.screenTexts(guestHome).first().contains("Sunny Roof"))
        click(AppDriver.dialog()!!.findViewById(com.calnetro.energy.basicFrame.R.id.tvOk))
        // Once the invite is accepted, owner and guest both count as members.
        assertTrue(AppFixtures.waitFor { members(plantId).size == 2 })

        signIn(owner)
        val share = openShare(AppFixtures.openHome())
        assertTrue(AppFixtures.waitFor { rows(share).isNotEmpty() })
        // The owner's list shows only the guest, and no longer as waiting.
        val row = rows(share).single()
        assertEquals("Ann", row[0])
        assertFalse(row[1] == share.getString(R.string.hn_family_waiting_for_agree))
        val list = share.findViewById<RecyclerView>(R.id.rvPlantMember)
        // Long-pressing the member opens a pop-up window with the delete action.
        list.getChildAt(0).performLongClick()
        AppDriver.idle()
        click(popup().findViewById(R.id.ivDelete))
        // Once the member is removed, the list shows its empty view.
        assertTrue(AppFixtures.waitFor { share.findViewById<View>(R.id.llNoData).isShown })
        assertEquals(1, members(plantId).size)
    }

    @Test
    fun deletedPlantLeavesHome() {
        AppFixtures.accountWithPlant(owner, "Sunny Roof")
        // A second plant ensures one remains after deletion; which plant home shows first is not
        // fixed.
        runBlocking { plants().createPlant(JSONObject(mapOf("name" to "Old Barn", "address" to "Feldweg 2", "currencyUnit" to "EUR",
            "timeZone" to 3600, "type" to 0, "totalCapacity" to 3.0)).toString()) }
        val home = AppFixtures.openHome()
        assertTrue(AppFixtures.waitFor { home.findViewById<TextView>(R.id.tvStationName).text.isNotEmpty() })
        val shown = home.findViewById<TextView>(R.id.tvStationName).text.toString()
        val settings = openSettings(home)
        click(settings.findViewById(R.id.btnDelete))
        // The delete confirmation names the plant being deleted.
        assertTrue(AppDriver.screenTexts(settings).first().contains(shown))
        click(AppDriver.dialog()!!.findViewById(com.calnetro.energy.basicFrame.R.id.tvOk))
        assertTrue(AppFixtures.waitFor { settings.isFinishing })
        // home hears of the deletion on EventBus's background thread, as the user walks back to it
        assertTrue(AppFixtures.waitFor { ViewModelProvider(home)[HomeMainModel::class.java].needRefreshPlantDate })
        // Home is paused and resumed as on returning to it, which is when it reloads the plants.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(home); callActivityOnResume(home) }
        val left = if (shown == "Sunny Roof") "Old Barn" else "Sunny Roof"
        assertTrue(AppFixtures.waitFor { home.findViewById<TextView>(R.id.tvStationName).text.toString() == left })
        // The Backend lists only the remaining plant.
        val names = runBlocking { plants().getUserPlantList(listOf(2)).data!!.map { it.name } }
        assertEquals(listOf(left), names)
    }

    @Test
    fun guestLeavesTheSharedPlant() {
        val guestPlant = AppFixtures.accountWithPlant(guest, "Guest Roof")
        // The guest's own plant is deleted, so the shared plant is the only one home can show.
        runBlocking { plants().deleteStation(guestPlant) }
        val plantId = AppFixtures.accountWithPlant(owner, "Sunny Roof")
        // The invite's id is kept for answering it below.
        val invite = runBlocking { plants().invitePlant(JSONObject(mapOf("plantId" to plantId.toString(), "username" to guest)).toString()).data!! }
        signIn(guest)
        // As the guest, the invite is answered through the repository, not through the home
        // dialog.
        runBlocking { plants().handlePlantInvite(JSONObject(mapOf("id" to invite, "result" to 1)).toString()) }

        val home = AppFixtures.openHome()
        assertTrue(AppFixtures.waitFor { home.findViewById<TextView>(R.id.tvStationName).text.toString() == "Sunny Roof" })
        val settings = openSettings(home)
        // A guest sees no share entry.
        assertFalse(settings.findViewById<View>(R.id.clSharePlant).isShown)
        click(settings.findViewById(R.id.btnDelete))
        // For a guest, the delete confirmation is the leave-plant message.
        assertEquals(settings.getString(R.string.hn_setting_if_want_delete_plant_no_view), AppDriver.screenTexts(settings).first())
        click(AppDriver.dialog()!!.findViewById(com.calnetro.energy.basicFrame.R.id.tvOk))
        assertTrue(AppFixtures.waitFor { settings.isFinishing })
        signIn(owner)
        // Read as the owner, the member list holds only the owner.
        assertEquals(listOf(owner), members(plantId).map { it.email })
    }

    private fun plants() = PlantRepository.getInstance(PlantNetworkSource.getInstance())

    private fun members(plantId: Long) = runBlocking { plants().getMemberList(plantId.toString()).data ?: emptyList() }

    /** Signs in as the login screen does, with the password the fixtures gave the account. */
    private fun signIn(email: String) = runBlocking {
        // The password is MD5-hashed before sending, and the udid comes from the app's own UUID.
        val auth = UserCenterRepository.getInstance(UserCenterNetworkSource.getInstance()).authLogin(linkedMapOf(
            "grant_type" to "password", "password" to MD5.getMD5("Secret123"), "username" to email, "country_code" to "DE",
            "udid" to AppUtil.getUUID(ApplicationProvider.getApplicationContext()), "platform" to "0"))
        // Storing the login result and the email makes later requests and the app act as this
        // account.
        CoreHttpUtil.storeAccountInfo(auth.data)
        MKDataUtil.putEmail(email)
    }

    private fun openSettings(home: HomeMainActivity): SettingActivity {
        // Which settings entry is shown depends on home's layout, so the test waits for either and
        // clicks the visible one.
        assertTrue(AppFixtures.waitFor { listOf(R.id.rlSetting, R.id.llSetting).any { home.findViewById<View>(it).isShown } })
        click(listOf(R.id.rlSetting, R.id.llSetting).map { home.findViewById<View>(it) }.first { it.isShown })
        // Returns the activity that the click started.
        return AppDriver.followNext() as SettingActivity
    }

    private fun openShare(home: HomeMainActivity): SettingActivity {
        val settings = openSettings(home)
        // Sharing opens inside the same settings activity, so that activity is returned.
        click(settings.findViewById(R.id.clSharePlant))
        return settings
    }

    /** The member list's rows as their shown texts. */
    private fun rows(activity: Activity): List<List<String>> {
        // Without a member list in this layout the result is empty, as it is while the list is
        // hidden.
        val list = activity.findViewById<RecyclerView>(R.id.rvPlantMember) ?: return emptyList()
        if (!list.isShown) return emptyList()
        return (0 until list.childCount).map { AppDriver.texts(list.getChildAt(it)) }
    }

    /** The newest pop-up window's content (a drop-down is a window of its own, not a dialog). */
    private fun popup(): View = WindowManagerGlobal.getInstance().let { wm ->
        val views = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }.get(wm) as List<*>
        // The last entry of WindowManagerGlobal's private root-view list, read by reflection, is
        // the newest window added.
        views.last() as View
    }
}
