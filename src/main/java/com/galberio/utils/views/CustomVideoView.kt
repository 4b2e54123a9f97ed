/*
 * Looping VideoView that registers itself for its own prepared and error callbacks, keeps the
 * prepared MediaPlayer and sets it to full volume. The volume helpers work only after onPrepared
 * has stored the player.
 */
package com.galberio.utils.views

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.util.Log
import android.widget.VideoView
import kotlin.math.ln

class CustomVideoView(
    context: Context?, attrs: AttributeSet?,
) : VideoView(context, attrs), MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {

    private var player: MediaPlayer? = null


    init {
        setOnPreparedListener(this)
        setOnErrorListener(this)
    }

    private fun setMuted(muted: Boolean) {
        if (muted) setVolume(0)
        else setVolume(100)
    }

    // Maps a 0..100 volume onto a logarithmic player gain
    private fun setVolume(volume: Int) {
        // Worked values: volume 100 gives audioLevel 0 and gain 1.0; volume 0 gives
        // ln(100)/ln(100) = 1 and gain 0; volume 50 gives 1 - 3.912/4.605 ≈ 0.15.
        val audioLevel = 100 - volume
        val value =
            (1 - (if (audioLevel > 0) ln(audioLevel.toDouble()) else 0.0) / ln(100.0)).toFloat()
        // Before onPrepared the player is null, so this does nothing.
        this.player?.setVolume(value, value)
    }

    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        Log.e("TAG23", "onError: what:$what -- extra:$extra")
        // Returning false leaves the error unhandled, so VideoView's own error handling still
        // runs.
        return false
    }

    override fun onPrepared(mediaPlayer: MediaPlayer) {
        player = mediaPlayer
        mediaPlayer.isLooping = true
        setMuted(false)
    }

}
