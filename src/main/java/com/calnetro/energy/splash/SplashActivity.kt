/*
 * Decides which screen the app shows first. onCreate wipes MK storage on the very first launch,
 * applies the saved or device language, hides the system bars and sets the layout. After a
 * one-second delay it runs the storage permission check. However that check ends, gotoActivity
 * picks the license, guide, login or home route from stored flags and closes this activity.
 */
package com.calnetro.energy.splash

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Window

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetro.base.storage.MKDataUtil
import com.calnetro.base.utils.HandlerUtil
import com.calnetro.base.vlog.ViseLog
import com.calnetro.energy.base.utils.PackageUtil
import com.calnetro.energy.base.utils.PermissionUtils
import com.calnetro.energy.utils.MySharedPreferences
import com.calnetro.energy.utils.WriterLogUtil
import com.calnetro.net.config.UrlConfig

import java.util.Locale

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.CoroutineScope

class SplashActivity : AppCompatActivity(), CoroutineScope by MainScope() {

    override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            installSplashScreen()
        }

        // 首次打开 app 时清除所有 mk 存储数据
        if (MySharedPreferences.isFirstOpenApp()) {
            Log.e("AppStart","app 是首次启动，清楚所有的mk 存储数据")
            WriterLogUtil.log("app 是首次启动，清楚所有的mk 存储数据")
            // Clearing the flag here sends every later launch to the else branch, so the wipe
            // below is not repeated.
            MySharedPreferences.setFirstOpenApp(false)
            MKDataUtil.clearAll()
        } else {
            Log.e("AppStart","app 是bush首次启动，清楚所有的mk 存储数据")
        }

        // A window feature must be requested before any content is set, and hideSystemUi sets the
        // layout later in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        // The language is applied before hideSystemUi calls setContentView, so the layout inflates
        // with the chosen locale's resources.
        initAppLanguage()
        hideSystemUi()

        HandlerUtil.runOnUiThreadDelay({
            // Both the granted and the denied callbacks call gotoActivity, so the app moves on
            // either way.
            PermissionUtils.checkStoragePermissions(this, { gotoActivity() }, { gotoActivity() })
        }, 1000)


    }


    private fun hideSystemUi() {
        // Lets content draw behind the system bars; the navigation bar is tinted to match for when
        // it reappears.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.navigationBarColor =
            ContextCompat.getColor(this, R.color.bg_horizontal_steer_wheel)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.navigationBarDividerColor =
                ContextCompat.getColor(this, R.color.bg_horizontal_steer_wheel)
        }
        ViewCompat.getWindowInsetsController(window.decorView)?.hide(WindowInsetsCompat.Type.statusBars())

        ViewCompat.getWindowInsetsController(window.decorView)
            ?.apply {
                hide(WindowInsetsCompat.Type.navigationBars())
                // A swipe shows the hidden bars for a moment, and they hide again on their own.
                systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }

        setContentView(R.layout.activity_splash)
    }

    internal fun gotoActivity() {
        ViseLog.i("gotoActivity")
        if (PackageUtil.isFirstStartUp()) {
            //首次启动
            MKDataUtil.clearHistoryEmailList()
            // An empty language setting makes initAppLanguage fall back to the device language on
            // later launches.
            MKDataUtil.putSettingLanguage("")
            MKDataUtil.clearCountryInfoList()
            ARouter.getInstance().build("/splash/licensePage/activity").navigation()
        } else if (!MKDataUtil.getGuidePage()) {
            ARouter.getInstance().build("/splash/guidePage/activity").navigation()
        } else if (TextUtils.isEmpty(MKDataUtil.getAccessToken())) {
            ARouter.getInstance().build("/login/activity").navigation()
        } else {
            // 添加动态域名
            MKDataUtil.getProductHost()?.let { UrlConfig.addDomainUrl("default_domain", it)}
            // When a product host is stored, it was registered as default_domain just above,
            // before home opens.
            ARouter.getInstance().build("/home/activity").navigation()
        }
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        this.finish()
    }

    fun initAppLanguage(){
        //初始化语言
        val languageType = MKDataUtil.getSettingLanguage()
        // For example, a stored "" on a device set to "de" gives Locale("de"), while a stored "en"
        // is used as it is.
        var languageStringValue = if (languageType == "") Locale.getDefault().language else languageType

        val locale = Locale(languageStringValue.toString())

        val resources = resources
        val configuration = resources.configuration
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

}
