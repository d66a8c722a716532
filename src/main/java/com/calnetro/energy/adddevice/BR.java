/*
 * Binding variable ids 0 and 1, named back to strings by InnerBrLookup.
 */
package com.calnetro.energy.adddevice;

public class BR {
  public static final int _all = 0;

  public static final int bean = 1;
}
