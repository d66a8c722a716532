/*
 * Runs the QR-code step of adding a device. It closes any open BLE link, then decodes QR codes
 * continuously from the camera view. On a hit, it stores the normalized text both in a shared
 * constant and in the activity-scoped view model, then navigates to the connecting page. The
 * camera preview follows the fragment lifecycle: it resumes in onResume and pauses in onPause. The
 * torch button only sends on/off requests, and the TorchListener callbacks report the real state,
 * keeping isTorchOn and the icon in step. Whether camera permission is granted decides if the
 * torch button is enabled.
 */
package com.calnetro.energy.adddevice.main

import android.Manifest
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.calnetro.base.utils.HandlerUtil
import com.calnetro.base.vlog.ViseLog
import com.calnetro.ble.connect.BleConnectManager
import com.calnetro.ble.search.BleScanManager
import com.calnetro.energy.adddevice.R
import com.calnetro.energy.adddevice.databinding.FragmentScanQrCodeBinding
import com.calnetro.energy.adddevice.repository.InjectorUtil
import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.base.utils.PermissionUtils
import com.calnetro.energy.common.ConstantValue
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory

/**
 * Description：扫描二维码fragment
 */
class ScanQRCodeFragment : BaseBindingFragment<FragmentScanQrCodeBinding>(),
    DecoratedBarcodeView.TorchListener {

    /**是否打开手电筒*/
    private var isTorchOn = false

    /**
     * Scoped to the activity, not the fragment, so the mScanContent written here is seen by other
     * fragments that get AddDeviceViewModel from the same activity.
     */
    private val mViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            InjectorUtil.getAddDeviceFactory()
        ).get(AddDeviceViewModel::class.java)
    }

    override fun layoutId() = R.layout.fragment_scan_qr_code

    override fun initData() {
        // Any BLE connection that is still open is dropped before scanning starts.
        if (BleConnectManager.getInstance().isConnected()) {
            BleConnectManager.getInstance().disconnect()
        }
        // 添加手电筒状态监听
        binding.bvScan.setTorchListener(this)
        // 只识别二维码
        binding.bvScan.decoderFactory = DefaultDecoderFactory(listOf(BarcodeFormat.QR_CODE))
        // 设置 Loading 页面背景，并且拦截点击事件
        binding.flLoading.setOnClickListener { }

        // 加载自定义的旋转动画
        var animation = AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_clock_wise)
        // 设置插值器为线性插值器
        animation.interpolator = LinearInterpolator()

        binding.ivLoading.startAnimation(animation)
        // 持续识别
        binding.bvScan.decodeContinuous(object : BarcodeCallback {
            override fun barcodeResult(result: BarcodeResult?) {
                // A null result is dropped without storing anything or navigating.
                if (result != null && findNavController().currentDestination
                        ?.getAction(R.id.action_scanQRCodeFragment_to_deviceConnectingFragment) != null) {
                    // 获取扫描到的二维码中的数据，没有 "HN-" 时补上前缀
                    val msgStr = if (!result.text.contains("HN-")) "HN-${result.text}" else result.text
                    ViseLog.i("msgStr = $msgStr")
                    // The same string goes to the global constant and to the view model, so
                    // readers of either see the scanned value.
                    ConstantValue.SCAN_BLE_SN_RULE_DEVICE = msgStr
                    mViewModel.mScanContent = msgStr
                    // Scanning is continuous; a result arriving after the page has navigated away
                    // is ignored by the destination check above.
                    findNavController().navigate(R.id.action_scanQRCodeFragment_to_deviceConnectingFragment)
                }
            }

            override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>?) {
            }

        })
        // Hides the library's built-in prompt text inside the decorated view, found by its zxing
        // id.
        binding.bvScan.findViewById<TextView>(R.id.zxing_status_view).visibility = View.GONE
        // 检查相机权限是否授权，动态显示手电筒图标，没有权限返回 点击无效
        PermissionUtils.checkCameraPermissions(
            this,
            {
                // With permission granted the torch button is tappable; without it the button is
                // disabled and shown greyed out.
                updateUiByHavePermission()
            },
            {
                updateUiByNoPermission()
            }, Manifest.permission.CAMERA)
        // Starts the camera preview here; onResume calls resume again each time the page returns
        // to the foreground.
        binding.bvScan.resume()
        // 点击打开或者关闭手电筒
        binding.llFlashing.setOnClickListener {
            // isTorchOn changes only in onTorchOn and onTorchOff, so a tap acts on the last state
            // the view reported, not on a request still pending.
            if (isTorchOn) {
                binding.bvScan.setTorchOff()
            } else {
                binding.bvScan.setTorchOn()
            }
        }
        // 点击搜索页面
        binding.llSearching.setOnClickListener {
            findNavController().navigate(R.id.action_scanQRCodeFragment_to_deviceSearchingFragment)
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with pause() in onPause, so the camera preview runs only while the page is in the
        // foreground.
        binding.bvScan.resume()
        // 停止搜索设备
        BleScanManager.getInstance().let {
            // Any BLE scan still running is stopped each time this page comes to the foreground.
            it.stopBleScan()
        }
    }

    /**
     * 当有相机权限时更新UI为可点击
     */
    private fun updateUiByHavePermission() {
        binding.llFlashing.isEnabled = true
        binding.tvFlashing.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.ivFlashing.setImageResource(R.drawable.icon_flash_close)
        // Both permission branches hide the scan frame image; only the torch button differs.
        binding.ivScanFrame.visibility = View.GONE
    }

    /**
     * 当没有相机权限时更新UI为不可点击
     */
    private fun updateUiByNoPermission() {
        binding.llFlashing.isEnabled = false
        binding.tvFlashing.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_not_click_color))
        binding.ivFlashing.setImageResource(R.drawable.icon_flash_close_gray)
        binding.ivScanFrame.visibility = View.GONE
    }

    override fun onPause() {
        super.onPause()
        binding.bvScan.pause()
    }

    /**打开手电筒*/
    override fun onTorchOn() {
        // Keeps the flag read by the torch click handler in step with the state the view actually
        // switched to.
        isTorchOn = true
        binding.ivFlashing.setImageResource(R.drawable.icon_flash_open)
    }

    /**关闭手电筒*/
    override fun onTorchOff() {
        isTorchOn = false
        binding.ivFlashing.setImageResource(R.drawable.icon_flash_close)
    }

    override fun onDestroy() {
        super.onDestroy()
        HandlerUtil.removeAllRunnable()
    }
}
