/*
 * Base fragment for view-binding screens: it inflates a binding (or reuses the previous one), runs
 * the subclass's initData, ties the view model's loading flag to a progress HUD, and sends back
 * presses to an optional block. When a subclass opts in, onResume takes the user through the
 * location service prompt, the Bluetooth enable prompt and the runtime permission request. A
 * polling timer then runs a stored callback once the Bluetooth and location checks pass. It also
 * offers helpers for loading dialogs, the app locale, keyboard hiding and text watchers that
 * enable buttons or show clear icons.
 */
package com.calnetro.energy.base

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.calnetro.base.storage.MKDataUtil
import com.calnetro.base.utils.HandlerUtil
import com.calnetro.base.vlog.ViseLog
import com.calnetro.ble.BleManager
import com.calnetro.energy.base.listener.OnDialogOkCancelListener
import com.calnetro.energy.base.listener.SafeClickListener
import com.calnetro.energy.base.utils.DialogUtils
import com.calnetro.energy.base.utils.PermissionUtils
import com.calnetro.energy.base.wiget.progressloading.KProgressHUD
import com.calnetro.energy.basicFrame.R
import com.calnetro.energy.customview.CustomSettingItem
import com.calnetro.energy.utils.FormatUtils
import com.calnetro.energy.utils.RxTimerUtil
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * Subclasses must supply layoutId and initData. The CoroutineScope is delegated to MainScope, so
 * coroutines launched from the fragment use the main dispatcher.
 */
abstract class BaseBindingFragment<T : ViewBinding> : Fragment(), CoroutineScope by MainScope() {



    /**
     * Holds the inflated binding. When isReuseView is true, it survives view recreation and the
     * same root is handed back by onCreateView.
     */
    open var mBaseBinding: T? = null
    /**
     * Set this in initData or earlier. observeProgressLoading runs right after initData in
     * onViewCreated, and a null value means no loading observer is attached.
     */
    open var mBaseViewModel: BaseViewModel? = null

    /**
     * Throws NullPointerException if read before onCreateView has assigned mBaseBinding.
     */
    val binding: T get() = mBaseBinding!!

    /**
     * Callback handed to the permission flow on every onResume; set through setBleHandleListener.
     */
    private var bleHandleBlock: (() -> Unit)? = null

    /**
     * When non-null, it consumes every back press handled by the callback registered in
     * onViewCreated.
     */
    private var backPressBlock: (() -> Unit)? = null

    /**
     * 检查权限定时器
     */
    private var mCheckPermissionTimerUtil: RxTimerUtil? = null
    /**
     * The dialog references are kept so that a repeat check while a dialog is still showing does
     * not stack a second copy.
     */
    private var mLocationDialog: MaterialDialog? = null
    private var mBlePermissionDialog: MaterialDialog? = null

    /**
     * Only ever set to true in this class, so the runtime permission request in
     * checkBlePermissionDialog is made at most once per fragment instance.
     */
    private var isPermissionRequesting = false

    /**
     * Two separate HUDs let the general loading indicator and the Bluetooth connecting indicator
     * be shown and closed independently.
     */
    private var mProgressDialog: KProgressHUD? = null
    private var mBleConnectDialog: KProgressHUD? = null

    // Flag for initial data load.
    var mInitialed = false
    /**
     * Resolved on first use; throws if the host activity is not an AppCompatActivity.
     */
    private val appCompatActivity: AppCompatActivity by lazy { activity as AppCompatActivity }

        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            // Example with reuse: on the first call the binding is null and gets inflated. After
            // the view is destroyed and recreated, the old root is detached and returned, and no
            // new inflation happens.
            if (isReuseView()) {
                if (mBaseBinding != null){
                    (mBaseBinding?.root?.parent as ViewGroup?)?.removeView(mBaseBinding?.root)
                    return mBaseBinding?.root
                }else{
                    mBaseBinding = bindView(inflater, container)
                }
            }else{
                // Without reuse, every view creation inflates a fresh binding.
                mBaseBinding = bindView(inflater, container)
            }
            return mBaseBinding?.root
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With view reuse, initData runs only on the first view creation and the loading observer
        // is bound to every new view; without reuse both run every time a view is created.
        if (isReuseView()) {
            if (!mInitialed){
                initData()
                mInitialed = true
            }
            observeProgressLoading()
        }else{
            initData()
            observeProgressLoading()
        }

        //返回操作。优先子类的回调
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            // With a block set, the block alone decides what happens. Otherwise this callback
            // disables itself and re-dispatches, so the next callback or the activity default
            // handles the press instead of this one again. Once disabled, it stays off for this
            // view even if a block is set later.
            override fun handleOnBackPressed() {
                if (backPressBlock != null) backPressBlock?.invoke()
                else{
                    isEnabled = false
                    requireActivity().onBackPressed()
                }
            }
        }
        // Bound to viewLifecycleOwner, so it is removed when the view is destroyed and a new one
        // is added on each onViewCreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    /**
     * 返回操作。优先子类的回调
     */
    open fun onBackPressed() = false


    override fun onResume() {
        super.onResume()

        // 检查权限
        if (isCheckBlePermission()) {
            // Without a stored block, no grantedBlock is passed, so the prompts still show but no
            // polling timer is started.
            bleHandleBlock?.let { checkBlePermissionDialog(it) } ?: checkBlePermissionDialog()
        }

        // 关闭键盘
        mBaseBinding?.root?.postDelayed({
            // The fragment may be detached during the 100 ms delay, and requireContext would then
            // throw.
            if (!isAdded)return@postDelayed
            (requireContext().getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
                mBaseBinding?.root?.windowToken,
                0
            )
        }, 100)
    }

    /**
     * 写属性失败等，重连的时候，检查权限
     */
    fun tryReConnectWhenBleException(grantedBlock: () -> Unit) {
        // Runs the block at once when Bluetooth and location already pass. Otherwise it shows the
        // prompts, and the block runs later from the polling timer.
        if (isCheckBleSearchPermission()) {
            grantedBlock()
        } else {
            checkBlePermissionDialog(grantedBlock)
        }
    }

    /**
     * 是否检查蓝牙权限
     */
    open fun isCheckBlePermission() = false

    /**
     * 是否检查地址服务
     */
    open fun isCheckLocationService() = true

    /**
     * 是否强制重用视图
     */
    open fun isReuseView() = false

    /**
     * 蓝牙权限以及开关未开启检查
     */
    @SuppressLint("MissingPermission")
    private fun checkBlePermissionDialog(grantedBlock: (() -> Unit)? = null) {
        // The three checks below are independent, so the location dialog and the Bluetooth dialog
        // can both be shown in one call. Cancelling either one finishes the host activity.
        if (!PermissionUtils.isLocationServiceEnable(requireContext())
            && (mLocationDialog == null || !mLocationDialog!!.isShowing)
            && isCheckLocationService()
        ) {
            mLocationDialog = DialogUtils.showOkCancelDialog(requireContext(),
                getString(R.string.hn_add_device_location_permissions),
                getString(R.string.hn_common_cancel),
                getString(R.string.hn_common_ok),
                object : OnDialogOkCancelListener {
                    override fun cancelClick() {
                        appCompatActivity.finish()
                    }

                    override fun okClick() {
                        // The polling starts before leaving for settings, so the block runs once
                        // the user comes back with the service on.
                        grantedBlock?.let { checkPermissionTimer(it) }
                        PermissionUtils.gotoOpenLocationServiceSetting(appCompatActivity, 0)
                    }

                })
        }


        // 蓝牙未开启提示
        if (!BleManager.isBleEnable()
            && (mBlePermissionDialog == null || !mBlePermissionDialog!!.isShowing)
        ) {
            mBlePermissionDialog = DialogUtils.showOkCancelDialog(requireContext(),
                getString(R.string.hn_add_turn_on_ble_tips),
                getString(R.string.hn_common_cancel),
                getString(R.string.hn_add_turn_it_on_tips),
                object : OnDialogOkCancelListener {
                    override fun cancelClick() {
                        appCompatActivity.finish()
                    }

                    override fun okClick() {
                        // The timer starts even if the early return below is taken, so it keeps
                        // polling in that case.
                        grantedBlock?.let { checkPermissionTimer(it) };
                        val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                        // From API 31, ACTION_REQUEST_ENABLE needs BLUETOOTH_CONNECT. Without that
                        // grant, the method only logs and returns.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            if (ActivityCompat.checkSelfPermission(
                                    requireActivity(),
                                    Manifest.permission.BLUETOOTH_CONNECT
                                )
                                != PackageManager.PERMISSION_GRANTED
                            ) {
                                ViseLog.i("没有BLUETOOTH_CONNECT权限");
                                return;
                            }
                        }
                        // The result is not read here; the polling timer notices when Bluetooth is
                        // turned on.
                        startActivityForResult(enableBtIntent, 1)
                    }

                })
        }
        // 未授权弹出权限申请框
        if (!isPermissionRequesting) {
            // If granted, polling starts for grantedBlock. If denied, the host activity is
            // finished.
            PermissionUtils.checkBluetoothPermissions(this, {
                grantedBlock?.let { checkPermissionTimer(it) };
            }, {
                appCompatActivity.finish();
                ViseLog.i("用户拒绝授权");
            })
            isPermissionRequesting = true;
        }
    }

    /**
     * 检查权限定时器
     */
    private fun checkPermissionTimer(grantedBlock: (() -> Unit)? = null) {
        // The previous timer is cancelled first, so only one timer polls at a time even if several
        // dialogs call this.
        mCheckPermissionTimerUtil?.cancel()
        mCheckPermissionTimerUtil = null;
        mCheckPermissionTimerUtil = RxTimerUtil();
        // Each tick re-checks isCheckBleSearchPermission. The first true result runs the block
        // once and cancels the timer; otherwise it keeps ticking until onDestroy.
        mCheckPermissionTimerUtil?.interval(3000, object : RxTimerUtil.IRxNext {
            override fun doNext(number: Long) {
                ViseLog.e("检查蓝牙权限是否通过 ${isCheckBleSearchPermission()}")
                if (isCheckBleSearchPermission()) {
                    grantedBlock?.invoke()
                    mCheckPermissionTimerUtil?.cancel()
                }

            }
        })
    }

    /**
     * 检查蓝牙地址权限是否获取
     */
    fun isCheckBleSearchPermission()
            : Boolean {
        // Reads only the Bluetooth adapter state and the location service state. Bluetooth on with
        // location on gives true. Bluetooth on with location off gives true only when
        // isCheckLocationService is false. Bluetooth off always gives false.
        if (BleManager.isBleEnable() && PermissionUtils.isLocationServiceEnable(requireContext())) {
            return true;
        }
        return !isCheckLocationService() && BleManager.isBleEnable()
    }

    /**
     * The stored block is reused on every later onResume while isCheckBleSearchPermission is
     * enabled.
     */
    fun setBleHandleListener(block: () -> Unit) {
        bleHandleBlock = block
    }
    fun setBackPressedListener(block: () -> Unit) {
        backPressBlock = block
    }

    /**
     * 显示加载框
     */
    fun showProgressLoading(isCancel: Boolean = true) {
        try {
            HandlerUtil.runOnUiThread {
                // Any earlier HUD is dismissed before the field is replaced, so a repeated call
                // does not leave an unreferenced dialog on screen.
                mProgressDialog?.dismiss()
                mProgressDialog = KProgressHUD.create(appCompatActivity)
                    .setStyle(KProgressHUD.Style.CYMETRO_LOADING)
                    .setCancellable(isCancel)
                    .setCanceledOnTouchOutside(false)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.0f)
                    .show()
                mProgressDialog?.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showBleConnectingLoading(isCancel: Boolean = true) {
        try {
            HandlerUtil.runOnUiThread {
                mBleConnectDialog?.dismiss()
                // Same as showProgressLoading, but with the BLE_CONNECTING style and the
                // fragment's context.
                mBleConnectDialog = KProgressHUD.create(requireContext())
                    .setStyle(KProgressHUD.Style.BLE_CONNECTING)
                    .setCancellable(isCancel)
                    .setCanceledOnTouchOutside(false)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.0f)
                    .show()
                mBleConnectDialog?.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Applies the stored language, or the device locale's language when the stored setting is
     * empty, to the shared Resources configuration. Strings loaded afterwards use it, while views
     * already inflated keep their text.
     */
    open fun initAppLanguage(){
        var setLang =  MKDataUtil.getSettingLanguage()
        if (setLang == "")setLang = Locale.getDefault().getLanguage();
        val locale = Locale(setLang.toString());
        val config: Configuration = resources.configuration
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.displayMetrics);
    }

    fun closeBleConnectingLoading() {
        // Only dismisses the dialog. The reference is kept, and the next show call dismisses it
        // again before creating a new one.
        mBleConnectDialog?.let {
            try {
                HandlerUtil.runOnUiThread {
                    it.dismiss()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    fun closeProgressLoading() {
        mProgressDialog?.let {
            try {
                HandlerUtil.runOnUiThread {
                    it.dismiss()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Closes both HUDs so neither stays on screen once the fragment leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        closeProgressLoading()
        closeBleConnectingLoading()
    }

    /**
     * 绑定视图
     */
    open fun bindView(inflater: LayoutInflater, container: ViewGroup?): T {
        // The root is inflated with attachToParent false because the fragment manager attaches it.
        // The cast to T is unchecked, so a subclass whose T is not the data binding generated for
        // layoutId must override this method.
        return DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId(), container, false) as T
    }

    /**
     * 观察progressLoading
     */
    private fun observeProgressLoading() {
        // The observer follows the view lifecycle: true shows the progress HUD and false closes
        // it.
        mBaseViewModel?.let {
            /*显示或隐藏等待框*/
            it.isLoadingProgress.observe(viewLifecycleOwner, { b ->
                if (b) {
                    showProgressLoading()
                } else {
                    closeProgressLoading()
                }
            })
        }
    }

    /**
     * Called from onViewCreated on every view creation, or only on the first one when isReuseView
     * is true.
     */
    abstract fun initData()

    @LayoutRes
    abstract fun layoutId(): Int

    fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
        // Every click on the receiver is routed through SafeClickListener before onSafeClick is
        // invoked.
        val safeClickListener = SafeClickListener {
            onSafeClick(it)
        }
        setOnClickListener(safeClickListener)
    }

    /**
     * editText监听
     */
    fun addEtChangedHideErrorHintListener(
        textView: TextView?,
        editOne: EditText? = null,
        editTwo: EditText? = null,
        editThree: EditText? = null,
        button: Button? = null,
        b: Boolean? = null,
        tvTwo: TextView? = null,
        isEmail: Boolean? = false
    ) {
        // One watcher is shared by all three fields, so an edit to any of them recomputes the
        // button state from all three.
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Any edit clears the hint text shown in textView.
                textView?.text = ""
            }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }


            override fun afterTextChanged(p0: Editable?) {
                // A null EditText yields the string "null", which counts as filled. Example: with
                // only editOne given in email mode, the button is enabled exactly when editOne
                // holds a valid email.
                if (isEmail == true){
                    button?.isEnabled = (FormatUtils.isEmail(editOne?.text.toString().trim())
                            && !TextUtils.isEmpty(editTwo?.text.toString().trim())
                            && !TextUtils.isEmpty(editThree?.text.toString().trim()))
                }else{
                    button?.isEnabled = (!TextUtils.isEmpty(editOne?.text.toString().trim())
                            && !TextUtils.isEmpty(editTwo?.text.toString().trim())
                            && !TextUtils.isEmpty(editThree?.text.toString().trim()))
                }


                // When b is true, this overrides the result above: the button then depends only on
                // editOne being non-blank.
                if (b==true){
                    button?.isEnabled = !TextUtils.isEmpty(editOne?.text.toString().trim())
                }

                // tvTwo is enabled and recoloured based on editOne alone, whatever the other
                // fields hold.
                if (!TextUtils.isEmpty(editOne?.text.toString().trim())){
                    tvTwo?.run {
                        isEnabled = true
                        setTextColor(ContextCompat.getColor(this.context, R.color.text_special_color))
                    }
                }else{
                    tvTwo?.run {
                        isEnabled = false
                        setTextColor(ContextCompat.getColor(this.context, R.color.text_main_body_color))
                    }
                }

            }
        }

        editOne?.addTextChangedListener(textWatcher)
        editTwo?.addTextChangedListener(textWatcher)
        editThree?.addTextChangedListener(textWatcher)
    }


    fun addFeedbackChangedHideErrorHintListener(
        textView: TextView?,
        editOne: EditText? = null,
        editTwo: EditText? = null,
        editThree: EditText? = null,
        customSettingItem: CustomSettingItem? = null,
        button: Button? = null
    ) {
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                textView?.text = ""
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // Unlike the watcher above, customSettingItem must be given and have non-empty
                // right text. If customSettingItem is null, the chain yields null, isNullOrEmpty
                // is true, and the button stays disabled.
                button?.isEnabled = (!TextUtils.isEmpty(editOne?.text.toString().trim())
                        && !TextUtils.isEmpty(editTwo?.text.toString().trim())
                        && !TextUtils.isEmpty(editThree?.text.toString().trim())
                        && !customSettingItem?.getRightText().isNullOrEmpty())
            }
        }

        editOne?.addTextChangedListener(textWatcher)
        editTwo?.addTextChangedListener(textWatcher)
        editThree?.addTextChangedListener(textWatcher)
    }

    /**
     * editText点击事件监听
     */
    fun addPwdEtClearListener(
        ivClearOne: ImageView?,
        ivClearTwo: ImageView?,
        etPwdOne: EditText? = null,
        etPwdTwo: EditText? = null,
        ivClearThree: ImageView? = null,
        etPwdThree: EditText? = null
    ) {
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
            override fun afterTextChanged(p0: Editable?) {
                // Each clear icon is visible only while its own field holds text. When an EditText
                // is null, its icon is hidden on every change.
                if (etPwdOne != null && etPwdOne.length() > 0 && etPwdOne?.text != null && !etPwdOne.text.equals("") ) {
                    ivClearOne?.visibility = View.VISIBLE
                }else{
                    ivClearOne?.visibility = View.GONE
                }
                if (etPwdTwo != null && etPwdTwo.length() > 0 && etPwdTwo?.text != null && !etPwdTwo.text.equals("") ) {
                    ivClearTwo?.visibility = View.VISIBLE
                }else{
                    ivClearTwo?.visibility = View.GONE
                }
                if (etPwdThree != null && etPwdThree.length() > 0 && etPwdThree?.text != null && !etPwdThree.text.equals("") ) {
                    ivClearThree?.visibility = View.VISIBLE
                }else{
                    ivClearThree?.visibility = View.GONE
                }
            }
        }

        ivClearOne?.setSafeOnClickListener {
            // Setting the text to null triggers the watcher, which then hides this icon.
            etPwdOne?.setText(null)
        }
        ivClearTwo?.setSafeOnClickListener {
            etPwdTwo?.setText(null)
        }
        ivClearThree?.setSafeOnClickListener {
            etPwdThree?.setText(null)
        }


        etPwdOne?.addTextChangedListener(textWatcher)
        etPwdTwo?.addTextChangedListener(textWatcher)
        etPwdThree?.addTextChangedListener(textWatcher)
    }


    /**
     * 隐藏软键盘
     */
    fun hidSoftInput(view: View) {
        // For an EditText, this replaces any existing focus listener and hides the keyboard when
        // the field loses focus.
        if (view is EditText){
            view.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                //失去焦点
                if (!hasFocus) {
                    val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    imm?.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        }else{
            // For any other view, this sets a click listener that hides the keyboard and clears
            // focus on the clicked view itself.
            view.setSafeOnClickListener {
                val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(view.windowToken, 0)
                view.clearFocus()
            }
        }

    }

    /**
     * Same as hidSoftInput(view), called on the view itself.
     */
    @JvmName("hidSoftInputOfView")
    fun View.hidSoftInput() = hidSoftInput(this)

    override fun onDestroy() {
        // Cancelling here stops later ticks from calling requireContext on a detached fragment,
        // which would throw, and from running the granted block after destroy.
        mCheckPermissionTimerUtil?.cancel()
        mCheckPermissionTimerUtil = null
        super.onDestroy()
    }

}
