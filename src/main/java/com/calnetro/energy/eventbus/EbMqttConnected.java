package com.calnetro.energy.eventbus;

/**
 * Posted once the MQTT client has connected and subscribed its topics. Carries no fields.
 */
public class EbMqttConnected {
}
