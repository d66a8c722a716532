/*
 * Defines int id constants 0 and 1; the mapper's name lookup pairs id 0 with "_all".
 */
package com.calnetro.energy.home;

public class BR {
   public static final int _all = 0;
  public static final int bean = 1;
}
