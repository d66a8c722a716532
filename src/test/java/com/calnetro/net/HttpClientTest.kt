/*
 * Checks the network stack's request shaping against a local MockWebServer. Storage and the HTTP
 * manager are initialised on a plain Application, the default domain is pointed at the server, and
 * one UserCenterService call is made synchronously. The request the server recorded must carry the
 * /iot-global/ path prefix, Basic authorization and a non-empty language header, and must not
 * carry the Domain-Name header.
 */
package com.calnetro.net

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.calnetro.base.storage.module.ModuleMMKv
import com.calnetro.net.config.UrlConfig
import com.calnetro.network.ServiceCreator
import com.calnetro.network.api.UserCenterService
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.calnetro.energy.AppTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class HttpClientTest {
    @Test
    fun sendsAuthAndLanguageHeadersToTheSwitchedHost() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Both are initialised by hand, because the plain Application does neither.
        ModuleMMKv.getInstance().init(app)
        CalnetroHttpManager.getInstance().init(app)
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("""{"code":"00000","msg":"ok","data":[]}"""))
            // Port 0 lets the system pick a free port on the loopback address; server.url then
            // gives the matching base URL.
            server.start(java.net.InetAddress.getByName("127.0.0.1"), 0)
            UrlConfig.addDomainUrl("default_domain", server.url("/").toString())

            // execute runs the call on the test thread, so the request is already recorded when
            // takeRequest runs.
            val result = ServiceCreator.create(UserCenterService::class.java).getCountryInfo().execute().body()!!

            assertEquals("00000", result.code)
            // takeRequest waits up to 5 s and answers null if nothing came, which the !! turns
            // into a failure.
            val request = server.takeRequest(5, TimeUnit.SECONDS)!!
            assertTrue(request.path!!.startsWith("/iot-global/"))
            assertTrue(request.getHeader("Authorization")!!.startsWith("Basic "))
            assertTrue(request.getHeader("Accept-Language")!!.isNotEmpty())
            assertEquals(null, request.getHeader("Domain-Name"))
        }
    }
}
