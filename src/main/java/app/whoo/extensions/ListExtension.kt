/*
 * Each function returns a new list with an element or a list appended, and the receiver is left
 * unchanged.
 */
package app.whoo.extensions

public operator fun <T> List<T>.plus(e: T): List<T> {
    return toMutableList().also { it.add(e) }
}

public operator fun <T> List<T>.plus(e: List<T>): List<T> {
    return toMutableList().also { it.addAll(e) }
}
