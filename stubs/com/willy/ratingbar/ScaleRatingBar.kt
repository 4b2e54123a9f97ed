// Stand-in for com.willy.ratingbar.ScaleRatingBar (the rating-bar library is not served): a row of
// five star buttons; a tap on star N sets the rating to N and tells the listener.
package com.willy.ratingbar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Unlike the library, it ignores XML attributes and always shows five text stars, with no step
 * size and no scale animation.
 */
class ScaleRatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    fun interface OnRatingChangeListener {
        fun onRatingChange(ratingBar: ScaleRatingBar, rating: Float, fromUser: Boolean)
    }

    private var listener: OnRatingChangeListener? = null
    var rating = 0f
        private set

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        for (i in 1..5) {
            addView(TextView(context).apply {
                text = "\u2606"
                textSize = 32f
                setPadding(8, 0, 8, 0)
                setOnClickListener { setRating(i.toFloat(), true) }
            })
        }
    }

    fun setOnRatingChangeListener(listener: OnRatingChangeListener?) {
        this.listener = listener
    }

    fun setRating(rating: Float) = setRating(rating, false)

    private fun setRating(value: Float, fromUser: Boolean) {
        rating = value
        for (i in 0 until childCount) (getChildAt(i) as TextView).text = if (i < value) "\u2605" else "\u2606"
        listener?.onRatingChange(this, value, fromUser)
    }
}
