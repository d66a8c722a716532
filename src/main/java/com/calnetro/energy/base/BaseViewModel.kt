package com.calnetro.energy.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.kunminx.architecture.ui.callback.UnPeekLiveData

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import com.calnetro.base.vlog.ViseLog

abstract class BaseViewModel : ViewModel(), CoroutineScope by MainScope() {
    val isLoadingProgress = UnPeekLiveData<Boolean>()
    val isNetworkError = UnPeekLiveData<Boolean>()

    override fun onCleared() {
        super.onCleared()
        cancel()
    }

    fun launchNet(error: (suspend (Throwable) -> Unit)? = null,block: suspend () -> Unit) {
        // Loading is flagged before the coroutine starts, so observers see it at once, not after
        // the first suspension.
        isLoadingProgress.postValue(true)
        // The block starts on the main thread's next turn, not at once: screens ask first and
        // observe after, and an answer ready before the block first suspended was set before their
        // observer existed, which UnPeekLiveData then never hands on.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                block()
                // The network error flag is cleared only when the block finishes without throwing.
                isNetworkError.postValue(false)
                isLoadingProgress.postValue(false)
            } catch (e: Throwable) {
                ViseLog.i("error = ${e.message}")
                isLoadingProgress.postValue(false)
                // Only these three exceptions raise the network error flag. Any other failure
                // leaves it at its previous value.
                when (e) {
                    is UnknownHostException -> isNetworkError.postValue(true)
                    is ConnectException -> isNetworkError.postValue(true)
                    is SocketTimeoutException -> isNetworkError.postValue(true)
                }
                // Runs after both flags are posted, so the caller's handler sees loading already
                // cleared.
                error?.invoke(e)
            }
        }
    }

    /**
     * Never sets loading to true, but clears it on failure. The callback takes no exception and
     * runs before the flags are posted.
     */
    fun launchNet2(callBack: (suspend () -> Unit)? = null,block: suspend () -> Unit) {
        // Started on the main thread's next turn, as in launchNet.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                block()
            } catch (e: Throwable) {
                callBack?.invoke()
                isLoadingProgress.postValue(false)
                when (e) {
                    is UnknownHostException -> isNetworkError.postValue(true)
                    is ConnectException -> isNetworkError.postValue(true)
                    is SocketTimeoutException -> isNetworkError.postValue(true)
                }
            }
        }
    }
}
