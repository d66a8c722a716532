/*
 * Pairs a drawable resource id for a series' color icon with the data model that supplies the time
 * and value; both chart markers read it from Entry data.
 */
package com.calnetro.energy.compdevicesetting.view;

import com.calnetro.network.data.PlantInvitePropertiesDateModel;

/**
 * @Description: 点击对象
 */
public class ChartMarkerObject {
    //颜色资源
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
