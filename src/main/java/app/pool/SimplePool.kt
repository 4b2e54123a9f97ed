package app.pool

/**
 * Pool of objects.
 *
 * Note: This class is not thread-safe.
 *
 * @param <T> The pooled type.
 */
open class SimplePool<T : Any>(maxPoolSize: Int) : Pool<T> {

    private val pool: Array<Any?>
    private var size = 0

    /**
     * Creates a new instance.
     *
     * @param maxPoolSize The max pool size.
     *
     * @throws IllegalArgumentException If the max pool size is less than or equal to zero.
     */
    init {
        if (maxPoolSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        pool = arrayOfNulls<Any>(maxPoolSize)
    }

    /**
     * Compares by identity, so an equal but distinct object does not count as pooled.
     */
    private fun isInPool(instance: T): Boolean {
        for (i in 0 until size) {
            if (pool[i] === instance) {
                return true
            }
        }
        return false
    }

    /**
     * Releasing an instance already held throws; when the pool is full, release returns false and
     * does not keep the instance.
     */
    override fun release(instance: T): Boolean {
        if (isInPool(instance)) {
            throw IllegalStateException("Already in the pool!")
        }
        if (size < pool.size) {
            pool[size] = instance
            ++size
            return true
        }
        return false
    }

    override fun acquire(): T? {
        if (size > 0) {
            val lastPooledIndex = size - 1
            // Takes from the top, so the most recently released instance is handed out first.
            val instance = pool[lastPooledIndex] as T
            // Clears the slot so the pool keeps no reference to an instance it has handed out.
            pool[lastPooledIndex] = null
            --size
            return instance
        }
        return null
    }
}
