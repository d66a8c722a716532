/*
 * Checks the message list against the Backend. Faults reported for an inverter become messages,
 * and home reports them as unread. The message screen lists them newest first in pages of ten, and
 * its edits and deletions are confirmed by reading the list back through the profiles repository.
 * Each test starts and empties the Backend, creates an account with a plant and faults, and waits
 * one second so the app's query time covers them. It then opens the message screen from home and
 * drives its RecyclerView, pop-up delete bar and pull-to-refresh.
 */
package com.calnetro.energy.home

import com.calnetro.energy.AppDriver.click
import android.view.View
import android.view.WindowManagerGlobal
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.calnetro.energy.AppDriver
import com.calnetro.energy.AppFixtures
import com.calnetro.energy.AppTestRunner
import com.calnetro.energy.home.msg.MsgActivity
import com.calnetro.energy.home.repository.ProfilesRepository
import com.calnetro.network.manager.ProfilesNetSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.Backend
import java.time.Instant

@RunWith(AppTestRunner::class)
class MessagesTest {
    private val inverter = "INV5000S0077"

    @Test
    fun messagesAreListedMarkedReadAndTwoDeletedLeaveTheRest() {
        Backend.start()
        Backend.reset()
        AppFixtures.startedBefore()
        AppFixtures.accountWithPlant("msg@example.com", "Sunny Roof", inverter)
        // Three faults with their titles; removing the spaces forms each fault code.
        for (fault in listOf("Grid lost", "Fan stuck", "Battery hot")) Backend.deviceFault(inverter, fault.replace(" ", ""), fault, 7, 1)
        oneSecondOn()
        val profiles = ProfilesRepository.getInstance(ProfilesNetSource.getInstance())
        // Before the screen is opened, the account has unread messages.
        assertEquals(true, runBlocking { profiles.getHasUnRead() }.data)

        val home = AppFixtures.openHome()
        click(home.findViewById(R.id.csiMessage))
        val messages = AppDriver.followNext() as MsgActivity
        assertTrue(AppFixtures.waitFor { titles(messages).size == 3 })
        // The list is newest first, so the fault reported last comes first.
        assertEquals(listOf("Battery hot", "Fan stuck", "Grid lost"), titles(messages))
        // Opening the list marks the messages read.
        assertTrue(AppFixtures.waitFor { runBlocking { profiles.getHasUnRead() }.data == false })

        // Edit mode lets rows be selected: the first and third rows, "Battery hot" and "Grid
        // lost", are picked and then deleted from the delete bar.
        click(messages.findViewById(R.id.ivRightEdit))
        val list = messages.findViewById<RecyclerView>(R.id.rvMsg)
        click(list.getChildAt(0))
        click(list.getChildAt(2))
        click(popup().findViewById(R.id.ivDeleteItem))
        assertTrue(AppFixtures.waitFor { titles(messages) == listOf("Fan stuck") })
        // The Backend's own first page agrees with the screen.
        assertEquals(listOf("Fan stuck"), runBlocking { profiles.getMessageList(mapOf("pageNum" to "1", "pageSize" to "10")) }
            .data!!.list!!.map { it.title })
    }

    /** 12 messages listed, both pages loaded by scrolling to the end. */
    private fun twelveMessagesListed(): MsgActivity {
        Backend.start()
        Backend.reset()
        AppFixtures.startedBefore()
        AppFixtures.accountWithPlant("many@example.com", "Sunny Roof", inverter)
        // Twelve faults are reported, "Fault 1" first and "Fault 12" last.
        for (i in 1..12) Backend.deviceFault(inverter, "Fault$i", "Fault $i", i, 1)
        oneSecondOn()
        click(AppFixtures.openHome().findViewById(R.id.csiMessage))
        val messages = AppDriver.followNext() as MsgActivity
        val list = messages.findViewById<RecyclerView>(R.id.rvMsg)
        // the first page holds 10; the next comes once the list's end is in view (at once when all 10 rows fit)
        assertTrue(AppFixtures.waitFor { list.adapter!!.itemCount >= 10 })
        // Scrolling to the tenth row brings the list's end into view, which loads the two-message
        // second page.
        list.scrollToPosition(9)
        assertTrue(AppFixtures.waitFor { list.adapter!!.itemCount == 12 })
        list.scrollToPosition(11)
        AppDriver.idle()
        // The oldest fault ends the list.
        assertEquals("Fault 1", titles(messages).last())
        return messages
    }

    @Test
    fun aLongPressAfterTheSecondPageDeletesThePressedMessage() {
        val messages = twelveMessagesListed()
        val list = messages.findViewById<RecyclerView>(R.id.rvMsg)
        list.scrollToPosition(0)
        AppDriver.idle()
        // The newest fault heads the list.
        assertEquals("Fault 12", titles(messages).first())
        list.getChildAt(0).performLongClick()
        AppDriver.idle()
        click(popup().findViewById(R.id.ivDelete))
        val profiles = ProfilesRepository.getInstance(ProfilesNetSource.getInstance())
        // Asks for one page of 20, so all remaining messages come back at once.
        fun held() = runBlocking { profiles.getMessageList(mapOf("pageNum" to "1", "pageSize" to "20")) }.data!!.list!!.map { it.title }
        assertTrue(AppFixtures.waitFor { held().size == 11 })
        // Only "Fault 12" was removed, and the rest keep their newest-first order.
        assertEquals((11 downTo 1).map { "Fault $it" }, held())
    }

    @Test
    fun theNextPageLoadsAtTheEndOfTheListAndAPullShowsNewMessages() {
        val messages = twelveMessagesListed()
        val list = messages.findViewById<RecyclerView>(R.id.rvMsg)

        Backend.deviceFault(inverter, "Fault13", "Fault 13", 13, 1)
        oneSecondOn()
        list.scrollToPosition(0)
        AppDriver.idle()
        // The refresh listener is read from SwipeRefreshLayout's private field and called
        // directly, the call a finished pull makes.
        val pull = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (pull.get(messages.findViewById(R.id.sflMsg)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertTrue(AppFixtures.waitFor { titles(messages).firstOrNull() == "Fault 13" })
        // The refresh reloads only the first page, so the list drops back to 10 rows.
        assertEquals(10, list.adapter!!.itemCount)
    }

    /** The list asks for the messages up to its query time, which the app takes to the second: let that second pass. */
    private fun oneSecondOn() {
        val since = Instant.now()
        // Polls until strictly more than one second has passed since the call.
        AppFixtures.waitFor { Instant.now().isAfter(since.plusSeconds(1)) }
    }

    private fun titles(activity: MsgActivity): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.rvMsg)
        if (!list.isShown) return emptyList()
        // Reads only the row views that exist, taking each row's first text as its title; a hidden
        // list yields nothing.
        return (0 until list.childCount).map { AppDriver.texts(list.getChildAt(it)).first() }
    }

    /** The newest window the app added (the delete bar is a pop-up window, not a dialog). */
    private fun popup(): View {
        val wm = WindowManagerGlobal.getInstance()
        // Reads the private list of root views by reflection; its last entry is the most recently
        // added window.
        val views = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }.get(wm) as List<*>
        return views.last() as View
    }
}
