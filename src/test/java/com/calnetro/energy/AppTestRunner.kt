/*
 * beforeTest prepares everything before super builds the sandboxed app. afterTest ends the app's
 * process first and calls super in a finally, so a failing end() still lets the runner finish the
 * test.
 */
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
 * HTTP client is built. Each test is a new run of the app's process (AppProcess): what a test's app left running in the
 * one JVM ends with the test.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        stubs.backend.Backend.start()
        val environment = (sandbox as AndroidSandbox).testEnvironment
        // setInstallContentProviders is looked up on the environment's runtime class and called by
        // reflection.
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        try {
            // AppProcess is loaded through the test class's own class loader. That way end() acts
            // on the sandbox copy whose static state the test used, not on a separate copy in the
            // runner's loader.
            bootstrappedMethod.declaringClass.classLoader.loadClass("com.calnetro.energy.AppProcess").getMethod("end").invoke(null)
        } finally {
            super.afterTest(method, bootstrappedMethod)
        }
    }
}
