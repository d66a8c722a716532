/*
 * Builds the navigation actions that leave the feedback screen for the device picker or the
 * problem-type picker. Each carries only an action id, with no arguments. The private constructor
 * leaves the companion functions as the only entry point.
 */
package com.calnetro.energy.home.feedback

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.calnetro.energy.home.R

class FeedbackFragmentDirections private constructor() {
    companion object {
        fun actionFeedbackFragmentToFeedbackSelectDeviceFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_feedbackFragment_to_feedbackSelectDeviceFragment)
        fun actionFeedbackFragmentToFeedbackProblemTypeFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_feedbackFragment_to_feedbackProblemTypeFragment)
    }
}
