/*
 * Shows the sign-in screen: it checks email and password input, sends them to LoginViewModel with
 * a region code, and on success stores the token, records the account and opens the home route.
 * LiveData results come back through observe(). A popup list lets the user pick from or delete up
 * to five stored accounts. When no region is known yet, a one-shot device location is geocoded to
 * a country code. updateRegionInfoUI matches that code against the server's country list,
 * whichever of the two arrives last. mLoginViewModel.mRegionInfo is the shared region state that
 * the click handlers, the popup, the location flow and the login request all read or write.
 */
package com.calnetro.energy.usercenter.login

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.reflect.TypeToken
import com.calnetro.base.storage.MKDataUtil
import com.calnetro.base.utils.AppUtil
import com.calnetro.base.vlog.ViseLog
import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.base.adapter.BaseRecyclerViewAdapter
import com.calnetro.energy.base.listener.OnDialogOkCancelListener
import com.calnetro.energy.base.utils.DialogUtils
import com.calnetro.energy.base.utils.ToastUtils
import com.calnetro.energy.common.ConstantValue
import com.calnetro.energy.usercenter.R
import com.calnetro.energy.usercenter.databinding.FragmentLoginBinding
import com.calnetro.energy.usercenter.repository.InjectorUtil
import com.calnetro.energy.utils.FormatUtils
import com.calnetro.net.config.UrlConfig
import com.calnetro.net.data.AuthModel
import com.calnetro.net.data.BaseResult
import com.calnetro.net.data.success
import com.calnetro.net.userdata.CalnetroFramework
import com.calnetro.net.utils.CoreHttpUtil
import com.calnetro.network.data.RegionModel
import com.permissionx.guolindev.PermissionX
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginFragment : BaseBindingFragment<FragmentLoginBinding>(),
    BaseRecyclerViewAdapter.OnItemClickListener {

    /**
     * Country list from the last successful getCountryInfo response; while it is empty,
     * updateRegionInfoUI does nothing.
     */
    private var mDataList: MutableList<RegionModel> = mutableListOf()
    /**
     * Holds one trimmed email for each wrong-credential response, kept for the fragment's
     * lifetime, so repeats of the same email count the failures for that account.
     */
    private val errorList: MutableList<String> = mutableListOf()

    private lateinit var mPopWindow: PopupWindow
    private lateinit var mLoginDownAdapter: LoginDownAdapter
    /**
     * In-memory copy of the stored account history, newest first; it is also the list the popup
     * adapter shows, so changes must be written back with putHistoryEmailList.
     */
    private lateinit var mEmailDataList: MutableList<LoginInfoViewModel>

    /**
     * Scoped to the hosting activity rather than the fragment, so other fragments of the same
     * activity that ask the provider get this same instance and its region fields.
     */
    private val mLoginViewModel: LoginViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            InjectorUtil.getLoginModelFactory()
        )[LoginViewModel::class.java]
    }

    /**
     * Starts true and is flipped after the first initData, so the popup and adapter are built once
     * per fragment instance even if the view is created again.
     */
    private var isUpdateAccount = true
    private var mLocationManager: LocationManager? = null
    private lateinit var mLocationListener: LocationListener
    private var locationProvider: String? = null

    override fun layoutId() = R.layout.fragment_login

    override fun onResume() {
        super.onResume()

        // Gson needs a TypeToken to keep the generic element type, otherwise the list items would
        // not be deserialized as LoginInfoViewModel.
        val type = object : TypeToken<List<LoginInfoViewModel?>?>() {}.type
        val emailDataList: MutableList<LoginInfoViewModel>? =
            MKDataUtil.getHistoryEmailList(type) as MutableList<LoginInfoViewModel>?

        if (!emailDataList.isNullOrEmpty()) {
            mEmailDataList = emailDataList
            // Depends on mLoginDownAdapter having been created by initPopDownItem.
            mLoginDownAdapter.setList(mEmailDataList)

            // 页面返回到登录页面后，默认填入最近一次注册成功的账号
            if (emailDataList[0].isNewRegister == true) {
                // The password is cleared so that a password typed for another account is not sent
                // with the newly registered email.
                binding.etLoginPwd.setText("")
                binding.etLoginEmail.setText(emailDataList[0].email)

                // A fresh registration without a region leaves whatever region is already selected
                // in place.
                if (emailDataList[0].region != null) {
                    mLoginViewModel.mRegionInfo = emailDataList[0].region
                    binding.tvRegion.text = emailDataList[0].region?.name
                    binding.ivRegion.visibility = View.GONE
                    binding.tvRegion.visibility = View.VISIBLE
                }
            }
            binding.ivLoginEmailChange.visibility = View.VISIBLE
        }

        // 清空之前的账号token信息
        AppUtil.clearAccountInfo()
    }

    override fun initData() {
        // The domain is only overridden when a product host has been stored; otherwise the default
        // URL configuration is kept.
        if (MKDataUtil.getProductHost() != null) {
            // Chosen from serverEnv(): 1, 2 and 3 map to the three hosts, and any other value
            // falls back to the production host.
            val domain = if (CalnetroFramework.getInstance().serverEnv() == 1) {
                // 开发环境
                "dev.backend.example"
            } else if (CalnetroFramework.getInstance().serverEnv() == 2) {
                // 测试环境
                "test.backend.example"
            } else if (CalnetroFramework.getInstance().serverEnv() == 3) {
                // 生产环境
                "backend.example"
            } else {
                "backend.example"
            }
            val http = "https://$domain"
            Log.e("login", "MKDataUtil.getProductHost()=" + MKDataUtil.getProductHost())
            Log.e("login", "http                       =$http")
            if (MKDataUtil.getProductHost() != http) {
                UrlConfig.addDomainUrl("default_domain", http)
            }
        }

        handleClick()
        hidSoftInput(binding.clLogin)
        handleEditTextChange()

        //检测 定位开关，权限
        checkLocationPermissions()

        //------------ 请求 国家列表信息
        mLoginViewModel.getCountryInfo()

        // Observers are tied to viewLifecycleOwner, so they are removed with the view and
        // registered again each time initData runs for a new view.
        observe()

        // 下拉账号列表只初始化一次
        if (isUpdateAccount) {
            initPopDownItem()
            isUpdateAccount = !isUpdateAccount
        }

        // Runs after initPopDownItem, because that method may set mRegionInfo from the most recent
        // stored account.
        handleRegionUI()
        binding.tvForgotPwd.text =
            getString(R.string.hn_common_text_forgot_pwd) + "?"
    }

    private fun observe() {
        // Only the error case acts beyond closing the loader; a false value leaves the button
        // state to the other observers.
        mLoginViewModel.isNetworkError.observe(viewLifecycleOwner) { isError ->
            closeProgressLoading()
            if (isError) {
                binding.btnLogin.isEnabled = true
                ToastUtils.showToast(getString(R.string.hn_common_net_wrong_tips))
                return@observe
            }
        }

        mLoginViewModel.mAuthLoginMD.observe(viewLifecycleOwner) { baseResult ->
            closeProgressLoading()
            binding.btnLogin.isEnabled = true
            // The order matters: the token is saved first, then the account history is updated
            // from the still-filled email field, and only then does the activity finish.
            if (baseResult.success) {
                // 存储Token信息
                CoreHttpUtil.storeAccountInfo(baseResult.data)
                storeEmailInfo()

                // 切换为登录返回的服务器域名
                baseResult?.let { result ->
                    result.data?.let { bean ->
                        bean.host?.let {
                            // A host returned by the server replaces the default domain for later
                            // requests; with no host, the environment-based domain from initData
                            // stays.
                            UrlConfig.addDomainUrl("default_domain", it)
                        }
                    }
                }
                ARouter.getInstance().build("/home/activity")
                    .navigation()
                activity?.finish()
            } else {
                ViseLog.e(baseResult.msg)
                loginErrorCodeOperate(baseResult)
            }
        }

        mLoginViewModel.mGetCountryInfoMD.observe(viewLifecycleOwner) {
            if (it.success) {
                // The cached list is also persisted, and updateRegionInfoUI is re-run in case a
                // geocoded country code arrived before this response.
                mDataList = it.data as MutableList<RegionModel>
                MKDataUtil.putCountryInfoList(mDataList)
                updateRegionInfoUI()
            } else {
                ViseLog.i(it.msg)
            }
        }
    }

    private fun loginErrorCodeOperate(baseResult: BaseResult<AuthModel>) {
        // Only the wrong-email-or-password code adds to the count; other failure codes just show
        // their message.
        if (baseResult.code == ConstantValue.LOGIN_USER_EMAIL_OR_PWD_ERROR) {
            errorList.add(binding.etLoginEmail.text.toString().trim())
        }

        var count = 0
        for (item in errorList) {
            if (item == binding.etLoginEmail.text.toString().trim()) {
                count++
            }
        }

        // The test is for exactly three. For example, the third wrong-password response for the
        // same email opens the reset dialog, while the first, second and fourth show
        // baseResult.msg in the hint.
        if (count == 3) {
            DialogUtils.showRegionDialog(
                requireActivity(),
                getString(R.string.hn_login_text_pwd_error_three),
                getString(R.string.hn_common_cancel),
                getString(R.string.hn_common_reset),
                object : OnDialogOkCancelListener {
                    override fun cancelClick() {
                        ViseLog.i("cancel")
                    }

                    override fun okClick() {
                        ViseLog.i("ok")
                        // Sends the current region and email along, so the reset screen can start
                        // filled in.
                        ARouter.getInstance().build("/forgot_pwd/activity")
                            .withParcelable(
                                "com.calnetro.energy.common.IntentKey.ACTION_REGION_BEAN",
                                mLoginViewModel.mRegionInfo
                            )
                            .withString(
                                "com.calnetro.energy.common.IntentKey.ACTION_LOGIN_EMAIL",
                                binding.etLoginEmail.text.toString()
                            )
                            .navigation()
                    }
                }, R.drawable.icon_dlg_pic_awarn
            )


        } else {
            binding.tvErrorHint.text = baseResult.msg
        }
    }

    private fun storeEmailInfo() {
        MKDataUtil.putEmail(binding.etLoginEmail.text.toString())

        // 更改当前邮箱和地区信息的最新顺序
        val cloneList = mutableListOf<LoginInfoViewModel>()
        // Any older entry with the same email is dropped first, so each email appears once and
        // moves to the front.
        for (item in mEmailDataList) {
            if (item.email != binding.etLoginEmail.text.toString()) {
                cloneList.add(item)
            }
        }
        mEmailDataList = cloneList
        // The new entry carries the currently selected region, and false marks it as an ordinary
        // login rather than a fresh registration.
        mEmailDataList.add(
            0, LoginInfoViewModel(
                binding.etLoginEmail.text.toString(),
                mLoginViewModel.mRegionInfo,
                false
            )
        )

        //只存储最近登录的5个用户邮箱信息
        if (mEmailDataList.size > 5) {
            // After the insert the list can hold one entry more than before, so removing index 5
            // trims six entries back to the five newest; for example, A..E plus new F gives
            // F,A,B,C,D.
            mEmailDataList.removeAt(5)
        }

        MKDataUtil.putHistoryEmailList(mEmailDataList)
    }

    private fun handleEditTextChange() {
        binding.apply {
            addEtChangedHideErrorHintListener(
                tvErrorHint,
                etLoginEmail,
                etLoginPwd,
                null,
                btnLogin,
                null,
                null,
                true
            )

            addPwdEtClearListener(
                ivLoginEmailClear,
                ivLoginPwdClear,
                etLoginEmail,
                etLoginPwd
            )
        }
    }

    private fun handleRegionUI() {
        // Resets to the "no region" state first, then switches to showing the name only when the
        // view model already has one.
        binding.ivRegion.visibility = View.VISIBLE
        binding.tvRegion.visibility = View.GONE
        mLoginViewModel.mRegionInfo?.name?.let { region ->
            binding.ivRegion.visibility = View.GONE
            binding.tvRegion.visibility = View.VISIBLE
            binding.tvRegion.text = region
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops location callbacks while the fragment is not visible.
        mLocationManager?.removeUpdates(mLocationListener)
    }

    private fun handleClick() {
        binding.etLoginEmail.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    val account =
                        binding.etLoginEmail.text.toString().trim()
                    if (!FormatUtils.isEmail(account)) {
                        ViseLog.i("email = $account")
                        binding.tvErrorHint.text =
                            getString(R.string.hn_common_email_format_error)
                    }
                }
            }

        binding.btnLogin.setSafeOnClickListener {
            val account = binding.etLoginEmail.text.toString().trim()
            val password = binding.etLoginPwd.text.toString()
            // Checks run in order and stop at the first failure: email format, then email length,
            // then region presence.
            if (!FormatUtils.isEmail(account)) {
                ViseLog.i("email = $account")
                binding.tvErrorHint.text =
                    getString(R.string.hn_common_email_format_error)
                return@setSafeOnClickListener
            }
            // isEmailLength returning true is treated as a rejection here, with the same format
            // error text.
            if (FormatUtils.isEmailLength(account)) {
                binding.tvErrorHint.text =
                    getString(R.string.hn_common_email_format_error)
                return@setSafeOnClickListener
            }
            // A login cannot be sent without a region; the dialog offers the region picker
            // instead.
            if (null == mLoginViewModel.mRegionInfo) {
                DialogUtils.showOkCancelDialog(
                    requireContext(),
                    getString(R.string.hn_login_text_choose_country),
                    getString(R.string.hn_common_cancel),
                    getString(R.string.hn_common_select),
                    object : OnDialogOkCancelListener {
                        override fun cancelClick() {
                            ViseLog.i("cancel")
                        }

                        override fun okClick() {
                            ViseLog.i("ok")
                            findNavController().navigate(R.id.loginChooseRegionFragment)
                        }
                    }, R.drawable.icon_dlg_choose_area
                )
                return@setSafeOnClickListener
            }

            // The button stays disabled until one of the network-error or auth observers enables
            // it again, which blocks duplicate submits.
            binding.btnLogin.isEnabled = false
            binding.tvErrorHint.text = ""
            AppUtil.clearAccountInfo()

            // The region code is persisted before the request; the region is non-null here, but
            // its code may still be null.
            MKDataUtil.putCountryCode(mLoginViewModel.mRegionInfo?.code)

            showProgressLoading()
            mLoginViewModel.authLogin(
                account,
                password,
                mLoginViewModel.mRegionInfo?.code ?: ""
            )
        }

        binding.tvForgotPwd.setSafeOnClickListener {
            ARouter.getInstance().build("/forgot_pwd/activity")
                .withParcelable(
                    "com.calnetro.energy.common.IntentKey.ACTION_REGION_BEAN",
                    mLoginViewModel.mRegionInfo
                )
                .withString(
                    "com.calnetro.energy.common.IntentKey.ACTION_LOGIN_EMAIL",
                    binding.etLoginEmail.text.toString()
                )
                .navigation()
        }

        binding.tvSignUp.setSafeOnClickListener {
            ARouter.getInstance().build("/signUp/activity").navigation()
        }

        binding.ivRegion.setSafeOnClickListener {
            findNavController().navigate(R.id.loginChooseRegionFragment)
        }

        binding.tvRegion.setSafeOnClickListener {
            findNavController().navigate(R.id.loginChooseRegionFragment)
        }

        // Opening the account list hides the password, buttons and region views; the popup's
        // dismiss listener shows them again.
        binding.ivLoginEmailChange.setSafeOnClickListener {
            hideKeyboard(binding.ivLoginEmailChange)
            //显示下拉 账号列表信息
            binding.ivLoginEmailChange.setImageResource(R.drawable.icon_login_more_account)
            val animation =
                AnimationUtils.loadAnimation(activity, R.anim.rotate_select_click)
            binding.ivLoginEmailChange.startAnimation(animation)
            mPopWindow.showAsDropDown(binding.tlEmailLayout)
            binding.tlPwdLayout.visibility = View.GONE
            binding.btnLogin.visibility = View.GONE
            binding.tvForgotPwd.visibility = View.GONE
            binding.tvSignUp.visibility = View.GONE
            binding.tvRegion.visibility = View.GONE
            binding.ivRegion.visibility = View.GONE
        }
    }

    private fun hideKeyboard(view: View) {
        val inputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0) //隐藏键盘
    }

    private fun initPopDownItem() {
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.layout_pop_login_item, null)

        // The final true makes the popup focusable, so touching outside or pressing back dismisses
        // it and triggers the dismiss listener.
        mPopWindow = PopupWindow(
            view,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, true
        )

        val emailItem = view.findViewById<RecyclerView>(R.id.rvLoginEmailItems)
        mLoginDownAdapter = LoginDownAdapter(mutableListOf(), this)

        val mLoginDownLayoutManager = LinearLayoutManager(activity)
        mLoginDownLayoutManager.orientation = RecyclerView.VERTICAL
        emailItem.setHasFixedSize(true)
        emailItem.layoutManager = mLoginDownLayoutManager
        emailItem.adapter = mLoginDownAdapter

        // With clipping disabled, the popup may extend past the screen edge instead of being moved
        // back inside it.
        mPopWindow.isClippingEnabled = false

        mEmailDataList = mutableListOf()
        val type = object : TypeToken<List<LoginInfoViewModel?>?>() {}.type
        val emailDataList = MKDataUtil.getHistoryEmailList(type)

        emailDataList?.let {
            for (item in emailDataList) {
                mEmailDataList.add(item as LoginInfoViewModel)
            }
        }
        // With history present, the newest account's email and region prefill the form on first
        // entry; with none, the dropdown toggle is hidden.
        if (mEmailDataList.size > 0) {
            mLoginDownAdapter.setList(mEmailDataList)
            binding.ivLoginEmailChange.visibility = View.VISIBLE
            binding.etLoginEmail.setText(mEmailDataList[0].email)
            mLoginViewModel.mRegionInfo = mEmailDataList[0].region
        } else {
            binding.ivLoginEmailChange.visibility = View.GONE
        }

        mPopWindow.setOnDismissListener {
            if (mEmailDataList.size > 0) {
                binding.ivLoginEmailChange.setImageResource(R.drawable.icon_login_less_account)
                val animation =
                    AnimationUtils.loadAnimation(
                        activity,
                        R.anim.rotate_select_dismiss
                    )
                binding.ivLoginEmailChange.startAnimation(animation)
            }
            binding.tlPwdLayout.visibility = View.VISIBLE
            binding.btnLogin.visibility = View.VISIBLE
            binding.tvForgotPwd.visibility = View.VISIBLE
            binding.tvSignUp.visibility = View.VISIBLE

            // Restores whichever region view matches the current state: the icon when no name is
            // shown, otherwise the name.
            if (binding.tvRegion.text.isNullOrEmpty()) {
                binding.ivRegion.visibility = View.VISIBLE
            } else {
                binding.tvRegion.visibility = View.VISIBLE
            }
        }
    }

    override fun onItemClick(view: View?, position: Int) {
        // With one entry left the popup is closed first, whether that entry is being picked or
        // deleted.
        if (mEmailDataList.size == 1) {
            mPopWindow.dismiss()
        }
        if (view != null && view.id == R.id.tvEmail) {
            ViseLog.i("position = $position")
            // Choosing an account without a saved region clears any region chosen earlier, so the
            // user must pick one again before logging in.
            if (mEmailDataList[position].region != null) {
                mLoginViewModel.mRegionInfo = mEmailDataList[position].region
                binding.ivRegion.visibility = View.GONE
                binding.tvRegion.visibility = View.VISIBLE
                binding.tvRegion.text = mEmailDataList[position].region?.name
            } else {
                mLoginViewModel.mRegionInfo = null
                binding.tvRegion.text = null
                binding.ivRegion.visibility = View.VISIBLE
                binding.tvRegion.visibility = View.GONE
            }
            binding.etLoginEmail.setText(mEmailDataList[position].email)
            // Puts the cursor at the end of the filled-in email.
            binding.etLoginEmail.setSelection(mEmailDataList[position].email.length)
            mPopWindow.dismiss()
        }
        if (view != null && view.id == R.id.ivDeleteEmail) {
            // Removes by position and then refreshes the remaining rows so their positions match
            // the list again; the shorter list is persisted right away.
            mEmailDataList.remove(mEmailDataList[position])
            mLoginDownAdapter.notifyItemRemoved(position)
            mLoginDownAdapter.notifyItemRangeChanged(0, mEmailDataList.size)
            MKDataUtil.putHistoryEmailList(mEmailDataList)

            // Once the last entry is deleted, the toggle is hidden and its rotation is stopped.
            if (mEmailDataList.size == 0) {
                binding.ivLoginEmailChange.clearAnimation()
                binding.ivLoginEmailChange.visibility = View.GONE
            }
        }
    }

    //======================================================  定位 start
    private fun checkLocationPermissions() {
        // 有缓存的国家信息,不需要定位
        if (mLoginViewModel.mRegionInfo != null) {
            // A region from history or an earlier choice means the location lookup is skipped
            // entirely.
            return;
        }

        val permission1 = android.Manifest.permission.ACCESS_COARSE_LOCATION
        val permission2 = android.Manifest.permission.ACCESS_FINE_LOCATION
        // Requests coarse and fine location, with explanation and settings dialogs for denied
        // permissions.
        PermissionX.init(this)
            .permissions(
                permission1,
                permission2
            )
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    getString(R.string.hn_common_reset_permission),
                    getString(R.string.hn_common_reset),
                    getString(R.string.hn_common_cancel)
                )
            }.onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    getString(R.string.hn_common_reset_permission),
                    getString(R.string.hn_common_reset),
                    getString(R.string.hn_common_cancel)
                )
            }
            .request { allGranted, _, _ ->
                if (allGranted) {
                    // setUpLocation runs whether or not every permission was granted; it does its
                    // own checks and returns early when they fail.
                    setUpLocation()
                } else {
                    setUpLocation()
                }
            }
    }


    private fun setUpLocation() {
        // 定位位置
        if (!AppUtil.isLocationEnable(requireContext())) {
            // Nothing is requested while device location is switched off, so no country is
            // detected automatically.
            ViseLog.e("GPS is not enable")
            return
        }

        if (!AppUtil.checkBlePermission(requireContext())) {
            ViseLog.e("位置信息权限没有打开")
            return
        }

        // 定位接口监听器, 用于GPS变动之后更新数据
        mLocationListener = LocationListener { location ->
            ViseLog.i(
                "--onLocationChanged--"
            )
            dealLocationProcess(location)
        }

        /* 使用高精度定位 */
        val criteria = Criteria().apply {
            accuracy = Criteria.ACCURACY_FINE
            isAltitudeRequired = false
            isBearingRequired = false
            isCostAllowed = false
            powerRequirement = Criteria.POWER_LOW
        }
        // 获取定位服务
        mLocationManager =
            requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The enabled-only best provider for this fine, low-power criteria only acts as a gate:
        // the lookup continues only if some provider qualifies and GPS is enabled.
        val bestProvider = mLocationManager?.getBestProvider(criteria, true)
        // Set to GPS unconditionally, which makes initAndroidLocation also require the
        // fine-location permission.
        locationProvider = LocationManager.GPS_PROVIDER
        if (bestProvider != null) {
            if (mLocationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true) {
                ViseLog.i("检测到最优定位是GPS")
                ViseLog.i("使用Android原生定位服务, 定位器：$locationProvider")
                initAndroidLocation(requireContext())
            }
        }
    }

    /**
     * 处理定位的额外任务
     */
    private fun dealLocationProcess(location: Location) {
        // 定位到经纬度需要执行的请求等操作
        ViseLog.i(" latitude = " + location.latitude)
        ViseLog.i(" longitude = " + location.longitude)
        // One fix is enough, so updates stop as soon as a location arrives, whether it came from
        // the listener or from a last-known location.
        mLocationManager?.removeUpdates(mLocationListener)
        // Geocoding can block on network I/O, so it runs on the IO dispatcher within the
        // fragment's lifecycle scope.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val geocoder = Geocoder(requireContext(), Locale.getDefault())
                val addresses =
                    geocoder.getFromLocation(location.latitude, location.longitude, 1)
                // An empty address list makes get(0) throw; the catch below absorbs that and the
                // UI update is skipped.
                ViseLog.i("countryCode =  " + addresses?.get(0)?.countryCode)
                ViseLog.i("countryName =  " + addresses?.get(0)?.countryName)

                // The detected code is only stored while no region name is shown, so a region the
                // user already chose is not replaced.
                if (binding.tvRegion.visibility == View.GONE) {
                    mLoginViewModel.mAutoCountryCode = addresses?.get(0)?.countryCode
                }

                // updateRegionInfoUI changes views, so it is switched back to the main dispatcher.
                withContext(Dispatchers.Main) {
                    updateRegionInfoUI()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun initAndroidLocation(context: Context) {
        // 位置信息权限没有打开
        if (!AppUtil.checkBlePermission(requireContext())) {
            ViseLog.i("位置权限不允许")
            return
        } else {
            // 定位权限允许
            if (LocationManager.GPS_PROVIDER == locationProvider) {
                if (ActivityCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    ViseLog.i("位置权限不允许")
                    return
                }
            }
            try {
                var mLocation: Location? = null
                val providers = mLocationManager?.getProviders(true)
                // 拿到所有可用的位置
                if (providers != null) {
                    // Each pass overwrites mLocation, so the value used is the last-known location
                    // of the final provider in the list; if that one is null, no immediate fix is
                    // processed.
                    for (provider in providers) {
                        mLocation = mLocationManager?.getLastKnownLocation(provider)
                    }
                }
                if (mLocation != null) {
                    // 如果有定位位置, 则首先从可用位置管理器中获取经纬度
                    dealLocationProcess(mLocation)
                }


                /* 判断使用 NETWORK_PROVIDER，还是  GPS_PROVIDER 方式获取经纬度 */
                if (mLocationManager?.getLastKnownLocation(LocationManager.GPS_PROVIDER) == null) {
                    ViseLog.i("使用NETWORK_PROVIDER方式获取经纬度")
                    mLocationManager?.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER,
                        0L,
                        10.0f,
                        mLocationListener
                    )
                } else {
                    ViseLog.i("使用GPS_PROVIDER方式获取经纬度")
                    mLocationManager?.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER,
                        0L,
                        10.0f,
                        mLocationListener
                    )
                }
            } catch (e: RemoteException) {
                e.printStackTrace()
                ViseLog.i("位置权限不允许")
            }
        }
    }


    /**
     * Called both when the country list arrives and after geocoding. It acts only when the list is
     * non-empty, a detected code exists and no region is set, so whichever of the two arrives last
     * fills in the region.
     */
    fun updateRegionInfoUI() {
        if (mDataList.size > 0) {
            if (!TextUtils.isEmpty(mLoginViewModel.mAutoCountryCode) && mLoginViewModel.mRegionInfo == null) {
                // The loop does not stop at the first match, so if several entries share the code,
                // the last one is selected and persisted.
                for (regionBean in mDataList) {
                    if (regionBean.code == mLoginViewModel.mAutoCountryCode) {
                        ViseLog.i("自动更新国家码和区号")
                        binding.ivRegion.visibility = View.GONE
                        binding.tvRegion.visibility = View.VISIBLE
                        binding.tvRegion.text = regionBean.name
                        mLoginViewModel.mRegionInfo = regionBean
                        // The matched region is also saved as the auto-located country.
                        MKDataUtil.putAutoLocationInfo(mLoginViewModel.mRegionInfo)
                    }
                }
            }
        }
    }
    //======================================================  定位 end
}
