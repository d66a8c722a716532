/*
 * Application subclass that runs the base initialisation with its own arguments, then creates the
 * FCM push channel.
 */
package com.calnetro.energy

import com.calnetro.energy.push.FcmPushController

class MyApplication: BaseApplication() {
    /**
     * 初始化操作放在onCreate方法中
     * */
    override fun onCreate() {
        super.onCreate()
        initData(3, false)
        //在需要使用firebase的子矿石中，添加此代码
        FcmPushController.createChannel(this)
    }
}
