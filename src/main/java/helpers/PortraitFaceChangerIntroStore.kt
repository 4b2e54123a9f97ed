package helpers

import android.content.Context
import gb.a
import gb.c_2
import ib.a

class PortraitFaceChangerIntroStore(context: Context) : c_2(context) {

    /**
     * Delegate keyed by the constant below, with false as its default.
     */
    var portraitFaceChangerIntroShowedOnce by a(PORTRAIT_FACE_CHANGER_INTRO_SHOWED_KEY).a(false)

    companion object {
        private const val PORTRAIT_FACE_CHANGER_INTRO_SHOWED_KEY =
            "portraitFaceChangerIntroShowedOnce"
    }
}
