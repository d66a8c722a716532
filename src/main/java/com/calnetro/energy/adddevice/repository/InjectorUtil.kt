/*
 * Builds view-model factories on demand: each call creates a new factory around a repository
 * obtained through its getInstance, passing in a network source from that source's getInstance.
 */
package com.calnetro.energy.adddevice.repository

import com.calnetro.energy.home.repository.PlantRepository
import com.calnetro.network.manager.AddDeviceNetSource
import com.calnetro.network.manager.PlantNetworkSource

object InjectorUtil {


    private fun getAddDeviceRepository():AddDeviceRepository{
        return AddDeviceRepository.getInstance(AddDeviceNetSource.getInstance())
    }
    private fun getPlantRepository():PlantRepository{
        return PlantRepository.getInstance(PlantNetworkSource.getInstance())
    }




    fun getAddDeviceFactory(): AddDeviceFactory {
        return AddDeviceFactory(getAddDeviceRepository())
    }
    fun getAddPlantFactory(): AddPlantFactory {
        return AddPlantFactory(getPlantRepository())
    }


}
