package com.calnetro.energy.usercenter

import android.app.Activity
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
        assertEquals("Ann", rightText(profile, R.id.csiNickName))
        assertEquals(email, rightText(profile, R.id.csiEmail))
        click(profile.findViewById(R.id.csiNickName))
        type(profile, R.id.etNickName, "Sunny Bea")
        click(profile.findViewById(R.id.btnSave))
        assertTrue(AppFixtures.waitFor { rightText(profile, R.id.csiNickName) == "Sunny Bea" })
        assertEquals("Sunny Bea", cloud()["nickName"].asString)
    }

    private fun openProfile(): Activity {
        val home = AppFixtures.openHome()
        click(home.findViewById(R.id.clPersonInfo))
        val profile = AppDriver.followNext()!!
        assertTrue("profile: $profile", profile is PersonalInfoActivity)
        assertTrue(AppFixtures.waitFor { rightText(profile, R.id.csiEmail) == email })
        return profile
    }

    private fun cloud(): JsonObject = JsonParser.parseString(Backend.accountOf(email)).asJsonObject

    private fun rightText(activity: Activity, id: Int): String? = activity.findViewById<CustomSettingItem>(id)?.getRightText()

    private fun type(activity: Activity, id: Int, text: String) {
        activity.findViewById<EditText>(id).setText(text)
        AppDriver.idle()
    }

    private fun click(view: View) {
        assertTrue("$view is not clickable as shown", view.isShown && view.isEnabled)
        view.performClick()
        AppDriver.idle(1600)
    }
}
