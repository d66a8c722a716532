/*
 * Creates MessageViewModel instances on the given ProfilesRepository, and throws for any other
 * ViewModel class.
 */
package com.calnetro.energy.home.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calnetro.energy.home.msg.MessageViewModel

/**
 * Builds MessageViewModel on the shared ProfilesRepository for the message list.
 */
class MessageFactory(private val repository: ProfilesRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check passes for MessageViewModel or any supertype, so the unchecked cast below
        // holds.
        if (modelClass.isAssignableFrom(MessageViewModel::class.java)) {
            return MessageViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
