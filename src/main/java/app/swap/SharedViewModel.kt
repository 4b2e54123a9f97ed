package app.swap

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** What the job screens share: aborting the running job. */
class SharedViewModel(app: Application) : AndroidViewModel(app) {
    /** Stops the running job's requests and forgets its progress. */
    fun abort() {
        SwapViewModel.getInstance(getApplication()).apply {
            dispose()
            reset()
        }
    }
}
