/*
 * Plain holder for one online-status push, filled by setters and read back by getters. Nothing is
 * checked, so any field a sender leaves unset reads as null.
 */
package com.calnetro.energy.eventbus;

import com.calnetro.network.data.MqttInverterOnlineMapModel;

/**
 * Device online/offline change pushed over MQTT, with the MQTT message id and the parsed status.
 */
public class EbMqttDeviceOnlineBean {
    /**
     * Boxed Long, so an unset id reads as null rather than zero, and ids should be compared with
     * equals.
     */
    private Long deviceId;
    private String mqttId;
    private MqttInverterOnlineMapModel functionDataModel;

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

    public MqttInverterOnlineMapModel getFunctionDataModel() {
        return functionDataModel;
    }

    public void setFunctionDataModel(MqttInverterOnlineMapModel functionDataModel) {
        this.functionDataModel = functionDataModel;
    }
}
