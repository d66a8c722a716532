/*
 * Binding id table for basicFrame; the layouts declare no variables, so _all at 0 is the only
 * entry.
 */
package com.calnetro.energy.basicFrame;

/**
 * Data binding ids of the basicFrame layouts; they declare no variables, so only _all exists.
 */
public class BR {
  public static final int _all = 0;
}
