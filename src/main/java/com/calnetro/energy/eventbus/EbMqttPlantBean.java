/*
 * Carrier for one plant push, set field by field by the sender and read by receivers. All three
 * fields are object types and start as null.
 */
package com.calnetro.energy.eventbus;

import com.calnetro.network.data.MqttInverterPropertyModel;

/**
 * Plant data pushed over MQTT: the plant id from the message method, the message time and the
 * parsed property block (null when the block did not parse).
 */
public class EbMqttPlantBean {
    /**
     * Boxed Long, so compare plant ids with equals. The == operator matches only the small values
     * Long caches.
     */
    private Long plantId;
    private Long time;
    private MqttInverterPropertyModel propertyDataModel;

    public Long getPlantId() {
        return plantId;
    }

    public void setPlantId(Long plantId) {
        this.plantId = plantId;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public MqttInverterPropertyModel getPropertyDataModel() {
        return propertyDataModel;
    }

    public void setPropertyDataModel(MqttInverterPropertyModel propertyDataModel) {
        this.propertyDataModel = propertyDataModel;
    }
}
