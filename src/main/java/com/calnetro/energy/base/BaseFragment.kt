/*
 * Provides a shared base for fragments that inflate a data-binding layout, can keep that layout
 * across view recreations, and make Bluetooth work wait until the Bluetooth adapter, the location
 * service and runtime permissions are ready. onCreateView builds or reuses the binding,
 * onViewCreated runs initData and subscribes to the view model's loading flag, and onResume
 * re-runs the permission dialogs when a subclass asks for it. When the user confirms a dialog, a
 * 3-second polling timer checks until Bluetooth, and location if required, are on, then runs the
 * stored callback. It also offers text-watcher helpers that enable buttons or show clear icons,
 * keyboard-hiding helpers, and two progress overlays that onPause closes.
 */
package com.calnetro.energy.base

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.PackageManager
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
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

@SuppressLint("Registered")
abstract class BaseFragment : Fragment(),  CoroutineScope by MainScope() {

    /**
     * Evaluated on first use, which happens in dialog callbacks, the permission-denied callback
     * and showProgressLoading; the cast throws if the host activity is not an AppCompatActivity.
     */
    private val appCompatActivity: AppCompatActivity by lazy { activity as AppCompatActivity}
    /**
     * Subclasses must assign this before onViewCreated so observeProgressLoading can find it;
     * while it is null, no loading overlay is driven by the view model.
     */
    open var mBaseViewModel: BaseViewModel? = null
    /**
     * Holds the inflated binding; in reuse mode it survives view destruction and is handed back by
     * onCreateView, and it is unbound in onDestroy.
     */
    open var mBaseBinding: ViewDataBinding? = null
    /**
     * Set through setBleHandleListener; onResume passes it to the permission check so it runs once
     * Bluetooth and location are ready.
     */
    private var bleHandleBlock:(()->Unit)? = null
    private var mLocationDialog: MaterialDialog? = null
    private var mBlePermissionDialog: MaterialDialog? = null
    private var mProgressDialog: KProgressHUD? = null
    private var mBleConnectDialog: KProgressHUD? = null
    /**
     * Set after the first initData in reuse mode, so a reused binding is not initialised twice.
     */
    var mInitialed = false
    /**
     * Set after the first runtime permission request and never cleared in this class, so each
     * fragment instance asks for Bluetooth permissions at most once.
     */
    private var isPermissionRequesting:Boolean = false
    /**
     * Only one polling timer is referenced at a time; checkPermissionTimer replaces it and
     * onDestroy cancels it.
     */
    private var mCheckPermissionTimerUtil:RxTimerUtil?=null
    /**
     * 是否复用视图
     */
    open fun isReuseView():Boolean {
        // Returning true keeps the binding and its views across onCreateView calls instead of
        // inflating again.
        return false
    }

    /**
     * 权限检测相关 (蓝牙和定位的检测相关属性)
     */
    open fun isCheckLocationService():Boolean = true
    /**
     * When true, every onResume runs the Bluetooth and location checks.
     */
    open fun isCheckBlePermission():Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A View can have only one parent, so a reused root is detached from its old parent before
        // being returned for the new container.
        mBaseBinding = if(isReuseView()){
            if(mBaseBinding != null){
                (mBaseBinding?.root?.parent as ViewGroup?)?.removeView(mBaseBinding?.root)
                return mBaseBinding?.root
            }else{
                bindView(inflater, container)
            }
        }else{
            bindView(inflater, container)
        }
        return mBaseBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // In reuse mode initData and the loading observer run only for the first view; otherwise
        // they run for every newly created view.
        if(isReuseView()){
            if(!mInitialed){
                initData()
                observeProgressLoading()
                mInitialed = true
            }
        }else{
            initData()
            observeProgressLoading()
        }
    }

    @SuppressLint("CheckResult")
    override fun onResume() {
        super.onResume()
        if(isCheckBlePermission()){
            if(bleHandleBlock != null){
                // Passing the stored callback means it will run after the user enables the missing
                // services.
                checkBlePermissionDialog(bleHandleBlock)
            }else{
                checkBlePermissionDialog()
            }
        }
        // Hides the keyboard 100 ms after resuming; the isAdded check prevents requireContext from
        // throwing if the fragment was detached in the meantime.
        mBaseBinding?.root?.postDelayed({
            if (isAdded) {
                val imm = requireContext().getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(
                    mBaseBinding?.root?.windowToken,
                    0
                )
            }
        }, 100)

    }

    /**
     * 蓝牙异常时尝试重连，权限不满足时先检查权限
     */
    fun tryReConnectWhenBleException(grantedBlock: () -> Unit){
        // Runs the action at once if Bluetooth and (when required) location are already on;
        // otherwise it shows the dialogs and defers it until polling sees them on.
        if(isCheckBleSearchPermission()){
            grantedBlock.invoke()
        }else{
            checkBlePermissionDialog(grantedBlock = grantedBlock)
        }
    }

    /**
     * 检查权限
     */
    private fun checkBlePermissionDialog(grantedBlock: (() -> Unit)? = null){
        // Three independent checks follow, and each can show its own dialog in the same pass; a
        // dialog is recreated only when none of that kind is currently showing.
        val context = requireContext()
        val locationIsEnable = PermissionUtils.isLocationServiceEnable(context)
        // Shown only when location is off and the subclass requires it; cancelling finishes the
        // whole activity.
        if (!locationIsEnable && ((mLocationDialog == null) || !(mLocationDialog?.isShowing ?: false)) && isCheckLocationService()) {
            mLocationDialog = DialogUtils.showOkCancelDialog(
                context,
                getString(R.string.hn_add_device_location_permissions),
                getString(R.string.hn_common_cancel),
                getString(R.string.hn_common_ok),
                object : OnDialogOkCancelListener {
                    override fun cancelClick() {
                        appCompatActivity.finish()
                    }

                    override fun okClick() {
                        grantedBlock?.let {
                            // Polling starts before leaving for the settings screen, so the
                            // callback fires after the user returns with location enabled.
                            checkPermissionTimer(grantedBlock)
                        }
                        PermissionUtils.gotoOpenLocationServiceSetting(appCompatActivity, 0)
                    }

                })
        }
        // This check ignores isCheckLocationService, so a disabled adapter always brings up the
        // prompt.
        if (!BleManager.isBleEnable() && (mBlePermissionDialog == null || !(mBlePermissionDialog?.isShowing ?: false))) {
            mBlePermissionDialog = DialogUtils.showOkCancelDialog(
                context,
                getString(R.string.hn_add_turn_on_ble_tips),
                getString(R.string.hn_common_cancel),
                getString(R.string.hn_add_turn_it_on_tips),
                object : OnDialogOkCancelListener {

                    override fun cancelClick() {
                        appCompatActivity.finish()
                    }

                    override fun okClick() {
                        grantedBlock?.let {
                            checkPermissionTimer(grantedBlock)
                        }
                        val enableIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                        // From Android 12 (API 31) launching ACTION_REQUEST_ENABLE needs
                        // BLUETOOTH_CONNECT; without it okClick only logs and returns, while the
                        // timer started above keeps polling.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            if (ActivityCompat.checkSelfPermission(
                                    requireActivity(),
                                    Manifest.permission.BLUETOOTH_CONNECT
                                ) != PackageManager.PERMISSION_GRANTED
                            ) {
                                ViseLog.i("没有BLUETOOTH_CONNECT权限")
                                return
                            }else{
                                startActivityForResult(enableIntent, 1)
                            }
                        }else{
                            startActivityForResult(enableIntent, 1)
                        }
                    }
                })
        }
        if(!isPermissionRequesting){
            // Granting starts the polling timer; denial finishes the activity.
            PermissionUtils.checkBluetoothPermissions(this, {
                grantedBlock?.let {
                    checkPermissionTimer(grantedBlock)
                }
            }, {
                appCompatActivity.finish()
                ViseLog.i("用户拒绝授权")
            })
            isPermissionRequesting = true
        }

    }

    /**
     * 轮询检查权限，通过后执行回调
     */
     fun checkPermissionTimer(grantedBlock: (() -> Unit)? = null){
        // Cancelling the previous timer keeps repeated dialog confirmations from stacking several
        // pollers.
        mCheckPermissionTimerUtil?.cancel()
        mCheckPermissionTimerUtil = RxTimerUtil()
        // Each tick every 3000 ms re-evaluates readiness; for example, if Bluetooth is turned on 4
        // s after confirming, the tick at 6 s runs the callback and stops the timer.
        mCheckPermissionTimerUtil?.interval(3000, object : RxTimerUtil.IRxNext {
            override fun doNext(number: Long) {
                ViseLog.e("检查蓝牙权限是否通过 ${isCheckBleSearchPermission()}")
                // The double negation is true exactly when isCheckBleSearchPermission() returns
                // true.
                if (!isCheckBleSearchPermission() == false) {
                    grantedBlock?.invoke()
                    mCheckPermissionTimerUtil?.cancel()
                }
            }
        })
    }

    /**
     * True when Bluetooth is on and either the location service is on or the subclass does not
     * require it; e.g. Bluetooth on, location off, isCheckLocationService false gives true.
     * Runtime permissions are not checked here.
     */
    fun isCheckBleSearchPermission():Boolean{
        return if (BleManager.isBleEnable() && PermissionUtils.isLocationServiceEnable(requireContext())){
            true
        }else{
            !isCheckLocationService() && BleManager.isBleEnable()
        }
    }

    fun setBleHandleListener(block:()->Unit){
        bleHandleBlock = block
    }

    override fun onPause() {
        super.onPause()
        // Both overlays are closed whenever the fragment leaves the foreground, so no loading
        // state stays visible while it is paused.
        closeProgressLoading()
        closeBleConnectingLoading()
    }

    /**
     * 绑定xml的db对象，复用时可以重写该方法
     */
    open fun bindView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding{
        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container itself.
        return DataBindingUtil.inflate(inflater, layoutId(), container, false)
    }


    /**
     * layout id
     *
     * @return
     */
    abstract fun layoutId(): Int

    /**
     * 初始化view
     */
    abstract fun initData()


    open fun onBackPressed(): Boolean {
        return false
    }

    /**
     * 订阅使用BaseViewModel 的全局 Loading 响应流
     */
    @SuppressLint("FragmentLiveDataObserve")
    private fun observeProgressLoading() {
        // Tied to viewLifecycleOwner, so the subscription ends with the view; true shows the
        // progress overlay and false closes it.
        mBaseViewModel?.isLoadingProgress?.observe(
            viewLifecycleOwner, { loading ->
                if (loading) {
                    showProgressLoading()
                } else {
                    closeProgressLoading()
                }

            })
    }

    /**
     * Member extension available to subclasses; the click is routed through SafeClickListener
     * instead of the plain listener.
     */
    fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
        val safeClickListener = SafeClickListener {
                onSafeClick(it)
        }
        setOnClickListener(safeClickListener)
    }

    /**
     * 空EditText输入，且删除其中的提示信息
     *
     */
    fun addEtChangedHideErrorHintListener(
        textView:TextView?,
        editOne: EditText? = null,
        editTwo: EditText? = null,
        editThree: EditText? = null,
        button: Button? = null,
        b:Boolean? = null,
        tvTwo: TextView? = null,
        isEmail:Boolean? = false
    ) {
        // One watcher is shared by up to three fields and recomputes every state on any edit, so
        // fields typed in any order give the same result.
        val tw = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // In email mode the first field must pass FormatUtils.isEmail and the others must
                // be non-empty after trimming. A missing EditText yields the string "null" from
                // toString(), so it counts as filled.
                if(isEmail == true){
                    button?.isEnabled =
                        FormatUtils.isEmail(editOne?.text.toString().trim()) && !TextUtils.isEmpty(editTwo?.text.toString().trim())
                                && !TextUtils.isEmpty(editThree?.text.toString().trim())
                }else{
                    button?.isEnabled =
                        !TextUtils.isEmpty(editOne?.text.toString().trim()) && !TextUtils.isEmpty(editTwo?.text.toString().trim())
                                && !TextUtils.isEmpty(editThree?.text.toString().trim())
                }
                // When b is true this overrides the result above, and only the first field decides
                // the button state.
                if(b == true){
                    button?.isEnabled =
                        !TextUtils.isEmpty(editOne?.text.toString().trim())
                }
                // tvTwo is enabled and coloured with the special text colour only while the first
                // field has non-blank text.
                if (!TextUtils.isEmpty(editOne?.text.toString().trim())) {
                    tvTwo?.isEnabled = true
                    tvTwo?.setTextColor(ContextCompat.getColor(tvTwo.context, R.color.text_special_color))
                } else {
                    tvTwo?.isEnabled = false
                    tvTwo?.setTextColor(ContextCompat.getColor(tvTwo.context, R.color.text_main_body_color))
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Clearing the error text before every change hides a previous error as soon as
                // the user edits any watched field.
                textView?.text = ""
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        }
        editOne?.addTextChangedListener(tw)
        editTwo?.addTextChangedListener(tw)
        editThree?.addTextChangedListener(tw)
    }

    //当3个条件都填齐的时候，才能保存
    fun addFeedbackChangedHideErrorHintListener(
        textView:TextView?,
        editOne: EditText? = null,
        editTwo: EditText? = null,
        editThree: EditText? = null,
        customSettingItem:CustomSettingItem? = null,
        button: Button? = null
    ) {
        val tw = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Also requires the setting item's right text to differ from the "have to choose"
                // string; a null item gives null, which counts as different. It is evaluated only
                // when one of the three fields is edited.
                button?.isEnabled =
                    !TextUtils.isEmpty(editOne?.text.toString().trim()) && !TextUtils.isEmpty(editTwo?.text.toString().trim())
                            && !TextUtils.isEmpty(editThree?.text.toString().trim()) && customSettingItem?.getRightText() != context?.getString(R.string.hn_feedback_have_to_choose)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                textView?.text = ""
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        }
        editOne?.addTextChangedListener(tw)
        editTwo?.addTextChangedListener(tw)
        editThree?.addTextChangedListener(tw)
    }

    //密码一键清除
    fun addPwdEtClearListener(
        ivClearOne: ImageView?,
        ivClearTwo: ImageView?,
        etPwdOne: EditText? = null,
        etPwdTwo: EditText? = null,
        ivClearThree: ImageView?= null,
        etPwdThree:EditText? = null
    ) {
        // Each clear icon is visible only while its own field has text, and all three are
        // refreshed on any edit.
        val tw = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val eClearOne = etPwdOne?.text
                if ((etPwdOne?.length() ?: 0) > 0 && eClearOne != null && !eClearOne.equals("")) {
                    ivClearOne?.visibility = View.VISIBLE
                } else {
                    ivClearOne?.visibility = View.GONE //相反GONE隐藏
                }

                val eClearTwo = etPwdTwo?.text
                if ((etPwdTwo?.length() ?: 0) > 0 && eClearTwo != null && !eClearTwo.equals("")) {
                    ivClearTwo?.visibility = View.VISIBLE
                } else {
                    ivClearTwo?.visibility = View.GONE //相反GONE隐藏
                }

                val eClearThree = etPwdThree?.text
                if ((etPwdThree?.length() ?: 0) > 0 && eClearThree != null && !eClearThree.equals("")) {
                    ivClearThree?.visibility = View.VISIBLE
                } else {
                    ivClearThree?.visibility = View.GONE //相反GONE隐藏
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        }
        // Setting null text triggers the watcher, which then hides the clear icon again.
        ivClearOne?.setSafeOnClickListener {
            etPwdOne?.setText(null)
        }
        ivClearTwo?.setSafeOnClickListener {
            etPwdTwo?.setText(null)
        }
        ivClearThree?.setSafeOnClickListener {
            etPwdThree?.setText(null)
        }
        etPwdOne?.addTextChangedListener(tw)
        etPwdTwo?.addTextChangedListener(tw)
        etPwdThree?.addTextChangedListener(tw)
    }

    //点击空白区域隐藏键盘
    fun hidSoftInput(view: View) {
        // For an EditText the keyboard hides when focus is lost; this replaces any existing focus
        // listener on that field.
        if (view is EditText) {
            view.onFocusChangeListener =
                View.OnFocusChangeListener { view, hasFocus ->
                    if (!hasFocus) {
                        val imm = requireContext().getSystemService(Activity.INPUT_METHOD_SERVICE)  as? InputMethodManager
                        imm?.hideSoftInputFromWindow(
                            view.windowToken,
                            0
                        )
                    }
                }
        } else {
            // For any other view, such as a blank background, a click hides the keyboard and
            // clears the clicked view's focus.
            view.setSafeOnClickListener { v ->
                val imm = requireContext().getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(
                    view.windowToken,
                    0
                )
                v.clearFocus()
            }
        }
    }


    fun showProgressLoading(isCancel:Boolean =true) {
        try {
            // Runs on the UI thread; the previous overlay is dismissed first, so only the newest
            // one stays referenced. isCancel decides whether the back key can dismiss it.
            HandlerUtil.runOnUiThread {
                mProgressDialog?.dismiss()
                mProgressDialog = KProgressHUD.create(appCompatActivity)
                    .setStyle(KProgressHUD.Style.CYMETRO_LOADING).setCancellable(isCancel)
                    .setCanceledOnTouchOutside(false).setAnimationSpeed(2).setDimAmount(0.0F)
                    .show()
                mProgressDialog?.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showBleConnectingLoading(isCancel:Boolean =true){
        try {
            HandlerUtil.runOnUiThread {
                mBleConnectDialog?.dismiss()
                // Uses the fragment's context rather than the activity cast that the progress
                // overlay uses.
                mBleConnectDialog = KProgressHUD.create(requireContext())
                    .setStyle(KProgressHUD.Style.BLE_CONNECTING).setCancellable(isCancel)
                    .setCanceledOnTouchOutside(false).setAnimationSpeed(2).setDimAmount(0.0F)
                    .show()
                mBleConnectDialog?.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun closeBleConnectingLoading() {
        // Dismisses on the UI thread but keeps the reference, so a later call can safely dismiss
        // it again.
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
        // Does nothing if the overlay was never shown.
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

    override fun onDestroy() {
        super.onDestroy()
        // Stops any pending permission poll so it cannot run the callback after destruction, then
        // releases the binding.
        mCheckPermissionTimerUtil?.cancel()
        mBaseBinding?.unbind()
    }






}
