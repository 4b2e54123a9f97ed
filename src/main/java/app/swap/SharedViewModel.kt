/*
 * Gives the job screens one place to stop the running face swap or lip-sync job.
 */
package app.swap

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.zenrevel.ZenreVelViewModel

/** What the job screens share: aborting the running job. */
class SharedViewModel(app: Application) : AndroidViewModel(app) {
    /** Stops the running job's requests (face swap or lip sync), drops its result and forgets its progress. */
    fun abort() {
        // The lip-sync model's jobOutput is read after its dispose, and both outputs are recorded
        // before SwapViewModel's dispose and reset run. listOfNotNull skips a job that produced no
        // output.
        val zenreVel = ZenreVelViewModel.getInstance(getApplication()).apply { dispose() }
        SwapViewModel.getInstance(getApplication()).apply {
            abortedOutputs += listOfNotNull(jobOutput, zenreVel.jobOutput)
            dispose()
            reset()
        }
    }
}
