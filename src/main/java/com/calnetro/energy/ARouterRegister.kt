/*
 * Feeds ARouter the names of its generated route tables by calling its private register method
 * through reflection, one table at a time in list order.
 */
package com.calnetro.energy

import com.alibaba.android.arouter.core.LogisticsCenter

/**
 * Registers ARouter's route tables the way its register plugin does (the plugin makes
 * LogisticsCenter.loadRouterMap() call the private LogisticsCenter.register(className) for each
 * table), because the tables cannot be found by scanning dex files when there are none.
 * Must run before ARouter.init: init looks up the interceptor service in these tables.
 */
object ARouterRegister {

    /**
     * A table left off this list is never registered, since nothing here scans for tables.
     */
    private val ROUTE_TABLES = listOf(
        // arouter-api's own tables (interceptor service, autowired service)
        "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$arouterapi",
        "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$arouterapi",
        // the app's routes
        "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$app"
    )

    @JvmStatic
    fun register() {
        // getDeclaredMethod throws NoSuchMethodException if LogisticsCenter has no such method,
        // and invoke wraps any failure inside register in InvocationTargetException, so a problem
        // surfaces at startup.
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        // The null receiver works because register is static.
        ROUTE_TABLES.forEach { register.invoke(null, it) }
    }
}
