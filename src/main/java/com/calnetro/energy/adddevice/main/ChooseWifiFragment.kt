/*
 * Lets the user pick or type the Wi‑Fi name and password a device will join, then requests a
 * session through the shared view model before moving to the device connection screen. initData
 * builds the adapter, popup and listeners in a set order and asks for location permission. Once
 * permission is granted it scans nearby networks into mWifiList, which backs the popup list. Text
 * watchers keep the next button and error hint in step with both inputs, onPause and onResume
 * carry typed values through the view model, and the observed session result either navigates
 * forward or records a failure reason and opens the result screen.
 */
package com.calnetro.energy.adddevice.main

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.location.LocationManager
import android.net.wifi.ScanResult
import android.provider.Settings
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnetro.base.storage.MKDataUtil
import com.calnetro.base.utils.HandlerUtil
import com.calnetro.base.vlog.ViseLog
import com.calnetro.energy.BaseApplication
import com.calnetro.energy.adddevice.BR
import com.calnetro.energy.adddevice.R
import com.calnetro.energy.adddevice.databinding.FragmentChooseWifiBinding
import com.calnetro.energy.adddevice.repository.InjectorUtil
import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.base.adapter.CommonAdapter
import com.calnetro.energy.base.listener.OnDialogOkCancelListener
import com.calnetro.energy.base.utils.DialogUtils
import com.calnetro.energy.base.utils.ToastUtils
import com.calnetro.energy.common.ConstantValue
import com.calnetro.energy.data.APInfo
import com.calnetro.energy.utils.WebUtil
import com.calnetro.energy.utils.WifiConnectManager
import com.calnetro.energy.utils.WifiOperateUtils
import com.calnetro.energy.utils.WriterLogUtil
import com.calnetro.net.data.success
import com.permissionx.guolindev.PermissionX
import java.util.Locale

/**
 * 选择wifi页面
 */

class ChooseWifiFragment : BaseBindingFragment<FragmentChooseWifiBinding>() {

    //定义popup
    private lateinit var mPopWindow: PopupWindow

    /**
     * Adapter for the popup list; getLocalWifiListOperating hands it mWifiList, and item clicks
     * index back into that same list.
     */
    private lateinit var mCommonAdapter: CommonAdapter<APInfo>

    /**
     * Both this layout and mWifiRecycle live inside the popup content and are looked up in
     * initPopDownView; each scan result decides which one is visible.
     */
    private var mNoDataLayout: ConstraintLayout? = null

    private var mWifiRecycle: RecyclerView? = null

    /**
     * Created empty in initData and cleared before every refill, so repeated scans replace entries
     * instead of piling them up.
     */
    private var mWifiList: MutableList<APInfo>? = null

    private lateinit var linearLayoutManager: LinearLayoutManager

    private lateinit var mWifiOperateUtils: WifiOperateUtils

    /**
     * Scoped to the activity, so inputs, session data and failure reason are shared with the other
     * screens of the same activity; created on first access.
     */
    private val mViewModel: AddDeviceViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            InjectorUtil.getAddDeviceFactory()
        ).get(
            AddDeviceViewModel::class.java
        )
    }

    override fun layoutId() = R.layout.fragment_choose_wifi

    /**
     * Order matters: the scan helper, list, adapter and layout manager must exist before
     * initPopDownView attaches them, the popup must exist before handlerListener uses it, and the
     * scan started once permission is granted writes into the popup's views.
     */
    override fun initData() {
        mWifiOperateUtils = WifiOperateUtils(requireContext())
        mWifiList = ArrayList()
        mCommonAdapter = CommonAdapter(R.layout.item_wifi_list, BR.bean)
        linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager.orientation = RecyclerView.VERTICAL

        initView()
        binding.clChooseWifi.hidSoftInput()
        initPopDownView()
        checkWifiPermissions()

        handlerListener()

        // HideReturnsTransformationMethod shows the password characters as typed rather than
        // masking them.
        binding.etWifiPwd.editText.transformationMethod =
            HideReturnsTransformationMethod.getInstance()

        binding.etWifiSSid.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Rule: a blank name disables next and clears the hint. A name over 32 characters
            // disables next and shows the name-format hint. Otherwise next is enabled only when
            // the trimmed password is empty or at least 8 long, so a 5-character password keeps it
            // disabled.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s?.trim().isNullOrEmpty()) {
                    binding.btnNext.isEnabled = false
                    binding.ivWifiNameClear.visibility = View.GONE
                    binding.tvErrorHint.text =""
                } else {
                    val wifiSsid = s?.trim().toString().ifEmpty { "" }
                    if(wifiSsid.length>32){
                        binding.btnNext.isEnabled = false
                        binding.tvErrorHint.text = getString(R.string.hn_error_tips_wifi_name_format_error)
                    }else{
                        binding.tvErrorHint.text =""
                        val wifiPwd = binding.etWifiPwd.editText.text.toString().trim()
                        binding.btnNext.isEnabled = wifiPwd.length !in 1..7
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
     * Detects the soft keyboard by comparing the visible window frame with the root view height,
     * and hides the next button and help link while the keyboard is up.
     */
    fun checkKeyListen() {
        activity?.window?.decorView?.let { decorView ->
            val layoutListener = object :
                ViewTreeObserver.OnGlobalLayoutListener {
                // Starts at -1 so the first layout pass always counts as a change and sets the
                // visibility.
                private var mPreviousKeyboardHeight = -1
                override fun onGlobalLayout() {
                    val rect = Rect()
                    decorView.getWindowVisibleDisplayFrame(rect)
                    val displayHeight = decorView.rootView.height
                    // Example: with a root height of 2000 px and a visible bottom at 1200 px the
                    // gap is 800 px, above the 300 px (15 %) threshold, so the keyboard counts as
                    // open.
                    val keyboardHeight = displayHeight - rect.bottom
                    if (keyboardHeight != mPreviousKeyboardHeight) {
                        //说明键盘状态有改变
                        if (keyboardHeight > displayHeight * 0.15) {
                            binding.btnNext.visibility = View.INVISIBLE
                            binding.tvGetHelp.visibility= View.INVISIBLE
                        } else {
                            binding.btnNext.visibility = View.VISIBLE
                            binding.tvGetHelp.visibility= View.VISIBLE
                        }
                        mPreviousKeyboardHeight = keyboardHeight
                    }
                }
            }
            // The listener sits on the activity's decor view rather than the fragment view, so it
            // is removed when the fragment's view lifecycle reaches ON_DESTROY.
            decorView.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
            viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    decorView.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
                }
            })
        }
    }

    /**
     * When nothing was saved by an earlier pause, prefills the connected network name and any
     * password stored for it; otherwise restores what the user had typed. The settings link shows
     * only while isWifiEnter returns false.
     */
    override fun onResume() {
        super.onResume()
        if (TextUtils.isEmpty(mViewModel.inputSSid) && TextUtils.isEmpty(mViewModel.inputPwd)) {
            val ssid = WifiConnectManager.getInstance().getConnectedSSID(requireContext())
            binding.etWifiSSid.setText(ssid)
            // The stored password is looked up by the trimmed name, matching how names are trimmed
            // everywhere else.
            binding.etWifiPwd.editText.setText(MKDataUtil.getWifiPwd(ssid.trim()))
        } else {
            binding.etWifiSSid.setText(mViewModel.inputSSid)
            binding.etWifiPwd.editText.setText(mViewModel.inputPwd)
        }

        if (WifiConnectManager.getInstance().isWifiEnter(requireContext())) {
            binding.tvToWifiSetting.visibility = View.GONE
        } else {
            binding.tvToWifiSetting.visibility = View.VISIBLE
        }


    }

    /**
     * Saves the trimmed inputs so onResume restores them instead of replacing them with the
     * connected network.
     */
    override fun onPause() {
        super.onPause()
        mViewModel.inputSSid = binding.etWifiSSid.text.toString().trim()
        mViewModel.inputPwd = binding.etWifiPwd.editText.text.toString().trim()
    }

    private fun observe() {
        // A network error only closes the loading dialog and shows a toast; the user stays here
        // and can press next again.
        mViewModel.isNetworkError.observe(viewLifecycleOwner, {
            if (it) {
                closeProgressLoading()
                ToastUtils.showToast(getString(R.string.hn_common_net_wrong_tips))
            }
        })
        // Every result closes the loading dialog first, whether the request succeeded or not.
        mViewModel.mRequestSessionIdMD.observe(viewLifecycleOwner) { result ->
            closeProgressLoading()
            if (result.success) {
                // Session fields are stored in the shared view model before navigating to the
                // connect device screen.
                mViewModel.mExpiration = result.data?.expiration
                mViewModel.mSessionId = result.data?.sessionId
                mViewModel.mSessionKey = result.data?.sessionKey
                WriterLogUtil.log("选择wifi 页面 当前app本地语音=" + Locale.getDefault().language)
                WriterLogUtil.log("选择wifi 页面 当前app设置的语音lan=" + MKDataUtil.getSettingLanguage())
                requireActivity().runOnUiThread {
                    initAppLanguage()
                }
                WriterLogUtil.log("选择wifi 页面 当前app设置后的语言=" + Locale.getDefault().language)
                findNavController().navigate(ChooseWifiFragmentDirections.actionChooseWifiFragmentToConnectDeviceFragment())
            } else {
                // Failures map to result reasons: ConstantValue.CODE_DEVICE_ADDED gives 1005 and
                // H0028 gives 1006. Any other code keeps the server message in mFailTips and uses
                // 1001.
                if (result.code == ConstantValue.CODE_DEVICE_ADDED) {
                    skipToFailView(1005)
                } else if (result.code == "H0028") {
                    skipToFailView(1006)
                } else {
                    mViewModel.mFailTips = result.msg
                    skipToFailView(1001)
                }
            }
        }
    }

    /**
     * Records the reason and clears mIsConnectDeviceStatus in the shared view model, then opens
     * addDeviceResultFragment by destination id.
     */
    private fun skipToFailView(failCode: Int) {
        mViewModel.mFailReason = failCode
        mViewModel.mIsConnectDeviceStatus = false
        findNavController().navigate(R.id.addDeviceResultFragment)
    }

    /**
     * Builds the not-connected hint with the settings phrase embedded; indexOf locates that phrase
     * in the formatted string, so only it turns green and opens Wi‑Fi settings when tapped.
     */
    private fun initView() {
        val fullText = getString(R.string.hn_add_text_go_to_the_system_setting)
        val tip1 = getString(R.string.hn_add_text_not_connected_wifi, fullText)


        val ssb = SpannableStringBuilder()
        ssb.append(tip1)

        val start = tip1.indexOf(fullText)
        val end = start + fullText.length
        val clickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            }
        }
        ssb.setSpan(clickSpan, start, end, 33)
        ssb.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireActivity(), R.color.btn_primary_green)),
            start,
            end,
            33
        )
        // LinkMovementMethod is what lets the ClickableSpan receive taps.
        binding.tvToWifiSetting.movementMethod = LinkMovementMethod.getInstance()
        binding.tvToWifiSetting.text = ssb
        binding.tvGetHelp.text = getString(R.string.hn_add_device_get_help)
        binding.tvConnectInfo.text = "${getString(R.string.hn_add_device_select_24_wifi)}\n${
            getString(R.string.hn_add_device_as_close_as_possible)
        }"

        // On losing focus the name is set to its own text, which runs the name watcher again and
        // re-evaluates the button and hint.
        binding.etWifiSSid.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                binding.etWifiSSid.setText(binding.etWifiSSid.text)
            }
        }
    }

    /**
     * Wires every click, touch and text listener; it must run after initPopDownView because the
     * choose-network click and list item clicks use mPopWindow.
     */
    private fun handlerListener() {
        binding.btnNext.setSafeOnClickListener {
            val wifiName = binding.etWifiSSid.text.toString().trim()
            val wifiPassword = binding.etWifiPwd.editText.text.toString().trim()
            // Checked again on click because the password watcher only shows a hint for passwords
            // over 63 characters and leaves next enabled; the name limit is 32.
            if(wifiName.length>32){
                binding.tvErrorHint.text = getString(R.string.hn_error_tips_wifi_name_format_error)
                return@setSafeOnClickListener
            }
            if (wifiPassword.length > 63) {
                binding.tvErrorHint.text = getString(R.string.hn_error_tips_wifi_pwd_format_error)
                return@setSafeOnClickListener
            }
            // Only values that pass both limits are stored before the session request starts.
            mViewModel.mSSid = wifiName
            mViewModel.mPwd = wifiPassword
            //获取sessionId
            startGetSessionId()
        }
        // With Wi‑Fi off, opens system Wi‑Fi settings. With both GPS and network location
        // providers off, offers to open location settings. Only otherwise does it dim the window
        // and show the network list popup.
        binding.tvChooseWifi.setSafeOnClickListener {
            if (!mWifiOperateUtils.isWifiOpened()) {
                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            } else {
                val gpsStatus: Boolean
                val networkStatus: Boolean
                val locationManager =
                    context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                // 通过GPS卫星定位
                gpsStatus = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                // 是否打开通过WLAN或移动网络获取位置属性
                networkStatus = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                if (!gpsStatus && !networkStatus) {
                    DialogUtils.showRegionDialog(
                        requireActivity(),
                        getString(R.string.hn_add_text_add_device_need_permission),
                        getString(R.string.hn_common_cancel),
                        getString(R.string.hn_common_ok),
                        object : OnDialogOkCancelListener {
                            override fun okClick() {
                                ViseLog.i("ok")
                                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                                startActivity(intent)
                            }

                            override fun cancelClick() {
                                ViseLog.i("cancel")
                            }
                        },
                        R.drawable.icon_dlg_choose_area
                    )

                } else {
                    // The dimming is undone by the popup's dismiss listener set in
                    // initPopDownView.
                    setWindowAlpha(0.5f)
                    mPopWindow.showAtLocation(binding.tvChooseWifi, Gravity.BOTTOM, 0, 0)
                }
            }
        }
        // The position indexes mWifiList, the list last handed to the adapter. Picking a row fills
        // its name and any stored password, moves focus with the cursor to the end of the
        // password, and closes the popup.
        mCommonAdapter.setOnItemClickListener { _, position ->
            ViseLog.i("SSID = ${mWifiList?.get(position)?.ssid}")
            binding.etWifiSSid.setText(mWifiList?.get(position)?.ssid)
            binding.etWifiPwd.editText.setText(MKDataUtil.getWifiPwd(mWifiList?.get(position)?.ssid ?: ""))
            binding.etWifiPwd.requestFocus()
            binding.etWifiPwd.editText.setSelection(binding.etWifiPwd.editText.text.length)
            mPopWindow.dismiss()
        }
        binding.tvGetHelp.setSafeOnClickListener {
            WebUtil.jumpWebPage(
                requireContext(),
                "7",
                null,
                "WiFiGetHelp",
                getString(R.string.hn_add_device_get_help),
                null
            )
            // Inputs are also saved here, before the help page opens, so they can be restored on
            // return.
            mViewModel.inputSSid = binding.etWifiSSid.text.toString().trim()
            mViewModel.inputPwd = binding.etWifiPwd.editText.text.toString().trim()
        }

        //点击输入框时延迟滚动到输入区域底部
        binding.etWifiSSid.setOnTouchListener { _, _ ->
            HandlerUtil.runOnUiThreadDelay(
                { binding.svInput.scrollTo(0, binding.svInput.height) },
                200
            )
            // Returning false leaves the touch unconsumed, so the field still gains focus and
            // places the cursor.
            false
        }
        binding.etWifiPwd.editText.setOnTouchListener { _, _ ->
            HandlerUtil.runOnUiThreadDelay(
                { binding.svInput.scrollTo(0, binding.svInput.height) },
                200
            )
            false
        }
        binding.etWifiPwd.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Same button rule as the name watcher, but measured on the untrimmed password: with a
            // name present, next is enabled for an empty password or one of 8 or more characters.
            // A trimmed password over 63 characters only shows its hint, while a name over 32 also
            // disables next.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val length = binding.etWifiSSid.text.toString().trim().length
                if (length == 0) {
                    binding.btnNext.isEnabled = false
                } else {
                    binding.btnNext.isEnabled = (s?.length ?: 0) !in 1..7
                }

                if (s.toString().trim().length > 63) {
                    binding.tvErrorHint.text =getString(R.string.hn_error_tips_wifi_pwd_format_error)
                } else if(binding.etWifiSSid.text.toString().length>32){
                    binding.btnNext.isEnabled = false
                    binding.tvErrorHint.text = getString(R.string.hn_error_tips_wifi_name_format_error)
                } else {
                    binding.tvErrorHint.text =""
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // The view passed to this listener is svInput itself, not a field, so a touch reaching it
        // hides the keyboard and clears focus; returning false keeps normal scrolling.
        binding.svInput.setOnTouchListener { view, _ ->
            if (view !is EditText) {
                val inputMethodManager =
                    requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
                view.clearFocus()
            }
            false
        }
        // Clearing runs the name watcher, which hides this icon, clears the hint and disables
        // next.
        binding.ivWifiNameClear.setOnClickListener {
            binding.etWifiSSid.setText("")
        }
    }

    /**
     * The country code prefers the stored setting and falls back to the device locale. A missing
     * plant id becomes 0 and missing burn info fields become empty strings. The result arrives
     * through mRequestSessionIdMD in observe.
     */
    private fun startGetSessionId() {
        showProgressLoading()
        val countryCode = MKDataUtil.getCountryCode() ?: Locale.getDefault().country
        mViewModel.requestSessionId(
            countryCode,
            2,
            mViewModel.mPlantId ?: 0,
            mViewModel.mBurnInfoResp?.dcuModelCode ?: "",
            mViewModel.mBurnInfoResp?.invModelCode ?: "",
            mViewModel.mBurnInfoResp?.invSn ?: "",
            mViewModel.mLatitude,
            mViewModel.mLongitude
        )
    }

    /**
     * Inflates the network list popup and attaches the adapter and layout manager created in
     * initData; refresh and retry both rescan with the loading dialog shown.
     */
    private fun initPopDownView() {
        val contentView: View =
            LayoutInflater.from(requireActivity()).inflate(R.layout.layout_pop_choose_wifi_item, null)
        mPopWindow = PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true)
        //弹窗高度为屏幕高度的三分之二
        mPopWindow.height = BaseApplication.mScreenH / 3 * 2
        mPopWindow.isFocusable = true
        // ADJUST_PAN pans the window when the keyboard opens instead of resizing the popup.
        mPopWindow.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        mWifiRecycle = contentView.findViewById(R.id.rvChooseWifi)
        mNoDataLayout = contentView.findViewById(R.id.clNoData)

        val ivRefresh = contentView.findViewById<ImageView>(R.id.ivRefreshWifi)
        val btnRetry = contentView.findViewById<Button>(R.id.btnTryAgain)

        mWifiRecycle?.layoutManager = linearLayoutManager
        mWifiRecycle?.adapter = mCommonAdapter

        //popwindow消失监听方法
        mPopWindow.setOnDismissListener { setWindowAlpha(1.0f) }

        ivRefresh.setOnClickListener {
            showProgressLoading()
            getLocalWifiListOperating()
        }

        btnRetry.setOnClickListener {
            showProgressLoading()
            getLocalWifiListOperating()
        }
    }

    /**
     * Requests both location permissions. The scan starts only when all are granted, and any
     * refusal leaves this screen through navigateUp.
     */
    private fun checkWifiPermissions() {
        PermissionX.init(this)
            .permissions(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    getString(R.string.hn_common_reset_permission),
                    getString(R.string.hn_common_reset),
                    getString(R.string.hn_common_cancel)
                )
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    getString(R.string.hn_common_reset_permission),
                    getString(R.string.hn_common_reset),
                    getString(R.string.hn_common_cancel)
                )
            }
            .request { allGranted, _, _ ->
                if (allGranted) {
                    getLocalWifiListOperating()
                } else {
                    findNavController().navigateUp()
                }
            }
    }

    //设置添加屏幕的背景透明度
    private fun setWindowAlpha(`val`: Float) {
        // Sets the alpha of the whole activity window, from 0.0 transparent to 1.0 opaque;
        // reassigning the attributes applies the change.
        val lp = activity?.window?.attributes
        lp?.alpha = `val` //0.0-1.0
        activity?.window?.attributes = lp
    }

    /**
     * Only the 2.4 GHz results reach the list, and the 5 GHz list is ignored. An empty 2.4 GHz
     * list shows the no-data layout with its retry button. A failed scan just closes the loading
     * dialog and leaves the views as they were.
     */
    private fun getLocalWifiListOperating() {
        mWifiOperateUtils.startScanWifi(object :
            WifiOperateUtils.WifiScanOperateListener {
            override fun scanSuccess(
                wifi24GHzListData: List<ScanResult>,
                wifi5GHzListData: List<ScanResult>
            ) {
                closeProgressLoading()
                // Cleared before refilling; on an empty scan setData is not called and the list
                // view is hidden instead.
                mWifiList?.clear()
                if (wifi24GHzListData.isNotEmpty()) {
                    mNoDataLayout?.visibility = View.GONE
                    mWifiRecycle?.visibility = View.VISIBLE
                    for (i in wifi24GHzListData) {
                        //创建APInfo
                        val apInfo = APInfo()
                        // Each scan result keeps only its SSID and signal level.
                        apInfo.ssid = i.SSID
                        apInfo.signal = i.level
                        ViseLog.i("apInfo = $apInfo")
                        mWifiList?.add(apInfo)
                    }
                    mCommonAdapter.setData(mWifiList)
                } else {
                    mNoDataLayout?.visibility = View.VISIBLE
                    mWifiRecycle?.visibility = View.GONE
                }
            }

            override fun scanFailure() {
                closeProgressLoading()
            }
        })
    }
}
