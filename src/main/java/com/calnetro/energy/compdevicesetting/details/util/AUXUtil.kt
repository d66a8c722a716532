/*
 * Declares the public class AUXUtil, which has no members.
 */
package com.calnetro.energy.compdevicesetting.details.util

public class AUXUtil {

}
