package com.calnetro.energy.eventbus;

/**
 * Posted when a device was added to or removed from a plant (cloud push or the add-device flow);
 * receivers reload their device list. The type itself is the whole message.
 */
public class EbAddDevice {
}
