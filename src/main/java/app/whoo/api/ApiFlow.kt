/*
 * Wraps a Retrofit call in a cold Flow that first emits Future.Proceeding, then one Success or
 * Error. A failed response with an error body becomes an Error holding its code and body. Any
 * exception from the call, including the HttpException thrown when there is no error body, is
 * caught into an Error with isCatchError set. The builders differ only in what Success holds, and
 * everything runs on Dispatchers.IO.
 */
package app.whoo.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import retrofit2.HttpException
import retrofit2.Response

inline fun <reified T : Any> apiFlow(
    crossinline call: suspend () -> Response<T>
): Flow<Future<T>> {
    return flow {
        val response = call.invoke()
        // The !! makes a successful response with an empty body throw, so it arrives as a caught
        // Error instead of a Success.
        if (response.isSuccessful) emit(Future.Success(response.body()!!))
        else {
            if (response.errorBody() != null) emit(
                Future.Error(isCatchError = false, code = response.code(), errorBody = response.errorBody())
            )
            else throw HttpException(response)
        }

    }.catch {
        emit(Future.Error(isCatchError = true))

    }.onStart {
        emit(Future.Proceeding)
        
    }.flowOn(Dispatchers.IO)
}

inline fun <reified T> apiNullableFlow(
    crossinline call: suspend () -> Response<T>
): Flow<Future<T?>> {
    return flow {
        val response = call.invoke()
        // Unlike apiFlow, a successful response with no body becomes a Success holding null.
        if (response.isSuccessful) emit(Future.Success(response.body()))
        else {
            if (response.errorBody() != null) emit(
                Future.Error(isCatchError = false, code = response.code(), errorBody = response.errorBody())
            ) else throw HttpException(response)
        }

    }.catch {
        emit(Future.Error(isCatchError = true))

    }.onStart {
        emit(Future.Proceeding)

    }.flowOn(Dispatchers.IO)
}

inline fun <reified T : Any> apiUnitFlowWithValue(
    value: T,
    crossinline call: suspend () -> Response<Unit>
): Flow<Future<T>> {

    return flow {
        val response = call.invoke()
        // The response body is ignored, and success reports the value passed in.
        if (response.isSuccessful) emit(Future.Success(value))
        else {
            if (response.errorBody() != null) emit(
                Future.Error(isCatchError = false, code = response.code(), errorBody = response.errorBody())
            )
            else throw HttpException(response)
        }

    }.catch {
        emit(Future.Error(isCatchError = true))

    }.onStart {
        emit(Future.Proceeding)

    }.flowOn(Dispatchers.IO)
}

/**
 * Hands the response back when its status is 2xx; any other status is thrown as an HttpException.
 */
fun <T> Response<T>.throwUnlessSuccessful(): Response<T> {
    // Unlike the flow builders, a failure here is thrown to the caller instead of being wrapped in
    // a Future.
    if (!isSuccessful) throw HttpException(this)
    return this
}
