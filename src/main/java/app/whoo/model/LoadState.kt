/*
 * Represents a load as in progress, finished with a value, or failed.
 */
package app.whoo.model

sealed class LoadState<out T> {
  object Loading : LoadState<Nothing>()
  data class Loaded<T>(val value: T) : LoadState<T>()
  data class Error(val t: Throwable) : LoadState<Nothing>()
}
