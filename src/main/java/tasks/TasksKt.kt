/*
 * Turns a Play services Task into a suspending call. await hands off to awaitInternal with no
 * cancellation source. That function returns at once for a finished task; otherwise it suspends
 * until a completion listener resumes, cancels or fails the continuation.
 */
package tasks

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Converts the [Task] to a suspend function.
 *
 * See [Task] documentation for more details.
 */
public suspend fun <T> Task<T>.await(): T =
    awaitInternal(null)

private suspend fun <T> Task<T>.awaitInternal(source: CancellationTokenSource?): T {
    // A finished task is read without suspending: an exception is rethrown, and a cancelled task
    // with no exception throws CancellationException.
    if (isComplete) {
        /* Getting the result can throw if there was an error. */
        val e = exception
        return when {
            e == null -> if (isCanceled) throw CancellationException("Task $this was cancelled normally.") else result
            else -> throw e
        }
    }

    return suspendCancellableCoroutine { cont ->
        addOnCompleteListener(
            DirectExecutor,
            {
                val e = it.exception
                when {
                    e == null -> if (it.isCanceled) cont.cancel() else cont.resume(it.result)
                    else -> cont.resumeWithException(e)
                }
            }
        )

        // Cancelling the coroutine cancels the token source only when one is passed; await always
        // passes null, so this is skipped there.
        if (source != null) {
            cont.invokeOnCancellation {
                source.cancel()
            }
        }
    }
}
