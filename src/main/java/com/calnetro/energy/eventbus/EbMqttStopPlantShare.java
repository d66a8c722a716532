/*
 * One-field carrier: the sender sets the body text, and receivers read it back through the getter.
 */
package com.calnetro.energy.eventbus;

/**
 * Posted when a push reports that sharing of a plant was stopped; bodyInfo is the push text shown
 * to the user (null when the push had no body).
 */
public class EbMqttStopPlantShare {
    private String bodyInfo;

    public String getBodyInfo() {
        return bodyInfo;
    }

    public void setBodyInfo(String bodyInfo) {
        this.bodyInfo = bodyInfo;
    }
}
