/*
 * Base activity that manages language, edge-to-edge windows, permission prompts, loading
 * indicators, no-network popups and the forced-logout dialog for its subclasses. Subclasses call
 * setContentView, which then runs their initData. onCreate applies the saved language and
 * registers with NetworkMonitorManager, and onDestroy unregisters and cancels the coroutine scope.
 * The permission flow shares state between checkPermission, doCheckPermission and
 * onRequestPermissionsResult. The logout receiver is registered in onResume and removed in
 * onPause, so only a resumed activity reacts to the logout broadcast.
 */
package com.calnetro.energy.base

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat

import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetro.base.storage.MKDataUtil
import com.calnetro.base.utils.AppUtil
import com.calnetro.base.utils.HandlerUtil
import com.calnetro.base.vlog.ViseLog
import com.calnetro.energy.ActivityStackManager
import com.calnetro.energy.BaseApplication
import com.calnetro.energy.base.listener.OnDialogOkListener
import com.calnetro.energy.base.listener.SafeClickListener
import com.calnetro.energy.base.utils.DialogUtils
import com.calnetro.energy.base.utils.PopupWindowUtils
import com.calnetro.energy.base.wiget.networkmonitor.NetworkMonitorManager
import com.calnetro.energy.base.wiget.networkmonitor.enums.NetworkState
import com.calnetro.energy.base.wiget.networkmonitor.interfaces.NetworkMonitor
import com.calnetro.energy.base.wiget.networkmonitor.util.NetworkStateUtils
import com.calnetro.energy.base.wiget.progressloading.KProgressHUD
import com.calnetro.energy.basicFrame.R
import com.calnetro.energy.common.ConstantValue
import com.calnetro.net.config.UrlConfig
import com.calnetro.network.data.UnShareHomeOrDeviceModel

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * Delegating CoroutineScope to MainScope lets subclasses call launch directly; jobs run on the
 * main dispatcher until onDestroy cancels the scope.
 */
abstract class BaseActivity : AppCompatActivity(), CoroutineScope by MainScope() {
    /**
     * Holds only the latest loading indicator; showProgressLoading dismisses the old one before
     * replacing it.
     */
    private var mProgressDialog: KProgressHUD? = null
    private var mCurrentFragment: BaseFragment? = null
    /**
     * These four fields hold one permission flow at a time; a new checkPermission call overwrites
     * the previous flow's list and callbacks.
     */
    private var mForceGrant = false
    private var mPermissions: MutableList<String>? = null
    private var mPermissionRequestSuccessCallback: ((returnWithNoGrant: Boolean) -> Unit)? = null
    private var mPermissionRequestFailedCallback: ((permission: String) -> Unit)? = null
    val commonToolbar by lazy { findViewById<Toolbar>(R.id.tbCommonToolbar) }
    val toolbarTitle: TextView by lazy { findViewById<TextView>(R.id.tvToolbarTitle) }
    val toolbarRightIcon: ImageView by lazy { findViewById<ImageView>(R.id.ivToolbarRightIcon) }
    val toolbarRightTitle: TextView by lazy { findViewById<TextView>(R.id.tvToolbarRightContent) }
    val toolbarLeftIcon: ImageView by lazy { findViewById<ImageView>(R.id.ivToolbarLeftIcon) }
    val toolbarRightSubIcon: ImageView by lazy { findViewById<ImageView>(R.id.ivToolbarRightSubIcon) }
    val toolbarLeftSubTitle: TextView by lazy {
        findViewById<TextView>(R.id.tvToolbarTitleLeft)
    }
    /**
     * Input for requestPermissionsIfNecessary only; it is separate from mPermissions, which the
     * checkPermission flow uses.
     */
    var permissions = mutableListOf<String>()
    /**
     * Anchor for the no-network popup; when null, the common toolbar is used instead.
     */
    private var mPopDropDownView: View? = null

    private var mDeviceId: String? = null

    private var mGlobalDialog: MaterialDialog? = null

    private var mIsDialogShow = true //是否支持token过期弹框
    private var mPopWindow: PopupWindow? = null
    private var mIsShowNoNetPop = false //是否支持无网弹窗
    private var mIsShowOffLineDialog = false //是否正在展示账户下线弹窗
    /**
     * 保存不共享事件
     */
    private var mUnShareHomeOrDeviceModel: UnShareHomeOrDeviceModel? = null
    private var mIsShowUnShareHomeOrDeviceDialog = false
    abstract fun initData()

    /**
     * Error code from the last logout broadcast, kept so onResume can show the same dialog text
     * again.
     */
    private var mHttpCode: String? = null

    /**
     * initData runs after super.setContentView, so subclasses can look up views there; the no-net
     * popup flag is reset to off for every new layout.
     */
    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        window.navigationBarColor = ContextCompat.getColor(this, R.color.app_background_color)
        mDeviceId = null
        mIsDialogShow = true
        mIsShowNoNetPop = false
        initData()
        hasStorePermission(context = this@BaseActivity)
        /**
         * 最新适配
         */
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * 检测网络是否连接,如果未连接，提示
     */
    private fun checkNetLink() {
        // Runs on every onResume; when offline, it shows the popup after a delay, and on whatever
        // activity is then on top of the stack, not necessarily this one.
        val networkState = NetworkStateUtils.getNetworkState(BaseApplication.mAppContext)
        if (networkState == NetworkState.NONE) {
            HandlerUtil.runOnUiThreadDelay({
                (ActivityStackManager.getStackTopActivity() as BaseActivity).showNoNetPopWindow()
            }, 3000)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initAppLanguage()
        NetworkMonitorManager.getInstance().register(this)
    }

    /**
     * 应用多语言适配
     */

    open fun initAppLanguage() {
        // 读取用户保存的语言
        var language: String? = MKDataUtil.getSettingLanguage()
        if (language == "") {
            language = Locale.getDefault().language
        }
        // The saved language code is used as-is; for example, if the saved value is "" and the
        // device default language is "de", the result is Locale("de").
        val locale = Locale(language.toString())
        val config: Configuration = resources.configuration
        val dm = resources.displayMetrics
        config.setLocale(locale)
        // This changes this activity's resources in place, so it must run before views inflate,
        // which is why onCreate calls it before any setContentView.
        resources.updateConfiguration(config, dm)
    }

    override fun onDestroy() {
        super.onDestroy()
        NetworkMonitorManager.getInstance().unregister(this)
        // Cancels every coroutine started through this activity's scope, so they do not outlive
        // the screen.
        cancel()
    }

    @NetworkMonitor
    open fun onNetWorkStateChange(networkState: NetworkState) {
        ViseLog.i("onNetWorkStateChange  networkState = $networkState")
        // Every activity registered with the monitor may get this call, but each one acts on the
        // stack-top activity, so only the visible screen shows or hides the popup. States other
        // than NONE, WIFI and CELLULAR are ignored.
        when (networkState) {
            NetworkState.NONE -> {
                ViseLog.i("NetworkState.NONE")
                //没有网络断网
                (ActivityStackManager.getStackTopActivity() as BaseActivity).showNoNetPopWindow()
            }
            NetworkState.WIFI, NetworkState.CELLULAR -> {
                ViseLog.i("NetworkState.CELLULAR")
                (ActivityStackManager.getStackTopActivity() as BaseActivity).dismissNoNetPopWindow()
            }
            else -> {}
        }
    }

    open fun showNoNetPopWindow() {
        ViseLog.i("mIsShowNoNetPop = $mIsShowNoNetPop")
        //仅支持当前展示
        if (mIsShowNoNetPop) {
            // Skips creating a second popup while one is already showing.
            if (mPopWindow == null || !mPopWindow!!.isShowing) {
                mPopWindow = PopupWindowUtils.showNoNetPopupWindow(
                    this, mPopDropDownView ?: findViewById<View>(R.id.tbCommonToolbar),
                    object : OnDialogOkListener {
                        override fun okClick() {
                            ViseLog.i("点击跳转到设置")
                            startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                        }
                    })
            }
        }
    }

    open fun setPopDropDownView(view: View?) {
        mPopDropDownView = view
    }

    open fun dismissNoNetPopWindow() {
        // Only dismisses; the reference is kept, and the isShowing check in showNoNetPopWindow
        // decides whether a new popup is needed.
        if (mPopWindow != null) {
            mPopWindow!!.dismiss()
        }
    }

    /**
     * 是否显示无网页面
     */
    open fun isShowNoNetPopupWindow(isShow: Boolean) {
        ViseLog.i("isShowNoNetPopupWindow isShow = $isShow")
        mIsShowNoNetPop = isShow
    }

    /**
     * Clears the toolbar's own title and turns on the home/up button, so the custom toolbarTitle
     * view is the only title shown.
     */
    open fun initToolBar(mToolbar: Toolbar?) {
        mToolbar?.let {
            it.setTitle("")
        }
        setSupportActionBar(mToolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    open fun setDeviceID(id: String) {
        mDeviceId = id
    }

    open fun setDialogShow(isShow: Boolean) {
        mIsDialogShow = isShow
    }


    /**
     * Wraps the lambda in SafeClickListener and sets it as the view's click listener, replacing
     * any listener set before.
     */
    fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
        val safeClickListener = SafeClickListener { v ->
            onSafeClick(v)
        }
        setOnClickListener(safeClickListener)
    }


    fun gotoSetPermission() {
        // Opens this app's system details page by package URI, where the user can grant
        // permissions refused earlier.
        val intent = Intent()
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri: Uri = Uri.fromParts(
            "package",
            packageName, null
        )
        intent.setData(uri)
        startActivity(intent)
    }

    /**
     * 隐藏软键盘
     */
    fun hidSoftInput(view: View) {
        // The keyboard is hidden only when the view is clicked, and this replaces any existing
        // click listener on the view.
        view.setSafeOnClickListener {
            ViseLog.d("点击")
            val mInputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            mInputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * permissions ： 待申请的所有权限
     * forceGrant ： 是否必须获得授权
     * permissionRequestSuccessCallback ： 流程成功结束时的回调
     * permissionRequestFailedCallback ： 申请未通过的回调
     */

    fun checkPermission(
        forceGrant: Boolean,
        permissions: MutableList<String>,
        permissionRequestSuccessCallback: (returnWithNoGrant: Boolean) -> Unit,
        permissionRequestFailedCallback: (permission: String) -> Unit,
    ) {
        permissions.forEach {
            ViseLog.d("---checkPermission:$it----")
        }
        mForceGrant = forceGrant
        // The caller's list is stored by reference and shrunk as permissions are granted or
        // answered, so callers should not reuse it afterwards.
        mPermissions = permissions
        mPermissionRequestSuccessCallback = permissionRequestSuccessCallback
        mPermissionRequestFailedCallback = permissionRequestFailedCallback

        doCheckPermission()
    }

    override fun onResume() {
        super.onResume()
        //添加token过期监听
        registerLogout()
        // If the offline dialog was triggered but not yet confirmed, it is shown again when the
        // user comes back to the screen.
        if (mIsShowOffLineDialog) {
            showAccountOfflineDialog(mHttpCode)
        }
        checkNetLink()
    }

    override fun onPause() {
        super.onPause()
        // unregisterReceiver throws if the receiver is not registered; the exception is caught and
        // ignored so onPause does not fail.
        try {
            unregisterReceiver(logoutReceiver)
        } catch (e: Exception) {
            e.message
        }
    }

    private fun registerLogout() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.calnetro.energy.exit_to_login")
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
        ContextCompat.registerReceiver(
            this,
            logoutReceiver,
            intentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    private fun showAccountOfflineDialog(code: String?) {
        /**
         * A0231;//账号在其它设备已登录
         */
        var content = this@BaseActivity.getString(R.string.hn_login_tip_login_expired)
        // Code A0231 selects the message for an account logged in on another device; any other
        // code, or null, keeps the expired-login text.
        if (code == "A0231") {
            content = this@BaseActivity.getString(R.string.hn_login_account_offline_tips)
        }
        // setDialogShow(false) turns the dialog off for this screen; the check on mGlobalDialog
        // stops repeated broadcasts from stacking dialogs.
        if (mIsDialogShow) {
            //已经有了就不再展示多次提示
            if ((mGlobalDialog == null) || !(mGlobalDialog!!.isShowing)) {
                // The block is lateinit and optional, so it is called only when a subclass has set
                // it; it receives false here.
                if (::mUnShareHomeOrDeviceBlock.isInitialized) {
                    mUnShareHomeOrDeviceBlock(false)
                }
                mIsShowOffLineDialog = true
                // The MQTT connection is dropped before the dialog appears, and it is dropped even
                // if the user never taps OK.
                BaseApplication.mAppContext.disConnectMqtt()
                // The dialog is attached to the stack-top activity rather than to this activity.
                mGlobalDialog = DialogUtils.showOkDialog(
                    ActivityStackManager.requireStackTopActivity(), content,
                    getString(R.string.hn_common_ok),
                    object : OnDialogOkListener {
                        override fun okClick() {
                            //清除用户-》跳登录-》重启APP
                            AppUtil.clearAccountInfo()
                            mIsShowOffLineDialog = false
                            //直接 退出APP，回到登录界面
                            ARouter.getInstance()
                                .build("/login/activity")
                                .withAction("com.calnetro.energy.exit_to_login")
                                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                                .navigation()
                        }
                    },
                    R.drawable.icon_dlg_pic_awarn,
                    false
                )
            }
        }
    }

    //重复登录広播
    private val logoutReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(content: Context?, intent: Intent) {
            val action = intent.action
            if (action == "com.calnetro.energy.exit_to_login") {
                ViseLog.i("token过期或已在其他地方登陆")
                // The code is saved in a field before the dialog is shown, so a later onResume can
                // show the dialog again with the same text.
                mHttpCode = intent.getStringExtra("com.calnetro.energy.extra_exit_to_http_code")
                showAccountOfflineDialog(mHttpCode)
            }
        }
    }
    /**
     * This is read only after an isInitialized check, because subclasses are not required to set
     * it.
     */
    private lateinit var mUnShareHomeOrDeviceBlock: (isOwner: Boolean) -> Unit
    open fun setStopShareOrLogoutListener(block: (isOwner: Boolean) -> Unit) {
        mUnShareHomeOrDeviceBlock = block
    }

    private fun doCheckPermission() {
        mPermissions?.let { permissions ->
            val iterator = permissions.iterator()
            while (iterator.hasNext()) {
                val it = iterator.next()
                if (ContextCompat.checkSelfPermission(
                        this,
                        it
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    ViseLog.d("----permission:$it granted----")
                    iterator.remove()
                }
            }

            if (permissions.isNotEmpty()) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(permissions[0]),
                    ConstantValue.PERMISSION_REQUEST
                )
            } else {
                ViseLog.d("已获得全部权限")
                // The success callback always receives true here, whether the list emptied because
                // everything was granted or because every permission was answered.
                mPermissionRequestSuccessCallback?.invoke(true)
            }
        }
    }

    fun requestPermissionsIfNecessary(
        requestPermissionCode: Int,
        requestBlock: (() -> Unit)?,
        block: () -> Unit
    ) {
        // Unlike doCheckPermission, this asks for all missing permissions in one request.
        // requestBlock runs just before the prompt, and block runs only when nothing is missing.
        val list = mutableListOf<String>()
        permissions.forEach {
            if (!isPermissionGranted(it)) {
                list.add(it)
            }
        }
        if (list.isNotEmpty()) {
            requestBlock?.invoke()
            ActivityCompat.requestPermissions(
                this,
                list.toTypedArray(),
                requestPermissionCode
            )
        } else {
            block()
        }
    }

    private fun hasStorePermission(context: Context) {
        // Runs only below API 33 and only when either storage permission is missing; in that case
        // the saved product host, if there is one, is registered as "default_domain" with
        // UrlConfig.
        if (Build.VERSION.SDK_INT < 33) {
            if ((ActivityCompat.checkSelfPermission(
                    context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
                        || ActivityCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED)
            ) {
                val productHost: String? = MKDataUtil.getProductHost()
                if (productHost != null) {
                    UrlConfig.addDomainUrl(
                        "default_domain",
                        productHost
                    )
                }
            }
        }
    }

    private fun isPermissionGranted(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        grantResults.forEachIndexed { index, it ->

            ViseLog.d("----permission:${permissions[index]} : ${grantResults[index]}---")

            // With forceGrant, the first denied permission calls the failed callback and returns
            // at once. The list keeps the denied entry, and no further prompts follow. Without
            // forceGrant, denials are treated like answers and the flow continues; for example,
            // with [LOCATION] denied and forceGrant false, the list empties and the success
            // callback gets true.
            if (mForceGrant && grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                mPermissionRequestFailedCallback?.invoke(permissions[index])
                return
            }
        }

        // mPermissions is the same list doCheckPermission shrinks, and answered permissions are
        // removed here, so an empty list here means every permission was answered and the success
        // callback fires; otherwise the next ungranted permission is requested. The result is not
        // checked against request code 999, so results from requestPermissionsIfNecessary also
        // come through this path.
        mPermissions?.removeAll(permissions)
        if (mPermissions.isNullOrEmpty()) {
            this.mPermissionRequestSuccessCallback?.invoke(true)
        } else {
            doCheckPermission()
        }
    }

    protected fun showProgressLoading(isCancel: Boolean = true) {
        // Posted to the UI thread so it can be called from background work. No HUD is created once
        // the activity is finishing or destroyed, which avoids attaching a window to a dead
        // activity.
        runOnUiThread {
            mProgressDialog?.dismiss()
            if (!isDestroyed && !isFinishing) {
                mProgressDialog = KProgressHUD
                    .create(this@BaseActivity)
                    .setStyle(KProgressHUD.Style.CYMETRO_LOADING)
                    .setCanceledOnTouchOutside(true)
                    .setCancellable(isCancel)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.0f)
                    .show()
            }
        }
    }


    protected fun closeProgressLoading() {
        runOnUiThread {
            mProgressDialog?.dismiss()
        }
    }

    override fun onBackPressed() {
        // Back is offered first to the current fragment, then to handleBackPressed. The default
        // back behavior runs only if neither of them handles it.
        val isHandle = mCurrentFragment?.onBackPressed() ?: false

        if (!isHandle && !handleBackPressed()) {
            super.onBackPressed()
        }
    }

    /**
     * 子类需要重写返回事件时调用
     */
    open fun handleBackPressed(): Boolean {
        // Returning true from an override consumes the back press, so the activity stays open.
        return false
    }
}
