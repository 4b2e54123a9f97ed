/*
 * Meant as a retryWhen handler: each error bumps a counter local to this subscription. With
 * retryCount 2 and delay 500, two errors each retry after 500 ms; the third is passed on.
 */
package helpers

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

/** Retry rule for API calls: up to retryCount retries, delayMillis apart, then the error goes on. */
class SchedulerPair(private val retryCount: Int, private val delayMillis: Int) :
    Function<Observable<Throwable>, ObservableSource<*>> {

    override fun apply(errors: Observable<Throwable>): ObservableSource<*> {
        var attempts = 0
        return errors.flatMap { error ->
            if (++attempts > retryCount) Observable.error<Long>(error)
            else Observable.timer(delayMillis.toLong(), TimeUnit.MILLISECONDS)
        }
    }
}
