package com.calnetro.energy.eventbus;

/**
 * Posted when a push reports that a plant was shared with this account. Carries no fields.
 */
public class EbMqttPlantShare {
}
