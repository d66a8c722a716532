package com.calnetro.energy.eventbus;

/**
 * Posted when a plant message reports a device online or alert status change; receivers reload
 * the plant state themselves. Carries no fields.
 */
public class EbMqttPlantDeviceStatusBean {
}
