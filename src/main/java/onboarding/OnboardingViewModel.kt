/*
 * Holds the onboarding state and pager events in LiveData that only this class writes and
 * observers read.
 */
package onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Shared by the onboarding activity and its pages. */
class OnboardingViewModel : ViewModel() {
    private val _state = MutableLiveData<OnboardingState>()
    val state: LiveData<OnboardingState> get() = _state

    private val _pagerEvent = MutableLiveData<PagerEvent>()
    val pagerEvent: LiveData<PagerEvent> get() = _pagerEvent

    /**
     * Sets value synchronously, so it must be called on the main thread; an observer that is not
     * active then gets only the latest state later.
     */
    fun updateState(state: OnboardingState) {
        _state.value = state
    }

    fun sendPagerEvent(event: PagerEvent) {
        _pagerEvent.value = event
    }
}
