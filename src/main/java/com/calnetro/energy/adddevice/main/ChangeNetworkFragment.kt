/*
 * Lets the user keep the Wi-Fi the device already uses or choose another. Keeping it sends a
 * session request through the shared AddDeviceViewModel. The observer added in onResume then
 * either copies the Wi-Fi credentials and session fields into the ViewModel and moves on to the
 * connect step, or records a fail code and opens the result screen. Changing the network sets a
 * flag and opens the Wi-Fi chooser.
 */
package com.calnetro.energy.adddevice.main

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.calnetro.base.storage.MKDataUtil
import com.calnetro.energy.adddevice.R
import com.calnetro.energy.adddevice.databinding.FragmentChangeNetworkBinding
import com.calnetro.energy.adddevice.repository.InjectorUtil
import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.common.ConstantValue
import com.calnetro.net.data.success

import java.util.Locale

/**
 *  选择保持当前网络或更换网络
 */
class ChangeNetworkFragment : BaseBindingFragment<FragmentChangeNetworkBinding>() {
    override fun isReuseView(): Boolean = true

    private val mViewModel: AddDeviceViewModel by lazy {
        ViewModelProvider(requireActivity(), InjectorUtil.getAddDeviceFactory()).get(AddDeviceViewModel::class.java)
    }

    override fun layoutId(): Int = R.layout.fragment_change_network

    override fun initData() {
        initView()
        handleClick()
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume; earlier observers bound to the same owner are removed first
        // so they do not stack.
        mViewModel.mRequestSessionIdMD.removeObservers(viewLifecycleOwner)
        observe()
    }

    /**
     * The loading dialog opened in startGetSessionId is closed for both outcomes.
     */
    private fun observe() {
        //请求会话信息的结果
        mViewModel.mRequestSessionIdMD.observe(viewLifecycleOwner) { result ->
            closeProgressLoading()
            // The SSID, password and session data are kept in the shared ViewModel before
            // navigating, so the next screen can read them there.
            if (result.success) {
                //跳转到 设备连接页面
                mViewModel.mSSid = mViewModel.mGetWifiResp?.ssid
                mViewModel.mPwd = mViewModel.mGetWifiResp?.pwd
                mViewModel.mExpiration = result.data?.expiration //过期时间
                mViewModel.mSessionId = result.data?.sessionId
                mViewModel.mSessionKey = result.data?.sessionKey
                findNavController().navigate(ChangeNetworkFragmentDirections.actionChangeNetworkFragmentToConnectDeviceFragment())
            } else {
                // Error mapping: device already added gives 1005, "H0028" gives 1006, and any
                // other code gives 1001, with the server text kept in mFailTips.
                if (result.code == ConstantValue.CODE_DEVICE_ADDED) {  //该微逆已经添加过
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
     * The reason and the failure flag must be set before navigating, because the result screen
     * reads them in its initView.
     */
    private fun skipToFailView(failCode: Int) {
        mViewModel.mFailReason = failCode
        mViewModel.mIsConnectDeviceStatus = false
        findNavController().navigate(R.id.addDeviceResultFragment)
    }

    private fun initView() {
        // The label is set only when an SSID is known; otherwise the layout's default text stays.
        mViewModel.mGetWifiResp?.ssid?.let {
            binding.tvWifiName.text = getString(R.string.hn_add_device_already_connect_network, it)
        }
    }

    private fun startGetSessionId() {
        //下一步：获取sessionId,sessionKey
        //国家代码: 优先判断本地值
        showProgressLoading()
        // A stored country code takes priority; the device locale's country is the fallback.
        val localCountryCode = MKDataUtil.getCountryCode() ?: Locale.getDefault().country
        // A missing plant id is sent as 0, and missing burn-info fields are sent as empty strings.
        val pvId = mViewModel.mPlantId ?: 0L

        val dcuSn = mViewModel.mBurnInfoResp?.dcuModelCode ?: ""
        val invSn = mViewModel.mBurnInfoResp?.invModelCode ?: ""
        val invSnStr = mViewModel.mBurnInfoResp?.invSn ?: ""
        mViewModel.requestSessionId(localCountryCode, 2, pvId, dcuSn, invSn, invSnStr, mViewModel.mLatitude, mViewModel.mLongitude)
    }

    private fun handleClick() {
        binding.btnKeepNet.setSafeOnClickListener {
            //保持当前网络：请求会话信息
            startGetSessionId()

        }
        binding.btnChangeNet.setSafeOnClickListener {
            // Marks that the Wi-Fi chooser was opened from this screen.
            mViewModel.mIsChangeNetworkFragmentInput = true
            findNavController().navigate(R.id.chooseWifiFragment)
        }
    }

}
