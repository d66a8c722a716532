/*
 * Adapts a Kotlin function into a LiveData Observer, and every onChanged value goes to that
 * function. Equality and hashCode both come from the wrapped function, so LiveData's observer
 * lookup, for example in removeObserver, matches a new wrapper built around the same function.
 */
package com.calnetro.energy.compdevicesetting.details

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

class AUXContactSettingObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(it: Any?) {
        function(it)
    }

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.functionDelegate

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
