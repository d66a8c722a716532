/*
 * Checks that values written through MKDataUtil and MMkvUtil are still there after MMKV is
 * initialized on another root and the module store is initialized again, so the reads must come
 * from what was persisted and not from instances already open in memory.
 */
package com.calnetro.base

import android.app.Application
import android.content.ContextWrapper
import androidx.test.core.app.ApplicationProvider
import com.calnetro.base.storage.MKDataUtil
import com.calnetro.base.storage.mmkv.MMkvUtil
import com.calnetro.base.storage.module.ModuleMMKv
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.calnetro.energy.AppTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class MKDataUtilTest {
    @Test
    fun savedValuesSurviveANewStorageInstance() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The module store is initialized on the test application before anything is written
        // through it.
        ModuleMMKv.getInstance().init(app)
        MKDataUtil.putProductHost("api.example.test")
        MKDataUtil.putMemberId("m-42")
        MKDataUtil.putAppVersionCode(7)
        // The string set goes straight into the module's hn_user_center instance through MMkvUtil,
        // so that path is checked as well as MKDataUtil's.
        MMkvUtil.getInstance().putStringSet(ModuleMMKv.getInstance().mmkv("hn_user_center"), "sets", setOf("a@x.de", "b@x.de"))

        // a storage opened on another root drops the open instances, as a new process would
        val elsewhere = object : ContextWrapper(app) {
            override fun getFilesDir() = File(app.cacheDir, "other")
        }
        MMKV.initialize(elsewhere)
        // Initializing again on the application's own context is what the reads below go through.
        ModuleMMKv.getInstance().init(app)

        assertEquals("api.example.test", MKDataUtil.getProductHost())
        assertEquals("m-42", MKDataUtil.getMemberId())
        assertEquals(7, MKDataUtil.getAppVersionCode())
        assertEquals(setOf("a@x.de", "b@x.de"), MMkvUtil.getInstance().getStringSet(ModuleMMKv.getInstance().mmkv("hn_user_center"), "sets"))
    }
}
