/*
 * Turns flags for live and video, or for live alone in the audio case, into type codes. Only the
 * PRE_ entries carry a category, and these match the categories of MediaSource's API entries.
 */
package com.galberio.model

import androidx.annotation.Keep

@Keep
enum class ZenreVelFileType(val fileType: String, val category: String? = null) {
    PRE_IMG("PRE_IMG", "zenrevel_image"),
    PRE_VIDEO("PRE_VIDEO", "zenrevel_video"),
    L_IMG("L_IMG"),
    L_VIDEO("L_VIDEO"),
    PRE_AUDIO("PRE_AUDIO", "zenrevel_voice"),
    L_AUDIO("L_AUDIO");

    companion object {
        /**
         * The `!!` cannot throw, because fileMap holds all four Boolean pairs. For example,
         * isLive=false with isVideo=true gives PRE_VIDEO.
         */
        fun findFileType(isLive: Boolean, isVideo: Boolean): ZenreVelFileType = fileMap[isLive to isVideo]!!
        fun findAudioType(isLive: Boolean): ZenreVelFileType = audioMap[isLive]!!

        // Keyed by (isLive, isVideo)
        val fileMap: Map<Pair<Boolean, Boolean>, ZenreVelFileType> = mapOf(
            (true to true) to L_VIDEO,
            (false to true) to PRE_VIDEO,
            (false to false) to PRE_IMG,
            (true to false) to L_IMG
        )
        /**
         * Both keys are present, so findAudioType always resolves: true gives L_AUDIO and false
         * gives PRE_AUDIO.
         */
        val audioMap: Map<Boolean, ZenreVelFileType> = mapOf(
            (true) to L_AUDIO,
            (false) to PRE_AUDIO
        )
    }
}
