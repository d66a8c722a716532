package com.calnetro.network.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 配件设备信息
 */
@Parcelize
data class AccessoriesModel(
    var connectStatus: Int?, /*设备连接状态*/
    var createBy: String?, /*创建人*/
    var createTime: String?, /*创建时间*/
    var firmwareVersion: String?, /*固件版本*/
    var id: Long?, /*ID*/
    var masterDeviceId: Long?,
    var masterSerialNumber: String?,
    var memberId: Long?, /*成员ID*/
    var modelCode: String?, /*设备型号*/
    var name: String?, /*设备名称*/
    var otaStatus: Int?, /*ota状态*/
    var property: String?, /*扩展属性*/
    var serialNumber: String?, /*设备唯一编号*/
    var subFirmwareVersion: String?,
    var tenantId: Long?,     /*租户id*/
    var tenantName: String?,     /*租户名称*/
    var username: String?
) : Parcelable
