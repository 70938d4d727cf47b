/*
 * The result of a request as a sealed type: a value, an error with an optional HTTP code and body,
 * or still in progress.
 */
package app.whoo.api

import okhttp3.ResponseBody

sealed class Future<out T> {
    data class Success<out T>(val value: T) : Future<T>()
    data class Error(
        val isCatchError: Boolean,
        val code: Int? = null,
        val errorBody: ResponseBody? = null
    ) : Future<Nothing>()

    object Proceeding : Future<Nothing>()
}
