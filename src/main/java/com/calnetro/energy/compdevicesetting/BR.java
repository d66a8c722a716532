package com.calnetro.energy.compdevicesetting;

/**
 * this class is generated during databinding.
 * don't edit it manually.
 */
public class BR {
    /**
     * Id 0 is the catch-all id, and it is the only id listed in InnerBrLookup.
     */
    public static final int _all = 0;

    public static final int bean = 1;
}
