/*
 * Keeps a static map from device id to a mutable property map, which is created empty on first
 * lookup. Clearing by a numeric id string throws NullPointerException if that id was never looked
 * up.
 */
package com.calnetro.energy.utils;

import java.util.HashMap;
import java.util.Objects;

public class DevicePhysicHandleUtils {


    private static HashMap<Long, HashMap<String, Object>> deviceMap = new HashMap<>();


    public static HashMap<String, Object> getPropertyMapById(Long id) {
        if (null == deviceMap.get(id)) deviceMap.put(id, new HashMap<String, Object>());
        return deviceMap.get(id);
    }


    public static void clearAllDeviceProperty(String id) {
        Objects.requireNonNull(deviceMap.get(Long.valueOf(id))).clear();
    }

}
