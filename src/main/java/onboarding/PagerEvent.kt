/*
 * Each event is a data class holding one pager callback's values and compared by them; Selected
 * adds the chosen page's premium flag.
 */
package onboarding

/** The pager's callbacks, passed on to the pages through the view model. */
sealed class PagerEvent {
    data class StateChanged(val state: Int) : PagerEvent()
    data class Scrolled(val position: Int, val positionOffset: Float, val positionOffsetPixels: Int) : PagerEvent()
    data class Selected(val position: Int, val premium: Boolean) : PagerEvent()
}
