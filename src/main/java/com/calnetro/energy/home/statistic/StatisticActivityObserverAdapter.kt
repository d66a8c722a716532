/*
 * Wraps a function as a LiveData Observer and passes each onChanged value to it. Through
 * FunctionAdapter, equality and hashCode come from the wrapped function, so two adapters around
 * one function compare equal.
 */
package com.calnetro.energy.home.statistic

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class StatisticActivityObserverAdapter(private val function: Function1<Any?, Unit>):
    Observer<Any?>, FunctionAdapter {
  override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() ==
      (other as FunctionAdapter).getFunctionDelegate()

  override fun getFunctionDelegate(): Function<*> = function

  override fun hashCode(): Int = getFunctionDelegate().hashCode()

  override fun onChanged(p0: Any?) {
    function(p0)
  }
}
