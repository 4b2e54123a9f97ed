/*
 * Starts loading the theme list as soon as the view model is built and publishes it through
 * themes; saveSelection writes the user's choice to private preferences.
 */
package themes

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.swap.SwapViewModel
import com.galberio.model.IllusionPrompt
import com.galberio.model.ToolMenu

/** The illusion themes the back-end offers (its "illusion" list: each item's id is the prompt). */
class ThemeSelectionViewModel(app: Application) : AndroidViewModel(app) {
    private val list = MutableLiveData<List<IllusionPrompt>?>()
    val themes: LiveData<List<IllusionPrompt>?> = list
    private val prefs = app.getSharedPreferences("fs_illusion", Application.MODE_PRIVATE)

    init {
        // postValue lets the reply arrive on any thread; a null reply publishes null, not an empty
        // list, and each image is the thumbnail, else the url, else an empty string.
        SwapViewModel.getInstance(app).getMediaList(ToolMenu.ILLUSION_DIFFUSION, "illusion") { media ->
            list.postValue(media?.map { IllusionPrompt(it.thumbnail ?: it.url ?: "", it.id, null) })
        }
    }

    /** The illusion licence is part of the subscription, which this app's user has not bought. */
    fun hasLicenseAccepted(): Boolean = false

    /** Remembers the last photo and theme chosen. */
    fun saveSelection(file: String, prompt: IllusionPrompt) {
        prefs.edit().putString("file", file).putString("prompt", prompt.prompt).apply()
    }
}
