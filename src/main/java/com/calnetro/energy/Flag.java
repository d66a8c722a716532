/*
 * Integer codes for plant and device type and for AUX control mode. Plant and device types share
 * the values 0 and 1.
 */
package com.calnetro.energy;

public class Flag {
    public static final int SinglePlantType = 0;
    public static final int SingleDeviceType = 0;
    public static final int ParallelPlantType = 1;
    public static final int ParallelDeviceType = 1;
    /**
     * The AUX control modes are 0 off, 1 on and 2 auto.
     */
    public static final int AUXControlOff = 0;
    public static final int AUXControlOn = 1;
    public static final int AUXControlAuto = 2;
}
