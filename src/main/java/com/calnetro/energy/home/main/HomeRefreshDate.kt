package com.calnetro.energy.home.main

class HomeRefreshDate {
    var solarPower : Double? = null  //太阳能功率
    var genPower : Double? = null    //发电功率
    var gridPower : Double? = null   //电网功率
    var batteryPower : Double? = null  //电池功率
    var loadPower : Double? = null  //负载功率
    var soc : Int? = null  //soc
    var alerts : Int? = null  //告警
    /**
     * Timestamps default to zero, meaning no update has been recorded yet.
     */
    var solarPowerUpTime : Long = 0  //太阳能功率
    var socPowerUpTime : Long = 0  //soc
    var genPowerUpTime : Long = 0  //发电功率
    var gridPowerUpTime : Long = 0  //电网功率
    var batteryPowerUpTime : Long = 0  //电池功率
    var loadPowerUpTime : Long = 0  //负载功率
}
