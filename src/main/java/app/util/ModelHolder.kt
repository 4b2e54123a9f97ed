/*
 * Converts collections into the ArrayList form that the adapters take.
 */
package app.util

object ModelHolder {
    /** A list as the adapters take it: a new ArrayList of the items. */
    @JvmStatic
    fun <T> toList(items: Collection<T>): ArrayList<T> = ArrayList(items)
}
