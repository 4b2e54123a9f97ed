/*
 * Asks the shared app.zenrevel helper once, when the model is created, for the lip-sync tool's
 * API-audio media, and exposes the answer as LiveData. Starting a lip sync goes through
 * zenrevel.ZenreVelViewModel.start instead, passing the media and voice id through unchanged.
 */
package allvoice

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.zenrevel.ZenreVelViewModel
import com.galberio.model.EditableMedia
import com.galberio.model.MediaSource
import com.galberio.model.ToolMenu
import com.galberio.model.ZenreVelFileType

/** All the back-end's voices, and starting the lip sync with one of them. */
class AllVoiceViewModel(app: Application) : AndroidViewModel(app) {
    private val helper = ZenreVelViewModel.getInstance(app)
    private val voices = MutableLiveData<List<EditableMedia>>()

    init {
        // postValue lets the helper answer from any thread, and a null answer is posted as an
        // empty list.
        helper.getMediaList(ToolMenu.LIP_SYNC, MediaSource.API_AUDIO.category) { voices.postValue(it ?: emptyList()) }
    }

    fun getVoices(): LiveData<List<EditableMedia>> = voices

    /** The user has not bought the subscription (the billing stand-in answers unpaid). */
    fun isPremium(): Boolean = false

    fun generateZenreVel(media: String, voiceId: String, isFileLocal: Boolean, isVideoFile: Boolean) {
        zenrevel.ZenreVelViewModel.start(getApplication(), media, voiceId, isFileLocal, isVideoFile, false)
    }
}
