package app.pool

import android.util.LongSparseArray

/**
 * Iterates the keys of a LongSparseArray in index order, reading its size on each hasNext.
 */
fun <T> keyIterator(array: LongSparseArray<T>): LongIterator = object : LongIterator() {
    private var index: Int = 0

    override fun nextLong(): Long = array.keyAt(index++)

    override fun hasNext(): Boolean = index < array.size()
}
