/*
 * Mutable holder for one real-time power push. A sender sets the fields and posts the bean, and
 * receivers read them back. Nothing is validated, so any getter can return null.
 */
package com.calnetro.energy.eventbus;

import com.calnetro.network.data.MqttInverterFunctionMapModel;

/**
 * Real-time power data ("PowerMonitorPassThrough" function) pushed over MQTT for one device, with
 * the MQTT message id and the message time.
 */
public class EbMqttFunctionBean {
    private Long deviceId;
    private String mqttId;
    private MqttInverterFunctionMapModel functionDataModel;
    /**
     * Boxed Long, null when the sender set no message time.
     */
    private Long time;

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

    public MqttInverterFunctionMapModel getFunctionDataModel() {
        return functionDataModel;
    }

    public void setFunctionDataModel(MqttInverterFunctionMapModel functionDataModel) {
        this.functionDataModel = functionDataModel;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    /**
     * Prints all four fields for logging. A null field prints as the text null, and the model part
     * uses the model's own toString.
     */
    @Override
    public String toString() {
        return "EbMqttFunctionBean{deviceId=" + deviceId + ", mqttId=" + mqttId
                + ", functionDataModel=" + functionDataModel + ", time=" + time + "}";
    }
}
