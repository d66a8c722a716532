/*
 * Looks up and edits entries of the device list stored through MKDataUtil, matching them by id or
 * serial number. Each method reads the whole list afresh with getAllDeviceList, passing a Gson
 * TypeToken type for a list of PlantDeviceModel, and casts the result to a nullable MutableList.
 * The edit and remove methods change the matching entries in that list and then hand the whole
 * list back to putAllDeviceList, so a change is kept only through that final write. A null stored
 * list makes the lookups return null or false and the filter return null.
 */
package com.calnetro.energy.base.utils

import com.google.gson.reflect.TypeToken
import com.calnetro.base.storage.MKDataUtil
import com.calnetro.network.data.PlantDeviceModel

object LocalCacheDataUtils {

    /**
     * Scans the entire list without stopping early. For example, with entries of ids 5, 7 and 5,
     * asking for 5 yields the third entry. Returns null when the list is null or has no match.
     */
    fun getFamilyDeviceModelDataById(id: Long): PlantDeviceModel? {
        val type = object : TypeToken<List<PlantDeviceModel?>?>() {}.type
        val allDeviceList = MKDataUtil.getAllDeviceList<PlantDeviceModel>(type) as MutableList<PlantDeviceModel>?
        // the last matching entry wins
        var deviceModel: PlantDeviceModel? = null
        allDeviceList?.forEach {
            if (it.id == id) {
                deviceModel = it
            }
        }
        return deviceModel
    }

    /**
     * Unlike the getter above, this returns as soon as the first entry with the id is found. It
     * answers false for a null or empty list.
     */
    fun hasFamilyDeviceModelDataById(id: Long): Boolean {
        val type = object : TypeToken<List<PlantDeviceModel?>?>() {}.type
        val allDeviceList = MKDataUtil.getAllDeviceList<PlantDeviceModel>(type) as MutableList<PlantDeviceModel>?
        allDeviceList?.forEach {
            if (it.id == id) {
                return true
            }
        }
        return false
    }

    /**
     * Returns the first entry whose serialNumber equals sn by string content, not the last one as
     * the id getter does. Returns null when nothing matches.
     */
    fun getDeviceModelDataBySn(sn: String): PlantDeviceModel? {
        val type = object : TypeToken<List<PlantDeviceModel?>?>() {}.type
        val allDeviceList = MKDataUtil.getAllDeviceList<PlantDeviceModel>(type) as MutableList<PlantDeviceModel>?
        allDeviceList?.forEach {
            if (it.serialNumber == sn) {
                return it
            }
        }
        return null
    }

    /**
     * Removes every entry with the given id, not only the first. Removing through the iterator,
     * rather than inside forEach, keeps the loop from failing as the list shrinks. The list is
     * written back even when nothing matched.
     */
    fun removeFamilyDeviceModelDataById(id: Long) {
        val type = object : TypeToken<List<PlantDeviceModel?>?>() {}.type
        val allDeviceList = MKDataUtil.getAllDeviceList<PlantDeviceModel>(type) as MutableList<PlantDeviceModel>?
        allDeviceList?.iterator()?.let {
            while (it.hasNext()) {
                val deviceId = it.next().id
                if (deviceId == id) {
                    it.remove()
                }
            }
        }
        MKDataUtil.putAllDeviceList(allDeviceList)
    }

    /**
     * Sets otaStatus on every entry with the id. The change lives only in the list just read until
     * putAllDeviceList stores it.
     */
    fun editDeviceModelOtaStatusById(id: Long, otaStatus: Int) {
        val type = object : TypeToken<List<PlantDeviceModel?>?>() {}.type
        val allDeviceList = MKDataUtil.getAllDeviceList<PlantDeviceModel>(type) as MutableList<PlantDeviceModel>?
        allDeviceList?.iterator()?.let {
            while (it.hasNext()) {
                val deviceModel = it.next()
                val deviceId = deviceModel.id
                if (deviceId == id) {
                    deviceModel.otaStatus = (otaStatus)
                }
            }
        }
        MKDataUtil.putAllDeviceList(allDeviceList)
    }

    /**
     * Works the same way as the otaStatus edit, but sets firmwareVersion on each match before the
     * list is stored again.
     */
    fun editDeviceModelVersionById(id: Long, version: String) {
        val type = object : TypeToken<List<PlantDeviceModel?>?>() {}.type
        val allDeviceList = MKDataUtil.getAllDeviceList<PlantDeviceModel>(type) as MutableList<PlantDeviceModel>?
        allDeviceList?.iterator()?.let {
            while (it.hasNext()) {
                val deviceModel = it.next()
                val deviceId = deviceModel.id
                if (deviceId == id) {
                    deviceModel.firmwareVersion = version
                }
            }
        }
        MKDataUtil.putAllDeviceList(allDeviceList)
    }

    /**
     * Sets status on each entry with the id, then stores the whole list again.
     */
    fun editDeviceModelStatusById(id: Long, status: Int) {
        val type = object : TypeToken<List<PlantDeviceModel?>?>() {}.type
        val allDeviceList = MKDataUtil.getAllDeviceList<PlantDeviceModel>(type) as MutableList<PlantDeviceModel>?
        allDeviceList?.iterator()?.let {
            while (it.hasNext()) {
                val deviceModel = it.next()
                val deviceId = deviceModel.id
                if (deviceId == id) {
                    deviceModel.status = status
                }
            }
        }
        MKDataUtil.putAllDeviceList(allDeviceList)
    }

    /**
     * Keeps the entries whose familyId is null or empty and whose owner is not true. For example,
     * an owner of null or false with familyId "" is kept, but owner true is dropped. Returns a new
     * list, which is empty if nothing passes.
     */
    fun getShareDeviceModelList(): List<PlantDeviceModel>? {
        val type = object : TypeToken<List<PlantDeviceModel?>?>() {}.type
        val allDeviceList = MKDataUtil.getAllDeviceList<PlantDeviceModel>(type) as MutableList<PlantDeviceModel>?
        return allDeviceList?.filter { it.familyId.isNullOrEmpty() && it.owner != true }
    }

}
