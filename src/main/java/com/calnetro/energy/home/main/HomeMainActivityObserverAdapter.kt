package com.calnetro.energy.home.main

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class HomeMainActivityObserverAdapter(
    private val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {

    override val functionDelegate: Function<*>
        get() = function

    /**
     * Passes every emitted value, including null, to the wrapped function.
     */
    override fun onChanged(value: Any?) = function.invoke(value)

    /**
     * Equal when wrapping the same function, so removing an observer by an equivalent adapter
     * works.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
