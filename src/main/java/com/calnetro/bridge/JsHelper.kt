/*
 * Declares JsHelper as a singleton object with no members or behaviour.
 */
package com.calnetro.bridge

object JsHelper
