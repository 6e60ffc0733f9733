package com.solbetix.ui_components

/**
 * Next/previous buttons of a session screen, in their flat or floating form.
 */
interface INavigationButtons {
    var eventsListener: Events?
    var isPreviousButtonEnabled: Boolean
    var isFinishButtonVisible: Boolean

    fun shakeNextButton()

    interface Events {
        fun onPreviousClicked()
        fun onNextClicked()
    }
}
