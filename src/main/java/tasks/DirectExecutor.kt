/*
 * Runs synchronously, so a command's exception reaches execute's caller.
 */
package tasks

import java.util.concurrent.Executor

/** Runs each command on the calling thread. */
internal object DirectExecutor : Executor {
    override fun execute(command: Runnable) {
        command.run()
    }
}
