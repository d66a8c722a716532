/*
 * Gson TypeToken subclass that keeps the generic type List<PlantDeviceModel> for deserializing
 * lists.
 */
package com.calnetro.energy

import com.google.gson.reflect.TypeToken
import com.calnetro.network.data.PlantDeviceModel

class PlantDeviceListType : TypeToken<List<PlantDeviceModel>>()
