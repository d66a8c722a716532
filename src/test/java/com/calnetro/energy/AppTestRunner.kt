package com.calnetro.energy

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * Starts the app as Android does: the manifest's content providers (Firebase's init provider among
 * them) are installed before MyApplication.onCreate, which Robolectric leaves off by default; and
 * the backend stand-in and broker are up (with the certificate the run trusts) before the app's
 * HTTP client is built. Each test is a new run of the app's process (AppProcess): what the last test's app left
 * running in the one JVM is ended before the next one starts.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        stubs.backend.Backend.start()
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        val process = sandbox.robolectricClassLoader.loadClass("com.calnetro.energy.AppProcess")
        process.getMethod("end").invoke(null)
        super.beforeTest(sandbox, method, bootstrappedMethod)
        process.getMethod("begin").invoke(null)
    }
}
