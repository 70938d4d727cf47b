/*
 * Logs a debug message tagged with the given object's simple class name.
 */
package app.whoo.extensions

import timber.log.Timber

fun Timber.Forest.d(any: Any, message: String) = Timber.tag(any.javaClass.simpleName).d(message)
