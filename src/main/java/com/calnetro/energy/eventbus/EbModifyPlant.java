/*
 * Mutable event bean holding five plant settings with getters and setters. Its defaults make a
 * fresh instance report no change at all.
 */
package com.calnetro.energy.eventbus;

/**
 * Posted after plant settings changed. Empty strings and null numbers mean "unchanged", so a
 * sender only fills in what it changed.
 */
public class EbModifyPlant {
    /**
     * The strings default to empty rather than null, so receivers test for emptiness; the two
     * Integer fields use null instead.
     */
    private String plantName = "";
    private String symbol = "";
    private String currency = "";
    /** Plant time zone offset, as the plant model stores it. */
    private Integer timezone;
    /** Plant type, as the plant model stores it. */
    private Integer type;

    public String getPlantName() {
        return plantName;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Integer getTimezone() {
        return timezone;
    }

    public void setTimezone(Integer timezone) {
        this.timezone = timezone;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
