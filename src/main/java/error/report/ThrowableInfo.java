package error.report;

import androidx.annotation.Nullable;

import java.util.Stack;

/**
 * 앱에서 발생한 에러에 대한 정보
 */
public class ThrowableInfo
{
    /**
     * message of throwable
     */
    public final String message;

    /**
     * class name of throwable
     */
    public final String className;

    /**
     * stack trace of throwable
     */
    public final StackTraceElement[] stackTrace;

    /**
     * cause of current throwable
     */
    @Nullable
    public final ThrowableInfo cause;

    /**
     * create instance
     *
     * @param message message of throwable
     * @param className class name of throwable
     * @param stackTrace stacktrace of throwable
     * @param cause cause of current throwable
     */
    private ThrowableInfo(String message, String className, StackTraceElement[] stackTrace, @Nullable ThrowableInfo cause) {
        this.message = message;
        this.className = className;
        this.stackTrace = stackTrace;
        this.cause = cause;
    }

    /**
     * create instance from throwable
     *
     * @return created instance
     */
    public static ThrowableInfo wrap(Throwable throwable, StackTraceConverter converter) {
        // Collects the cause chain from the outermost throwable inward. The innermost cause can
        // then be wrapped first and becomes the tail of the returned chain.
        Stack<Throwable> stack = new Stack<>();

        while(throwable != null) {
            stack.push(throwable);
            throwable = throwable.getCause();
        }

        ThrowableInfo result = null;
        // Pops the innermost throwable first, and each new node takes the previous result as its
        // cause. For example, with A caused by B, B is wrapped with a null cause, then A is
        // wrapped with cause B.
        while(!stack.isEmpty()) {
            throwable = stack.pop();
            ThrowableInfo cause = new ThrowableInfo(
                    throwable.getLocalizedMessage(),
                    throwable.getClass().getName(),
                    converter.convert(throwable.getStackTrace()),
                    result
            );

            result = cause;
        }
        // Returns null when the given throwable is null.
        return result;
    }
}
