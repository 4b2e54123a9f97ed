package app.pool

/**
 * Synchronized pool of objects.
 *
 * @param <T> The pooled type.
 */
open class SynchronizedPool<T : Any> : SimplePool<T> {

    /**
     * A private lock, so outside code that synchronizes on the pool cannot block acquire or
     * release.
     */
    private val lock = Any()

    /**
     * Creates a new instance.
     *
     * @param maxPoolSize The max pool size.
     *
     * @throws IllegalArgumentException If the max pool size is less than or equal to zero.
     */
    constructor(maxPoolSize: Int) : super(maxPoolSize)

    override fun release(instance: T): Boolean = synchronized(lock) {
        super.release(instance)
    }

    override fun acquire(): T? = synchronized(lock) {
        super.acquire()
    }
}
