/*
 * Holds one alert record and lets Android pass it between components by writing its fields into a
 * Parcel and rebuilding them in the same order. writeToParcel and createFromParcel must stay in
 * step field for field, because the Parcel carries no field names. Nullable Ints and the details
 * list travel with a leading presence flag. Each FaultDetailModel in details is written and read
 * through that class's own parcel methods.
 */
package com.calnetro.network.data

import android.os.Parcel
import android.os.Parcelable

data class AlertDetailModel(
    var createBy: String?,
    var createTime: String?,
    var name: String?,
    var updateBy: String?,
    var updateTime: String?,
    var id:String?,
    var i18nKey:String?,
    var identifier:String?,
    var code:Int?,
    var plantName: String?,
    var subCode:Int?,
    var level:Int?,
    var modelCode: String?,
    var productId: String?,
    var productName:String?,
    var serialNumber:String?,
    var deviceId:String?,
    var deviceName:String?,
    var tenantId:String?,
    var msgId:String?,
    var offsetSecond:Int?,
    var tenantName:String?,
    var status:Int?,
    var remark:String?,
    var details:List<FaultDetailModel>?
):Parcelable {
    /**
     * Android uses this companion to rebuild instances, so every read here must match the type and
     * position of the matching write in writeToParcel.
     */
    companion object CREATOR : Parcelable.Creator<AlertDetailModel> {
        override fun createFromParcel(parcel: Parcel): AlertDetailModel {
            val createBy = parcel.readString()
            val createTime = parcel.readString()
            val name = parcel.readString()
            val updateBy = parcel.readString()
            val updateTime = parcel.readString()
            val id=parcel.readString()
            val i18nKey=parcel.readString()
            val identifier=parcel.readString()
            // The first readInt is the presence flag and the second is the value. For example,
            // code = 5 is written as 1, 5 and read back as 5, while a null code is written as a
            // single 0 with no value after it.
            val code=if (parcel.readInt()==0) null else parcel.readInt()
            val plantName=parcel.readString()
            val subCode=if (parcel.readInt()==0) null else parcel.readInt()
            val level=if (parcel.readInt()==0) null else parcel.readInt()
            val modelCode=parcel.readString()
            val productId=parcel.readString()
            val productName=parcel.readString()
            val serialNumber=parcel.readString()
            val deviceId=parcel.readString()
            val deviceName=parcel.readString()
            val tenantId=parcel.readString()
            val msgId=parcel.readString()
            val offsetSecond=if (parcel.readInt()==0) null else parcel.readInt()
            val tenantName=parcel.readString()
            val status=if (parcel.readInt()==0) null else parcel.readInt()
            val remark=parcel.readString()
            //读取并判断集合是否为null
            val hasList=parcel.readInt()
            // A flag of 0 means null and nothing more follows. Otherwise a size follows, then that
            // many elements.
            val details=if (hasList !=0){
                val list = mutableListOf<FaultDetailModel>()
                //读取集合长度
                val size=parcel.readInt()
                for (i in 0 until size){
                    // Each element reads its own fields from the shared parcel, so
                    // FaultDetailModel's reader must consume exactly what its writer produced.
                    list.add(FaultDetailModel.createFromParcel(parcel))
                }
                list
            }else{
                null
            }

            // Arguments are passed by position, so this order must match the constructor's
            // parameter order.
            return AlertDetailModel(createBy, createTime, name, updateBy, updateTime,id, i18nKey, identifier,  code, plantName, subCode, level, modelCode,
            productId, productName, serialNumber, deviceId, deviceName, tenantId, msgId, offsetSecond,
            tenantName, status, remark, details
            )
        }
        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<AlertDetailModel?> = arrayOfNulls(size)
    }
    /**
     * Returns 0, so no special contents such as file descriptors are declared.
     */
    override fun describeContents(): Int = 0

    //将数据写入 Parcel
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createBy)
        parcel.writeString(createTime)
        parcel.writeString(name)
        parcel.writeString(updateBy)
        parcel.writeString(updateTime)
        parcel.writeString(id)
        parcel.writeString(i18nKey)
        parcel.writeString(identifier)
        // If the flag were dropped and only the value written, every later read would be shifted
        // by one slot.
        if (code==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(code!!)
        }
        parcel.writeString(plantName)
        if (subCode==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(subCode!!)
        }
        if (level==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(level!!)
        }
        parcel.writeString(modelCode)
        parcel.writeString(productId)
        parcel.writeString(productName)
        parcel.writeString(serialNumber)
        parcel.writeString(deviceId)
        parcel.writeString(deviceName)
        parcel.writeString(tenantId)
        parcel.writeString(msgId)
        if (offsetSecond==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(offsetSecond!!)
        }
        parcel.writeString(tenantName)
        if (status==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(status!!)
        }
        parcel.writeString(remark)
        //判断集合是否为null
        if (details==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            //写入集合的大小
            parcel.writeInt(details!!.size)
            details!!.forEach {
                // The caller's flags are passed through to each element unchanged.
                it.writeToParcel(parcel, flags)
            }
        }
    }
}
