package com.calnetro.energy;

/**
 * A utility class that is used to tag conditionally generated resources for Data Binding.
 */
public class BR {
  /**
   * Data Binding ids; _all is 0 and bean is 1, and both are compared by value.
   */
  public static final int _all = 0;

  public static final int bean = 1;
}
