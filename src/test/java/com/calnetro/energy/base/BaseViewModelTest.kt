/*
 * Checks that a value set inside BaseViewModel.launchNet before anyone observes still reaches an
 * observer added afterwards, exactly once.
 */
package com.calnetro.energy.base

import android.app.Application
import android.os.Looper
import com.calnetro.energy.AppTestRunner
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class BaseViewModelTest {
    @Test
    fun anAnswerReadyAtOnceReachesTheObserverAddedAfterAsking() {
        val regions = UnPeekLiveData<List<String>>()
        val viewModel = object : BaseViewModel() {}
        // a screen asks, then observes; the backend's answer is there before the block first suspends
        viewModel.launchNet { regions.value = listOf("Australia", "South Africa") }
        val seen = mutableListOf<List<String>>()
        regions.observeForever { seen += it }
        // Idling the main looper lets any queued delivery run, so a second delivery would show up
        // as an extra entry in the list.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(listOf("Australia", "South Africa")), seen)
    }
}
