/*
 * Mutable carrier used in two ways. A full push fills all three fields, and a refresh request
 * leaves all of them null, so observers tell the cases apart by null checks.
 */
package com.calnetro.energy.eventbus;

import com.calnetro.network.data.MqttInverterPropertyModel;

/**
 * Device properties pushed over MQTT: the device id, the MQTT message id (so a screen can skip
 * replies to its own requests) and the parsed properties. An empty bean asks observers to re-read
 * the merged property map.
 */
public class EbMqttPropertyBean {
    /**
     * Boxed Long, so compare device ids with equals rather than ==, which holds only for small
     * cached values.
     */
    private Long deviceId;
    private String mqttId;
    private MqttInverterPropertyModel propertyDataModel;

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public String getMqttId() {
        return mqttId;
    }

    public void setMqttId(String mqttId) {
        this.mqttId = mqttId;
    }

    public MqttInverterPropertyModel getPropertyDataModel() {
        return propertyDataModel;
    }

    public void setPropertyDataModel(MqttInverterPropertyModel propertyDataModel) {
        this.propertyDataModel = propertyDataModel;
    }
}
