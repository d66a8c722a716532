/*
 * Pairs a drawable resource id with a data model; chart entries carry it as their data so both
 * marker views can draw an icon and read time and value.
 */
package com.calnetro.energy.home.view;

import com.calnetro.network.data.PlantInvitePropertiesDateModel;

public class ChartMarkerObject {

    int iconId;

    PlantInvitePropertiesDateModel model;

    public int getIconId() {
        return iconId;
    }

    public PlantInvitePropertiesDateModel getModel() {
        return model;
    }

    public ChartMarkerObject(int iconId, PlantInvitePropertiesDateModel model) {
        this.iconId = iconId;
        this.model = model;
    }
}
