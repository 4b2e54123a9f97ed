/*
 * Runs a Task and returns the value its execute method produces.
 */
package async.tasks;

public interface TaskRunner
{
    <T> T run(Task<T> task);

    interface Task<T>
    {
        T execute();

    }
}
