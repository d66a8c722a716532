/*
 * Wraps a function as a LiveData Observer that passes each change straight to it. Equality and
 * hash come from the wrapped function, so two wrappers around the same function count as one
 * observer.
 */
package com.calnetro.energy.compdevicesetting.details

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class GeneratorSettingFragmentObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): kotlin.Function<*> = function

    override fun onChanged(o: Any?) {
        function.invoke(o)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.functionDelegate
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

}
