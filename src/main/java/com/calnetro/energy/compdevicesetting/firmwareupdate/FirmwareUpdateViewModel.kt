/*
 * Holds the firmware-update state for one device and runs the repository calls for version lookup,
 * OTA status and starting an upgrade. Each call runs inside launchNet and posts the repository
 * result to its own UnPeekLiveData. The two latest-version lookups share
 * mGetFirmwareLatestVersionMD, and the two OTA status queries share mDeviceOtaUpgradeStatusMD.
 * Callers set the plain fields, and only firmwareUpdate reads any of them (otaType and
 * mInverterID), so set those before calling it.
 */
package com.calnetro.energy.compdevicesetting.firmwareupdate

import com.cymetro.smarthome.eventbus.EbDeviceOtaUpgrade
import com.calnetro.energy.base.BaseViewModel
import com.calnetro.energy.compdevicesetting.repository.DeviceSettingRepository
import com.calnetro.net.data.BaseResult
import com.calnetro.network.data.DeviceOtaModel
import com.calnetro.network.data.FirmwareInfoModel
import com.calnetro.network.data.OtaDeviceModel
import com.calnetro.network.data.OtaLogModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData

import org.json.JSONObject

class FirmwareUpdateViewModel(private val repository: DeviceSettingRepository) : BaseViewModel() {

    //OTA类型 3-电池
    var otaType = 0

    var isUpgradeSuccess = false

    //升级单ID
    var mUpgradeId: String? = null

    var mDeviceId: String? = null

    var serialNumber: String? = null

    //当前版本号
    var mVersion: String? = null

    //电池是能源站ID
    var mInverterID: String? = null

    //设备名称
    var mDeviceName: String? = null

    //是否是最新版本
    var isLastVersion = false

    //设备
    var mOtaDevice: OtaDeviceModel? = null

    //固件信息
    var mFirmwareInfo: FirmwareInfoModel? = null

    //更新升级进度
    var mUpdateUpgradeProgress = UnPeekLiveData<EbDeviceOtaUpgrade>()

    //OTA信息
    var otaInfo = ""

    //设备属性
    var mMqttPropertyMap: HashMap<String, Any>? = null


    var mOtaUpgradeStatusMD = UnPeekLiveData<BaseResult<OtaLogModel>>()
    var mDeviceOtaUpgradeStatusMD = UnPeekLiveData<BaseResult<OtaDeviceModel>>()
    var mFirmwareUpdateMD = UnPeekLiveData<BaseResult<DeviceOtaModel>>()
    var mGetFirmwareLatestVersionMD = UnPeekLiveData<BaseResult<FirmwareInfoModel>>()


    fun getFirmwareLatestVersion(deviceId: Long) {
        launchNet {
            mGetFirmwareLatestVersionMD.value = repository.getFirmwareLatestVersion(deviceId)
        }
    }


    /**
     * Unlike getFirmwareLatestVersion, this looks the version up by serial number, type and
     * current version rather than by numeric device id.
     */
    fun getBatterOTALatestVersion(
        isOffline: Boolean,
        serialNumber: String,
        type: Int,
        version: String
    ) {
        launchNet {
            mGetFirmwareLatestVersionMD.value = repository.getFirmwareOTALatestVersion(isOffline,serialNumber,type,version)

        }
    }

    fun getOtaUpgradeStatus(upgradeId: String) {
        launchNet {
            mOtaUpgradeStatusMD.value = repository.getOtaUpgradeStatus(upgradeId)
        }
    }

    fun getDeviceOtaStatus(deviceId: String) {
        launchNet {
            mDeviceOtaUpgradeStatusMD.value = repository.getDeviceOtaStatus(deviceId)
        }
    }

    fun getAccessoryOtaStatus(deviceId: String) {
        launchNet {
            // The fixed 1 is the same value firmwareUpdate sends as type when otaType is 3.
            mDeviceOtaUpgradeStatusMD.value = repository.getAccessoryOtaStatus(1,deviceId)
        }
    }

    fun firmwareUpdate(deviceId: String, firmwareId: String) {
        launchNet {
            val body: JSONObject = JSONObject().apply {
                put("firmwareId", firmwareId)
                // For otaType 3 the given deviceId goes out as accessoryId and mInverterID as
                // deviceId, so the body is {"firmwareId":…, "type":1, "accessoryId":deviceId,
                // "deviceId":mInverterID}. Any other otaType sends type 0 with deviceId alone. A
                // null mInverterID leaves the deviceId key out, because org.json drops a key put
                // with null.
                if (otaType == 3) {
                    put("type", 1)
                    put("accessoryId", deviceId)
                    put("deviceId", mInverterID)
                } else {
                    put("type", 0)
                    put("deviceId", deviceId)
                }
            }
            mFirmwareUpdateMD.value = repository.firmwareUpdate(body.toString())
        }
    }


}
