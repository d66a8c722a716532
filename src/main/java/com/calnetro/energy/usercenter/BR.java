/*
 * Defines two int constants: _all is 0 and bean is 1.
 */
package com.calnetro.energy.usercenter;

public class BR {
  public static final int _all = 0;

  public static final int bean = 1;
}
