/*
 * Plain mutable bean in which each nullable reading is paired with a Long time. A null reading
 * means no value yet, and a time of 0 means never updated.
 */
package com.calnetro.energy.data

/**
 * Home-screen power cache of one inverter: the last value of each reading with the time it was
 * taken (REST topMap values and MQTT pushes only replace it when newer). The home model sums or
 * merges these per plant; the device detail screen reuses a recent copy.
 */
class HomeDeviceShowData {
    /** 1 online, 0 offline. */
    var status: Int = 1
    /**
     * Stays null until a device status is received, unlike status, which starts as online.
     */
    var deviceStatus: Int? = null

    var soc: Int? = null
    var socPowerUpTime: Long = 0

    /** Number of inverters in the parallel system; above 1 means parallel. */
    var parallelNum: Int = 0
    var parallelNumUpTime: Long = 0

    var batCapacity: Int? = null
    var batCapacityUpTime: Long = 0

    var solarPower: Double? = null
    var solarPowerUpTime: Long = 0

    var genPower: Double? = null
    /**
     * This reading's time field is named genPowerTime, without the UpTime suffix the other time
     * fields use.
     */
    var genPowerTime: Long = 0

    var loadPower: Double? = null
    var loadPowerUpTime: Long = 0

    var batteryPower: Double? = null
    var batteryPowerUpTime: Long = 0

    var gridPower: Double? = null
    var gridPowerUpTime: Long = 0
}
