/*
 * Creates FeedbackViewModel instances that share the given ProfilesRepository, and rejects every
 * other ViewModel class.
 */
package com.calnetro.energy.home.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calnetro.energy.home.feedback.FeedbackViewModel

/**
 * Builds FeedbackViewModel on the shared ProfilesRepository; the feedback screen and its pickers share it through the activity.
 */
class FeedbackFactory(private val repository: ProfilesRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check also passes for supertypes of FeedbackViewModel, so the cast to T below holds.
        if (modelClass.isAssignableFrom(FeedbackViewModel::class.java)) {
            return FeedbackViewModel(repository) as T
        }
        // Any unrelated class fails here instead of failing at the cast.
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
