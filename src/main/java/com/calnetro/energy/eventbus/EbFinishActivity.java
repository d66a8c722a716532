/*
 * Event bean with one mutable field that the sender sets before posting. Nothing here checks the
 * name's value.
 */
package com.calnetro.energy.eventbus;

/**
 * Asks the activity whose simple name equals activityName to finish.
 */
public class EbFinishActivity {
    private String activityName;

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }
}
