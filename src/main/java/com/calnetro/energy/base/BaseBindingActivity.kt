/*
 * Base activity that inflates its layout through data binding and adds shared screen behaviour:
 * app language, a popup when the network drops, a forced re-login dialog, permission requests
 * chained one at a time, a loading HUD and back-press delegation. A subclass must call
 * setMyContentView before it reads binding or the toolbar views, because that call sets the
 * binding and then runs its initData. onCreate registers the activity with NetworkMonitorManager,
 * which calls onNetWorkStateChange, and onDestroy unregisters it. The logout receiver is
 * registered in onResume and removed in onPause, so it only hears broadcasts while the screen is
 * resumed. The activity is also a CoroutineScope that delegates to MainScope().
 */
package com.calnetro.energy.base

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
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
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import java.util.Locale

/**
 * T is the binding type that setMyContentView casts the inflated binding to, so it must be the
 * generated binding class of the layout passed there.
 */
abstract class BaseBindingActivity<T : ViewBinding> : AppCompatActivity(), CoroutineScope by MainScope() {
    /**
     * Called by setMyContentView after the binding is set and the per-screen flags are reset, so
     * implementations can use binding and may change those flags here.
     */
    abstract fun initData()
    /**
     * The list that requestPermissionsIfNecessary checks; while it stays empty, that method runs
     * its block at once.
     */
    var permissions: List<String> = ArrayList()
    /**
     * Consulted by onBackPressed after the current fragment; returning true consumes the press and
     * skips the default handling.
     */
    open fun handleBackPressed(): Boolean {
        return false
    }

    private var mCurrentFragment: BaseFragment? = null
    private var _binding: T? = null
    /**
     * Throws NullPointerException if read before setMyContentView has run.
     */
    val binding: T get() = _binding!!
    private var mDeviceId: String? = null  //设备Id
    /**
     * When false, showAccountOfflineDialog shows nothing; setMyContentView sets it back to true.
     */
    private var mIsDialogShow = true //token是否失效Dialog是否显示
    private var mProgressDialog: KProgressHUD? = null
    private var mUnShareHomeOrDeviceBlock: ((isOwnerReset: Boolean) -> Unit)? = null
    private var mUnShareHomeOrDeviceModel: UnShareHomeOrDeviceModel? = null
    /**
     * Set when the offline dialog is shown and cleared only by its OK button, so onResume shows
     * the dialog again if the user left without confirming.
     */
    private var mIsShowOffLineDialog: Boolean = false   // 账号下线弹窗是否待显示
    private var mIsShowUnShareHomeOrDeviceDialog = false // 被共享弹窗是否已显示
    /**
     * Kept so that a second logout broadcast does not open another dialog while this one is
     * showing.
     */
    private var mGlobalDialog: MaterialDialog? = null
    /**
     * Last code received from the logout broadcast, reused when onResume shows the dialog again.
     */
    private var mHttpCode: String? = null
    private var mPopDropDownView:View ?= null
    /**
     * showNoNetPopWindow does nothing unless a subclass opts in through
     * isShowNoNetPopupWindow(true); setMyContentView resets this to false.
     */
    private var mIsShowNoNetPop = false


    @Suppress("UNCHECKED_CAST")
    fun setMyContentView(layoutResID: Int) {
        // Because T is erased, this cast is not checked at runtime; a wrong T only fails later,
        // where binding is used as its concrete type.
        _binding = DataBindingUtil.setContentView<ViewDataBinding>(this, layoutResID) as T
        window.navigationBarColor = ContextCompat.getColor(this, R.color.app_background_color)
        mDeviceId = null
        mIsDialogShow = true
        mIsShowNoNetPop = false
        initData()
        hasStorePermission(this)
        WindowCompat.setDecorFitsSystemWindows(window, false) //此方法可以让内容界面延伸到System Bar下（全面屏手势）
        window.statusBarColor = Color.TRANSPARENT

    }

    /**
     * Runs on every onResume. If there is no network, it waits 3000 ms and then uses whichever
     * activity is on top of the stack at that moment, since the user may have navigated during the
     * delay. WebViewActivity has its own branch; any other top activity is used only if it is a
     * BaseBindingActivity.
     */
    private fun checkNetLink(){
        val networkState = NetworkStateUtils.getNetworkState(BaseApplication.mAppContext)
        if (networkState == NetworkState.NONE){
            HandlerUtil.runOnUiThreadDelay({
                val currentActivity = ActivityStackManager.getStackTopActivity()
                if (currentActivity is WebViewActivity){
                    currentActivity.showNoNetPopWindow()
                }else {
                    (currentActivity as? BaseBindingActivity<*>)?.showNoNetPopWindow()
                }
            }, 3000)
        }
    }

    /**
     * Looked up on first access and cached by lazy, so the first access must come after
     * setMyContentView; otherwise the null from findViewById is what gets cached.
     */
    val commonToolbar by lazy {
        findViewById<Toolbar>(R.id.tbCommonToolbar)
    }
    val toolbarTitle by lazy {
        findViewById<TextView>(R.id.tvToolbarTitle)
    }
    val toolbarRightIcon by lazy {
        findViewById<ImageView>(R.id.ivToolbarRightIcon)
    }
    val toolbarRightTitle by lazy {
        findViewById<TextView>(R.id.tvToolbarRightContent)
    }
    val toolbarLeftIcon by lazy {
        findViewById<ImageView>(R.id.ivToolbarLeftIcon)
    }
    val toolbarRightSubIcon by lazy {
        findViewById<ImageView>(R.id.ivToolbarRightSubIcon)
    }
    val toolbarLeftSubTitle by lazy {
        findViewById<TextView>(R.id.tvToolbarTitleLeft)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied in onCreate, before a subclass calls setMyContentView, so the inflated layout
        // and getString use the chosen language.
        initAppLanguage()
        NetworkMonitorManager.getInstance().register(this)
    }

    /**
     * 初始化当前Activity的语言
     */
    open fun initAppLanguage() {
        var languageToLoad: String? = MKDataUtil.getSettingLanguage()
        // An empty stored setting means follow the device's default language.
        if (languageToLoad == "") {
            languageToLoad = Locale.getDefault().language
        }
        val locale = Locale(languageToLoad.toString())
        val resources: Resources = resources
        val config: Configuration = resources.configuration
        config.setLocale(locale)
        // Updates this activity's Resources in place. Only a language is set, so the country part
        // of the device locale is not kept.
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    override fun onDestroy() {
        super.onDestroy()
        NetworkMonitorManager.getInstance().unregister(this)
    }

    /**
     * 监听网络状态变化，手动监听
     */
    @NetworkMonitor
    open fun onNetWorkStateChange(networkState: NetworkState) {
        ViseLog.i("onNetWorkStateChange  networkState = $networkState")
        when (networkState) {
            NetworkState.NONE -> {
                ViseLog.i("NetworkState.NONE")
                val currentActivity = ActivityStackManager.getStackTopActivity()
                (currentActivity as? BaseBindingActivity<*>)?.showNoNetPopWindow()
            }
            NetworkState.CELLULAR, NetworkState.WIFI -> {
                ViseLog.i("NetworkState.CELLULAR")
                val currentActivity = ActivityStackManager.getStackTopActivity()
                (currentActivity as? BaseBindingActivity<*>)?.dismissNoNetPopWindow()
            }
            else -> {}
        }
    }

    private var mPopWindow : PopupWindow ?= null
    /**
     * Returns early unless the screen opted in and no popup is already showing, so repeated NONE
     * events and the delayed check in checkNetLink never stack popups. The popup's OK button opens
     * the system Wi-Fi settings.
     */
    open fun showNoNetPopWindow(){
        ViseLog.i("mIsShowNoNetPop = $mIsShowNoNetPop")
        if (!mIsShowNoNetPop){
            return
        }
        if (mPopWindow?.isShowing == true){
            return
        }
        // Anchor set through setPopDropDownView, falling back to the common toolbar when none was
        // set.
        val dropDownView = mPopDropDownView ?: findViewById<View>(R.id.tbCommonToolbar)
        mPopWindow = PopupWindowUtils.showNoNetPopupWindow(this,dropDownView,object : OnDialogOkListener {
            override fun okClick() {
                ViseLog.i("点击跳转到设置")
                val intent = Intent("android.settings.WIFI_SETTINGS")
                startActivity(intent)
            }
        })
    }
    open fun setPopDropDownView(dropDownView: View ?){
        mPopDropDownView = dropDownView
    }

    open fun dismissNoNetPopWindow(){
        // Keeps the reference; once dismissed, isShowing is false, so the next showNoNetPopWindow
        // creates a new popup.
        mPopWindow?.dismiss()
    }
    open fun isShowNoNetPopupWindow(isShow : Boolean){
        ViseLog.i("isShowNoNetPopupWindow isShow = $isShow")
        mIsShowNoNetPop = isShow
    }


    /**
     * The ActionBar title is emptied and hidden, and the home button is enabled with the up arrow
     * shown.
     */
    open fun initToolBar(mToolbar: Toolbar?) {
        mToolbar?.title = ""
        setSupportActionBar(mToolbar) //将toolbar设置为ActionBar
        supportActionBar?.setDisplayShowTitleEnabled(false) //不显示原有标题
        supportActionBar?.setHomeButtonEnabled(true);
        supportActionBar?.setDisplayHomeAsUpEnabled(true);
    }

    open fun setDeviceID(id: String) {
        mDeviceId = id
    }

    /**
     * Pass false on screens that must not show the account-offline dialog.
     */
    open fun setDialogShow(isShow: Boolean) {
        mIsDialogShow = isShow
    }

    // 自定义反馈按钮
    fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
        val safeClickListener = SafeClickListener {
            onSafeClick(it)
        }

        setOnClickListener(safeClickListener)
    }

    /**
     * Opens this app's details page in system settings, addressed by a package: URI of the current
     * package name.
     */
    fun gotoSetPermission() {
        val intent = Intent()
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        val uri = Uri.fromParts("package", getPackageName(), null)
        intent.data = uri
        startActivity(intent)
    }

    //隐藏键盘
    fun hidSoftInput(view: View) {
        // Does not hide the keyboard now. It replaces the view's click listener, so each later tap
        // on view hides the keyboard shown for that view's window.
        view.setSafeOnClickListener {
            ViseLog.d("点击")
            val service = getSystemService(Context.INPUT_METHOD_SERVICE)
            // The safe check leaves the manager null instead of throwing if the service is not an
            // InputMethodManager.
            val inputMethodManager = if (service is InputMethodManager) service else null
            inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * State of the checkPermission run in progress. A new call overwrites all four fields, so
     * overlapping runs share the latest callbacks.
     */
    private var mPermissions: MutableList<String>? = null
    private var mPermissionRequestSuccessCallback: ((isGranted: Boolean) -> Unit)? = null
    private var mPermissionRequestFailedCallback: ((permission: String) -> Unit)? = null
    private var mForceGrant = false


    /**
     * 申请权限
     * @param forceGrant 是否强制授权
     * @param permissions 要申请的权限(允许不止一个)
     * @param permissionRequestSuccessCallback 权限授权成功回调
     * @param permissionRequestFailedCallback 权限授权失败回调
     */
    fun checkPermission(forceGrant: Boolean, permissions: List<String>, permissionRequestSuccessCallback: (isGranted: Boolean) -> Unit, permissionRequestFailedCallback: (permission: String) -> Unit) {
        permissions.forEach {
            ViseLog.d("---checkPermission:$it----")
        }
        mForceGrant = forceGrant
        // The caller's list is copied into a mutable list, since doCheckPermission removes granted
        // entries from it.
        mPermissions = permissions.toMutableList()
        mPermissionRequestSuccessCallback = permissionRequestSuccessCallback
        mPermissionRequestFailedCallback = permissionRequestFailedCallback
        // Worked case: [CAMERA, RECORD_AUDIO] with CAMERA already granted shrinks to
        // [RECORD_AUDIO] and one dialog appears; once the result arrives as granted,
        // doCheckPermission removes it, the list is empty and the success callback gets true.
        doCheckPermission()
    }

    override fun onResume() {
        super.onResume()
        registerLogout()
        // The offline state is kept per activity, so a user who left this screen without pressing
        // OK sees the dialog again on return.
        if (mIsShowOffLineDialog) {
            showAccountOfflineDialog(mHttpCode)
        }
        checkNetLink()
    }

    override fun onPause() {
        super.onPause()
        try {
            // unregisterReceiver throws if the receiver is not registered; the exception is caught
            // and ignored here.
            unregisterReceiver(logoutReceiver)
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * 注册退出登录广播
     */
    private fun registerLogout() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.calnetro.energy.exit_to_login")
        // RECEIVER_NOT_EXPORTED means only broadcasts sent from inside this app reach the
        // receiver.
        registerReceiver(logoutReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
    }

    /**
     * The block is called with false just before the account-offline dialog is shown.
     */
    open fun setStopShareOrLogoutListener(block: (isOwnerReset: Boolean) -> Unit){
        mUnShareHomeOrDeviceBlock = block
    }

    private val logoutReceiver = object : BroadcastReceiver() {
        override fun onReceive(content: Context?, intent: Intent) {
            if (intent.action == "com.calnetro.energy.exit_to_login") {
                ViseLog.i("token过期或已在其他地方登陆")
                val httpCode = intent.getStringExtra("com.calnetro.energy.extra_exit_to_http_code")
                // The code is stored so that onResume can show the same text if the screen is left
                // before OK is pressed.
                mHttpCode = httpCode
                showAccountOfflineDialog(httpCode)
            }
        }
    }

    private fun showAccountOfflineDialog(code: String?) {
        var tipContent = getString(R.string.hn_login_tip_login_expired)
        // A code of "A0231" selects the offline tip; any other code, including null, keeps the
        // login-expired text.
        if (code == "A0231") {
            tipContent = getString(R.string.hn_login_account_offline_tips)
        }
        if (mIsDialogShow) {
            if ((mGlobalDialog == null || !mGlobalDialog!!.isShowing)) {
                mUnShareHomeOrDeviceBlock?.invoke(false)
                mIsShowOffLineDialog = true
                BaseApplication.mAppContext.disConnectMqtt() // 断开mqtt链接
                // The dialog is attached to the activity currently on top of the stack, which may
                // not be this one.
                val context = ActivityStackManager.requireStackTopActivity()
                val okBtnDesc = getString(R.string.hn_common_ok)
                mGlobalDialog = DialogUtils.showOkDialog(context, tipContent, okBtnDesc, object : OnDialogOkListener {
                    override fun okClick() {
                        // After the account data is cleared, the login route is opened with
                        // NEW_TASK and CLEAR_TASK, which removes every activity in the current
                        // task.
                        AppUtil.clearAccountInfo()
                        mIsShowOffLineDialog = false
                        ARouter.getInstance().build("/login/activity").withAction("com.calnetro.energy.exit_to_login").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation()
                    }
                }, R.drawable.icon_dlg_pic_awarn, false)
            }
        }
    }

    private fun doCheckPermission() {
        mPermissions?.let {
            // Granted permissions are removed through the iterator, so the stored copy of the
            // list shrinks. A list that is empty or fully granted goes straight
            // to the success callback with true.
            val iterator = it.iterator()
            //移除已授权的权限
            while (iterator.hasNext()) {
                val permission = iterator.next()
                if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                    ViseLog.d("----permission:$permission granted----")
                    iterator.remove()
                }
            }
            if (it.isNotEmpty()) {
                // Only the first missing permission is requested. The rest wait until
                // onRequestPermissionsResult calls back into doCheckPermission.
                ActivityCompat.requestPermissions(this, arrayOf(it[0]), ConstantValue.PERMISSION_REQUEST)
            } else {
                ViseLog.d("已获得全部权限")
                mPermissionRequestSuccessCallback?.invoke(true)
            }
        }
    }

    /**
     * Request permission if necessary
     *
     * @param requestPermissionCode Request permissions result code
     * @param requestBlock An action before requesting permissions
     * @param block An action when needed permissions are granted
     */
    fun requestPermissionsIfNecessary(
            requestPermissionCode: Int,
            requestBlock: (() -> Unit)?,
            block: () -> Unit
    ) {
        // Unlike checkPermission, this asks for all missing entries of permissions in one dialog
        // and leaves the result to the caller, which tells it apart by requestPermissionCode.
        // block runs only when nothing is missing.
        val requestPermissions = arrayListOf<String>()

        for (permission in permissions){
            if (!isPermissionGranted(permission)){
                requestPermissions.add(permission)
            }
        }

        if (requestPermissions.isNotEmpty()){
            requestBlock?.invoke()
            ActivityCompat.requestPermissions(this, requestPermissions.toTypedArray(), requestPermissionCode)

        }else{
            block.invoke()
        }

    }

    /**
     * 判断是否拥有存储权限，没有时启用默认的地址
     *
     * @param context
     */
    private fun hasStorePermission(context: Context) {
        // Only below Android 13: if either storage permission is missing, the stored product host
        // is registered under "default_domain" in UrlConfig.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if ((ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED)
                    || (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED)

            ) {
                val getProductHost = MKDataUtil.getProductHost()
                getProductHost?.let {
                    UrlConfig.addDomainUrl("default_domain", getProductHost)
                }
            }
        }
    }


    /**
     * 判断权限是否存在
     * @return true —— 已经申请允许此权限 <br></br> false —— 拒绝申请次权限
     */
    private fun isPermissionGranted(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        for (i in grantResults.indices) {
            ViseLog.d("----permission:" + permissions[i] + " : " + grantResults[i] + "---")
            // The failure callback fires only when forceGrant was set. Otherwise a denied
            // permission is dropped and the next permission is still requested.
            if (mForceGrant && grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                mPermissionRequestFailedCallback?.invoke(permissions[i])
                return
            }
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                // A denied permission is removed so it is not asked again. Worked case: [A, B]
                // with A denied and forceGrant off becomes [B], so B is requested next; if B is
                // granted, the list empties and success fires with true even though A was denied.
                mPermissions?.remove(permissions[i])
            }
        }

        mPermissions.let {
            // An empty list ends the run with true; if checkPermission has not run, both the list
            // and the callback are null, so nothing is called.
            if (it.isNullOrEmpty()) {
                mPermissionRequestSuccessCallback?.invoke(true)
            } else {
                doCheckPermission()
            }
        }

    }

    /**
     * 显示全局加载状态框，取消加载状态后记得关闭；
     * @param isCancel ： 是否可手动取消； true: 手动可取消；false：手动不可取消
     */
    protected fun showProgressLoading(isCancel: Boolean = true) {
        // Posted to the UI thread so it can be called from background work. Any previous HUD is
        // dismissed first so they never stack, and none is created once the activity is finishing
        // or destroyed.
        runOnUiThread {
            mProgressDialog?.let {
                it.dismiss()
            }
            if (isDestroyed || isFinishing) {
                return@runOnUiThread
            }
            mProgressDialog = KProgressHUD.create(this).setStyle(KProgressHUD.Style.CYMETRO_LOADING)// 样式
                .setCanceledOnTouchOutside(true)
                .setCancellable(isCancel) // 允许返回取消加载状态
                .setAnimationSpeed(2)
                .setDimAmount(0f) // 不设置背景遮罩
                .show()
        }

    }

    /**
     * 关闭加载状态弹窗
     */
    protected fun closeProgressLoading() {
        runOnUiThread {
            // Keeps the reference; the next showProgressLoading dismisses it again before
            // replacing it.
            mProgressDialog?.let {
                it.dismiss()
            }
        }
    }

    override fun onBackPressed() {
        // Back presses go to the current fragment first, then to handleBackPressed, and only then
        // to the default handling.
        if (mCurrentFragment?.onBackPressed() == true) {
            return
        }
        if (handleBackPressed()) {
            return
        }
        super.onBackPressed()
    }

}
