/*
 * Holds thirteen nullable string settings for a device's detection features and moves them through
 * a Parcel. writeToParcel writes each field in declaration order, and createFromParcel reads
 * thirteen strings back by position into the constructor. There is no count or per-field flag, so
 * both lists must stay the same length and order. MqttDeviceFuncDataModel writes these fields
 * after its own presence flag of 1 and reads them through its CREATOR.
 */
package com.calnetro.network.data

import android.os.Parcel
import android.os.Parcelable

/**
 *
 * 设备功能参数子数据
 *
 */
data class MqttDeviceFuncSubDataModel(
    var SoundSwitch: String?,       //声音监测开关
    var SoundSensitivity: String?,  //声音监测灵敏度
    var MotionSwitch: String?,      //移动侦测开关
    var MotionArea: String?,        //移动侦测区域
    var HumanSwitch: String?,       //人型侦测开关
    var PetSwitch: String?,
    var OtherSwitch: String?,
    var MotionSensitivity: String?, // 移动侦测灵敏度
    var MotionTrackingSwitch: String?,
    var HumanDetectionSwitch: String?,
    var PetDetectionSwitch: String?,
    var OtherEventDetectionSwitch: String?,
    var SoundDetectionSwitch: String?

) : Parcelable {

    /**
     * Parcel.writeString accepts null, so a missing setting needs no flag here and reads back as
     * null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(SoundSwitch)
        parcel.writeString(SoundSensitivity)
        parcel.writeString(MotionSwitch)
        parcel.writeString(MotionArea)
        parcel.writeString(HumanSwitch)
        parcel.writeString(PetSwitch)
        parcel.writeString(OtherSwitch)
        parcel.writeString(MotionSensitivity)
        parcel.writeString(MotionTrackingSwitch)
        parcel.writeString(HumanDetectionSwitch)
        parcel.writeString(PetDetectionSwitch)
        parcel.writeString(OtherEventDetectionSwitch)
        parcel.writeString(SoundDetectionSwitch)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MqttDeviceFuncSubDataModel> {
        override fun createFromParcel(parcel: Parcel): MqttDeviceFuncSubDataModel {
            // Adding a field means adding one write and one read at the same position; a missing
            // read shifts every later value into the wrong field.
            return MqttDeviceFuncSubDataModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MqttDeviceFuncSubDataModel?> {
            return arrayOfNulls(size)
        }
    }

}
