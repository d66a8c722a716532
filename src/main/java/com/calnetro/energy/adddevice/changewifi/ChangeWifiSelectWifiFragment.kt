/*
 * Lets the user pick or type a Wi-Fi name and password, sends them to the device as a command
 * built by BleCmdManager.setWifiCfgCmd, and waits for the device's answer through the shared
 * AddDeviceViewModel. initData wires everything once: the pop-up network list, the location
 * permission request whose grant starts the first scan, the button and text listeners, the
 * LiveData observers and a keyboard-height watcher. Pressing Next starts a timeout timer and sets
 * hadSendWifiS, so only replies with respCmd "0004" that arrive after a send are acted on. Either
 * that reply or the timer navigates to addDeviceResultFragment and records the outcome in view
 * model fields. Typed values survive pauses and trips to the help page through inputSSid and
 * inputPwd on the view model.
 */
package com.calnetro.energy.adddevice.changewifi

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.location.LocationManager
import android.net.wifi.ScanResult
import android.provider.Settings
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnetro.base.storage.MKDataUtil
import com.calnetro.base.utils.HandlerUtil
import com.calnetro.base.vlog.ViseLog
import com.calnetro.ble.data.BleCmdManager
import com.calnetro.energy.BaseApplication
import com.calnetro.energy.adddevice.BR
import com.calnetro.energy.adddevice.R
import com.calnetro.energy.adddevice.databinding.FragmentChooseWifiBinding
import com.calnetro.energy.adddevice.main.AddDeviceViewModel
import com.calnetro.energy.adddevice.repository.InjectorUtil
import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.base.adapter.CommonAdapter
import com.calnetro.energy.base.listener.OnDialogOkCancelListener
import com.calnetro.energy.base.utils.DialogUtils
import com.calnetro.energy.base.utils.ToastUtils
import com.calnetro.energy.data.APInfo
import com.calnetro.energy.utils.RxTimerUtil
import com.calnetro.energy.utils.WebUtil
import com.calnetro.energy.utils.WifiConnectManager
import com.calnetro.energy.utils.WifiOperateUtils
import com.permissionx.guolindev.PermissionX
import java.util.Locale

class ChangeWifiSelectWifiFragment : BaseBindingFragment<FragmentChooseWifiBinding>() {
    private lateinit var mWifiOperateUtils: WifiOperateUtils
    private lateinit var mPopWindow: PopupWindow
    /**
     * Rebuilt on each successful scan. The item click handler indexes it by adapter position, so
     * it must keep the same order as the data given to mCommonAdapter.
     */
    private var mWifiList: MutableList<APInfo>? = null
    private lateinit var mCommonAdapter: CommonAdapter<APInfo>
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Both this and mNoDataLayout come from the pop-up layout and are set in initPopDownView. A
     * scan result toggles which one of them is visible.
     */
    private var mWifiRecycle: RecyclerView? = null
    private var mNoDataLayout: ConstraintLayout? = null
    /**
     * Only one timer exists at a time. startWifiTimer cancels the old one, and success, failure
     * and onDestroyView each cancel it, so it cannot navigate after the outcome is known or after
     * the view is gone.
     */
    private var mConnectTimerUtil: RxTimerUtil? = null
    /**
     * Stays false until Next sends the settings, and nothing shown resets it. The view model is
     * activity-scoped, so the observed reply stream may already hold a value from an earlier step
     * that would otherwise be handled on attach.
     */
    private var hadSendWifiS = false
    /**
     * Kept so onDestroyView can detach it. The decor view belongs to the activity and outlives
     * this fragment's view, while the listener captures binding.
     */
    private var mGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Scoped to the activity rather than the fragment, so the values written here (mSSid,
     * mFailReason, the status flags) are seen by the result screen that reads the same instance.
     */
    private val mViewModel: AddDeviceViewModel by lazy {
        ViewModelProvider(requireActivity(), InjectorUtil.getAddDeviceFactory()).get(
            AddDeviceViewModel::class.java
        )
    }

    override fun layoutId(): Int = R.layout.fragment_choose_wifi

    override fun initData() {
        mWifiOperateUtils = WifiOperateUtils(requireContext())
        mWifiList = ArrayList()
        mCommonAdapter = CommonAdapter<APInfo>(R.layout.item_wifi_list, BR.bean)
        linearLayoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        // Order matters: the adapter and layout manager created above must exist before
        // initPopDownView attaches them to the RecyclerView, and before handlerListener sets the
        // adapter's item click listener.
        initView()
        hidSoftInput(binding.clChooseWifi)
        initPopDownView()
        checkWifiPermissions()
        handlerListener()
        // Shows the password as plain characters instead of dots.
        binding.etWifiPwd.editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
        // Next is disabled while the trimmed name is empty or longer than 32 characters. Otherwise
        // it is enabled unless the trimmed password has 1 to 7 characters, so an empty password or
        // one of 8 or more passes. For example, name "home" with "1234567" disables it, while
        // "home" with "" enables it.
        binding.etWifiSSid.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(s?.trim().isNullOrEmpty()){
                    binding.btnNext.isEnabled = false
                    binding.ivWifiNameClear.visibility = View.GONE
                    binding.tvErrorHint.text = ""
                } else {
                    val wifiName = s?.trim()?.toString() ?: ""
                    // Counts characters of the trimmed text, not encoded bytes.
                    if(wifiName.length > 32){
                        binding.btnNext.isEnabled = false
                        binding.tvErrorHint.text = getString(R.string.hn_error_tips_wifi_name_format_error)
                    } else {
                        binding.tvErrorHint.text = ""
                        val wifiPwd = binding.etWifiPwd.editText.text.toString().trim()
                        binding.btnNext.isEnabled = !(wifiPwd.length in 1..7)
                    }
                    binding.ivWifiNameClear.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        observe()
        checkKeyListen()
    }

    /**
     * Treats the gap between the root view's height and the bottom of the visible frame as
     * keyboard height. Example: root 2400 and visible bottom 1500 give 900, which exceeds 2400 *
     * 0.15 = 360, so Next and the help text are hidden. A bottom of 2280 gives 120, which is below
     * 360, so they are shown.
     */
    fun checkKeyListen(){
        activity?.window?.decorView?.let { decorView ->
            val listener = object :
                ViewTreeObserver.OnGlobalLayoutListener {

                // Starts at -1 so the first layout pass always applies a visibility.
                private var mPreviousKeyboardHeight: Int = -1

                override fun onGlobalLayout() {
                    val r = Rect()
                    decorView.getWindowVisibleDisplayFrame(r)
                    //get the visible window area
                    val screenHeight = decorView.rootView.height
                    //calculate the keyboard height
                    val currentKeyboardHeight = screenHeight - r.bottom
                    // Acts only when the measured height changes, skipping the many layout passes
                    // that do not move the keyboard.
                    if (currentKeyboardHeight != mPreviousKeyboardHeight) {
                        val isKeyboardShowing = currentKeyboardHeight > screenHeight * 0.15
                        //keyboard up
                        if (isKeyboardShowing) {
                            binding.btnNext.visibility = View.INVISIBLE
                            binding.tvGetHelp.visibility = View.INVISIBLE
                        } else {
                            binding.btnNext.visibility = View.VISIBLE
                            binding.tvGetHelp.visibility = View.VISIBLE
                        }
                        mPreviousKeyboardHeight = currentKeyboardHeight
                    }
                }
            }
            mGlobalLayoutListener = listener
            decorView.viewTreeObserver?.addOnGlobalLayoutListener(listener)
        }
    }

    /**
     * Runs on every resume. When nothing is saved, it fills the name with the currently connected
     * SSID and the password with any value MKDataUtil stores under that trimmed SSID. Setting the
     * text fires both TextWatchers, which updates the Next button.
     */
    override fun onResume() {
        super.onResume()
        if(TextUtils.isEmpty(mViewModel.inputSSid) && TextUtils.isEmpty(mViewModel.inputPwd)){
            val currentSSID = WifiConnectManager.getInstance().getConnectedSSID(requireContext())
            binding.etWifiSSid.setText(currentSSID)
            binding.etWifiPwd.editText.setText(MKDataUtil.getWifiPwd(currentSSID.trim()))
        } else {
            binding.etWifiSSid.setText(mViewModel.inputSSid)
            binding.etWifiPwd.editText.setText(mViewModel.inputPwd)
        }

        // The system-settings link is shown only when isWifiEnter returns false.
        if(WifiConnectManager.getInstance().isWifiEnter(requireContext())){
            binding.tvToWifiSetting.visibility = View.GONE
        } else {
            binding.tvToWifiSetting.visibility = View.VISIBLE
        }
    }

    /**
     * Saves the trimmed inputs so the next onResume restores them instead of refilling from the
     * connected network. If both are empty here, the next resume prefills again.
     */
    override fun onPause() {
        super.onPause()
        mViewModel.inputSSid = binding.etWifiSSid.text.toString().trim()
        mViewModel.inputPwd = binding.etWifiPwd.editText.text.toString().trim()
    }

    /**
     * The timer is cancelled first so its callback cannot reach findNavController or binding after
     * the view is destroyed.
     */
    override fun onDestroyView() {
        mConnectTimerUtil?.cancel()
        mGlobalLayoutListener?.let { listener ->
            activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
        }
        mGlobalLayoutListener = null
        super.onDestroyView()
    }

    private fun observe(){
        // Only true values matter: the loading indicator is closed and a toast is shown, and the
        // current screen stays.
        mViewModel.isNetworkError.observe(viewLifecycleOwner){
            if(it){
                closeProgressLoading()
                ToastUtils.showToast(getString(R.string.hn_common_net_wrong_tips))
            }
        }
        mViewModel.mWIFISetResult.observe(viewLifecycleOwner){
            Log.e("liu","Wi-Fi 设置结${it}")
        }
        mViewModel.mSetSessionKeyCmdMD.observe(viewLifecycleOwner){
            // Replies to other commands, or any reply before Next was pressed, are ignored.
            if(it.respCmd == "0004" && hadSendWifiS){
                closeProgressLoading()
                // Status 4 marks success and also sets mIsReplaceNetProcess. Statuses 3 and 2 both
                // fail with code 1004. Any other status only closes the loading indicator, while
                // the timer keeps running and the screen stays.
                when(it.status) {
                    4 -> {
                        Log.e("liu","Wi-Wf设置成功 ")
                        mViewModel.mIsConnectDeviceStatus = true
                        mViewModel.mIsReplaceNetProcess = true
                        mConnectTimerUtil?.cancel()
                        findNavController().navigate(R.id.addDeviceResultFragment)
                    }
                    3 -> {
                        Log.e("liu","Wi-Wf设置失败 ")
                        skipToFailView(1004)
                    }
                    2 -> {
                        Log.e("liu","Wi-Fi设置失败 找不到ip")
                        skipToFailView(1004)
                    }
                }
            }
        }
    }

    /**
     * Success and failure navigate to the same destination. The result screen tells them apart
     * only through mFailReason and mIsConnectDeviceStatus, which must be set before navigating.
     */
    private fun skipToFailView(failCode:Int){
        mViewModel.mFailReason = failCode
        mViewModel.mIsConnectDeviceStatus = false
        mConnectTimerUtil?.cancel()
        findNavController().navigate(R.id.addDeviceResultFragment)
    }

    private fun initView() {
        //Can't find the Wi-Fi you want to connect to? Please go to  the system setting and connect.
        //找不到要连接的Wi-Fi？请跳转系统WLAN设置重新连接
        val tipsInfo = getString(R.string.hn_add_text_go_to_the_system_setting)
        // The formatted sentence must contain tipsInfo verbatim. Otherwise indexOf returns -1 and
        // setSpan rejects the negative range.
        val clickTips = getString(R.string.hn_add_text_not_connected_wifi, tipsInfo)
        val spannableBuilder = SpannableStringBuilder()
        spannableBuilder.append(clickTips)
        val start = clickTips.indexOf(tipsInfo)
        val end = start + tipsInfo.length
        // The click span opens the system Wi-Fi settings, and the colour span below covers the
        // same range so the link text stands out.
        spannableBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                startActivity(intent)
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireActivity(), R.color.btn_primary_green)),
            start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the TextView does not route taps to the ClickableSpan.
        binding.tvToWifiSetting.movementMethod = LinkMovementMethod.getInstance()
        binding.tvToWifiSetting.text = spannableBuilder
        binding.tvGetHelp.text = getString(R.string.hn_add_device_get_help)
        binding.tvConnectInfo.text = "${getString(R.string.hn_add_device_select_24_wifi)}\n${getString(R.string.hn_add_device_as_close_as_possible)}"

        // Setting the field to its own text when focus leaves re-runs the SSID TextWatcher on the
        // current value.
        binding.etWifiSSid.setOnFocusChangeListener { _, hasFoucs ->
            if(!hasFoucs){
                binding.etWifiSSid.setText(binding.etWifiSSid.text)
            }
        }
    }

    private fun handlerListener() {
        // The limits are checked again on the trimmed values: a name over 32 or a password over 63
        // characters shows an error and stops without sending. For example, a 64-character
        // password is refused here.
        binding.btnNext.setSafeOnClickListener {
            val wifiName = binding.etWifiSSid.text.toString().trim()
            val wifiPwd = binding.etWifiPwd.editText.text.toString().trim()
            if(wifiName.length > 32){
                binding.tvErrorHint.text = getString(R.string.hn_error_tips_wifi_name_format_error)
                return@setSafeOnClickListener
            }
            if(wifiPwd.length > 63){
                binding.tvErrorHint.text = getString(R.string.hn_error_tips_wifi_pwd_format_error)
                return@setSafeOnClickListener
            }
            mViewModel.mSSid = wifiName
            mViewModel.mPwd = wifiPwd
            showProgressLoading()
            // The timer starts and the flag is set before the command is sent. A reply delivered
            // right after the call is then not ignored, and a missing reply still ends in failure
            // when the timer fires.
            startWifiTimer()
            hadSendWifiS = true
            mViewModel.sendChangeWifiData(BleCmdManager.setWifiCfgCmd(wifiName, wifiPwd))
        }
        // With Wi-Fi off, the handler only opens Wi-Fi settings. With both GPS and network
        // location providers off, it offers location settings in a dialog. Only when at least one
        // provider is on does the list open.
        binding.tvChooseWifi.setSafeOnClickListener {
            if(!mWifiOperateUtils.isWifiOpened()){
                val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                startActivity(intent)
                return@setSafeOnClickListener
            }
            val locationManager: LocationManager =
                context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val gpsEnable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            val networkEnable = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            if (!gpsEnable && !networkEnable) {
                DialogUtils.showRegionDialog(requireActivity(),
                    getString(R.string.hn_add_text_add_device_need_permission),
                    getString(R.string.hn_common_cancel),
                    getString(R.string.hn_common_ok),
                    object : OnDialogOkCancelListener {
                        override fun cancelClick() {
                            ViseLog.i("cancel")
                        }

                        override fun okClick() {
                            ViseLog.i("ok")
                            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                            startActivity(intent)
                        }
                    } , R.drawable.icon_dlg_choose_area)
            } else {
                // Dims the activity window behind the pop-up. The pop-up's dismiss listener
                // restores full opacity.
                setWindowAlpha(0.5f)
                mPopWindow.showAtLocation(binding.tvChooseWifi, Gravity.BOTTOM, 0, 0)
            }
        }
        // Fills the name and any password stored for that SSID, then moves the cursor to the end
        // of the password. Dismissing the pop-up also restores window opacity.
        mCommonAdapter.setOnItemClickListener { _, position ->
            ViseLog.i("SSID = " + mWifiList?.get(position)?.ssid)
            binding.etWifiSSid.setText(mWifiList?.get(position)?.ssid)
            binding.etWifiPwd.editText.setText(MKDataUtil.getWifiPwd(mWifiList?.get(position)?.ssid?:""))
            binding.etWifiPwd.requestFocus()
            binding.etWifiPwd.editText.setSelection(binding.etWifiPwd.editText.text.length)
            mPopWindow.dismiss()
        }
        // The inputs are saved here as well as in onPause, so the fields come back when the user
        // returns from the help page.
        binding.tvGetHelp.setSafeOnClickListener {
            WebUtil.jumpWebPage( requireContext(),
                "7", null, "WiFiGetHelp", getString(
                    R.string.hn_add_device_get_help))
            mViewModel.inputSSid = binding.etWifiSSid.text.toString().trim()
            mViewModel.inputPwd = binding.etWifiPwd.editText.text.toString().trim()
        }

        // Both fields scroll the form to the bottom 200 ms after a touch. Returning false lets the
        // field still handle the touch, so focus and cursor placement work normally.
        binding.etWifiSSid.setOnTouchListener { _, _ ->
            HandlerUtil.runOnUiThreadDelay({
                binding.svInput.scrollTo(0, binding.svInput.height)
            }, 200)
            false
        }
        binding.etWifiPwd.editText.setOnTouchListener { _, _ ->
            HandlerUtil.runOnUiThreadDelay({
                binding.svInput.scrollTo(0, binding.svInput.height)
            }, 200)
            false
        }

        // Next is disabled without a name. Otherwise it is enabled unless the password as typed,
        // spaces included, has 1 to 7 characters. A password over 63 characters only shows an
        // error here, and the click handler is what blocks sending it.
        binding.etWifiPwd.editText.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val wifiName = binding.etWifiSSid.text.toString().trim()
                if(wifiName.isEmpty()){
                    binding.btnNext.isEnabled = false
                } else {
                    binding.btnNext.isEnabled = (s?.length ?: 0) !in 1..7
                }

                if(s.toString().trim().length > 63){
                    binding.tvErrorHint.text = getString(R.string.hn_error_tips_wifi_pwd_format_error)
                } else {
                    // The name length is checked untrimmed here, and a name over 32 characters
                    // disables Next even after a valid password edit.
                    if(binding.etWifiSSid.text.toString().length > 32){
                        binding.btnNext.isEnabled = false
                        binding.tvErrorHint.text = getString(R.string.hn_error_tips_wifi_name_format_error)
                    } else {
                        binding.tvErrorHint.text = ""
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        // A touch on the scroll area hides the keyboard and clears focus. Returning false keeps
        // scrolling working.
        binding.svInput.setOnTouchListener { v, _ ->
            if (v !is EditText) {
                val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(v.windowToken, 0)
                v.clearFocus()
            }
            false
        }
        binding.ivWifiNameClear.setOnClickListener {
            // Clearing the field triggers the SSID TextWatcher, which disables Next and hides this
            // clear icon.
            binding.etWifiSSid.setText("")
        }
    }

    /**
     * Get session Id
     */
    private fun startGetSessionId() {
        showProgressLoading()
        // The country comes from the stored code, falling back to the device locale. Missing plant
        // id and burn info are sent as 0 and empty strings rather than null.
        mViewModel.requestSessionId(MKDataUtil.getCountryCode() ?: Locale.getDefault().country, 2,
            mViewModel.mPlantId
                ?: 0L,
            mViewModel.mBurnInfoResp?.dcuModelCode
                ?: "",
            mViewModel.mBurnInfoResp?.invModelCode
                ?: "",
            mViewModel.mBurnInfoResp?.invSn
                ?: "",
            mViewModel.mLatitude, mViewModel.mLongitude
        )
    }

    private fun initPopDownView() {
        val popWindowView = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_pop_choose_wifi_item, null)
        mPopWindow = PopupWindow(popWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // Integer division happens first. A screen height of 2401 gives 2401 / 3 = 800, then 800 *
        // 2 = 1600.
        mPopWindow.height = BaseApplication.mScreenH / 3 * 2
        // As a focusable pop-up, it takes input and is dismissed by touches outside it.
        mPopWindow.isFocusable = true
        mPopWindow.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        mWifiRecycle = popWindowView.findViewById(R.id.rvChooseWifi)
        mNoDataLayout = popWindowView.findViewById(R.id.clNoData)
        val ivRefreshWifi = popWindowView.findViewById<ImageView>(R.id.ivRefreshWifi)
        val btnTryAgain = popWindowView.findViewById<Button>(R.id.btnTryAgain)

        mWifiRecycle?.layoutManager = linearLayoutManager
        mWifiRecycle?.adapter = mCommonAdapter
        mPopWindow.setOnDismissListener {
            setWindowAlpha(1f)
        }
        // The refresh icon and the try-again button both show loading and rescan. The scan
        // callback closes the loading indicator.
        ivRefreshWifi.setOnClickListener {
            showProgressLoading()
            getLocalWifiListOperating()
        }
        btnTryAgain.setOnClickListener {
            showProgressLoading()
            getLocalWifiListOperating()
        }
    }

    private fun checkWifiPermissions(){
        // Both location permissions are requested at once. Only a full grant starts the first
        // scan, and any denial leaves this screen through navigateUp.
        PermissionX.init(this)
            .permissions(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION  )
            .onExplainRequestReason { scope, deniedList ->
                val message = getString(R.string.hn_common_reset_permission)
                val positiveText = getString(R.string.hn_common_reset)
                val negativeText = getString(R.string.hn_common_cancel)
                scope.showRequestReasonDialog(deniedList, message, positiveText, negativeText)
            }
            .onForwardToSettings { scope, deniedList ->
                val message = getString(R.string.hn_common_reset_permission)
                val positiveText = getString(R.string.hn_common_reset)
                val negativeText = getString(R.string.hn_common_cancel)
                scope.showForwardToSettingsDialog(deniedList, message, positiveText, negativeText)
            }
            .request { allGranted, _, deniedList ->
                if (allGranted) {
                    getLocalWifiListOperating()
                } else {
                    //Permission of location hasn't been granted.
                    findNavController().navigateUp()
                }
            }
    }

    /**
     * The window attributes must be reassigned for the alpha change to take effect, and 0.5 and 1
     * are the only values used.
     */
    private fun setWindowAlpha(alphaV: Float){
        val wAttr = activity?.window?.attributes
        wAttr?.alpha = alphaV
        activity?.window?.attributes = wAttr
    }
    /**
     * Only wifiListData is shown, and the second list passed to scanSuccess is ignored. The list
     * is cleared before refilling. An empty result shows the no-data layout and skips setData.
     */
    private fun getLocalWifiListOperating(){
        mWifiOperateUtils.startScanWifi(object : WifiOperateUtils.WifiScanOperateListener{
            override fun scanSuccess(
                wifiListData: List<ScanResult>,
                wifi5gHzListData: List<ScanResult>
            ) {
                closeProgressLoading()
                mWifiList?.clear()
                if(wifiListData.isNotEmpty()){
                    mNoDataLayout?.visibility = View.GONE
                    mWifiRecycle?.visibility = View.VISIBLE
                    wifiListData.forEach {
                        val apInfo = APInfo()
                        apInfo.ssid = it.SSID
                        apInfo.signal = it.level
                        ViseLog.i("apInfo = $apInfo")
                        mWifiList?.add(apInfo)
                    }
                    mCommonAdapter.setData(mWifiList)
                } else {
                    mNoDataLayout?.visibility = View.VISIBLE
                    mWifiRecycle?.visibility = View.GONE
                }
            }

            // A failed scan only closes the loading indicator, so whatever the pop-up showed
            // before stays visible.
            override fun scanFailure() {
                closeProgressLoading()
            }

        })
    }

    /**
     * An earlier timer is cancelled before a new one is created, so repeated Next presses leave a
     * single pending timeout.
     */
    private fun startWifiTimer() {
        mConnectTimerUtil?.cancel()
        mConnectTimerUtil = RxTimerUtil()
        mConnectTimerUtil?.interval(60000, object : RxTimerUtil.IRxNext {
            override fun doNext(number: Long) {
                // The timer cancels itself on its first tick, so it acts once, passing 60000 to
                // interval. It then reports failure code 1004 unless a reply has already cancelled
                // it.
                mConnectTimerUtil?.cancel()
                closeProgressLoading()
                skipToFailView(1004)
            }
        })
    }
}
