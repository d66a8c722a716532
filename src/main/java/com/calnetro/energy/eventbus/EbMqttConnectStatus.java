package com.calnetro.energy.eventbus;

/**
 * Posted when the MQTT client is connected but has no cached devices to subscribe for; receivers
 * fetch the device list so the device topic can be published. Carries no fields.
 */
public class EbMqttConnectStatus {
}
