/*
 * Converts a flow of Result values into LoadState: Loading is emitted first, each Result maps to
 * Loaded or Error, and upstream exceptions end the flow with Error.
 */
@file:JvmName("LoadStateKt")

package app.whoo.model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

fun <T> Flow<Result<T>>.toLoadState(): Flow<LoadState<T>> {
  return map { result ->
    if (result.isSuccess) LoadState.Loaded(result.getOrThrow())
    else LoadState.Error(result.exceptionOrNull() ?: Throwable("null exception on result"))
  }
    .onStart { emit(LoadState.Loading) }
    .catch { emit(LoadState.Error(it)) }
}
