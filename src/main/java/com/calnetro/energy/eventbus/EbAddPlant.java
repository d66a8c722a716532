/*
 * Mutable event bean: the sender sets plantId before posting, and receivers must handle a null id.
 */
package com.calnetro.energy.eventbus;

/**
 * Posted after a plant was created; plantId is the new plant's id, or null when the response did
 * not carry one.
 */
public class EbAddPlant {
    private Long plantId;

    public Long getPlantId() {
        return plantId;
    }

    public void setPlantId(Long plantId) {
        this.plantId = plantId;
    }
}
