/*
 * Runs the use case, returning its value or throwing NetworkErrorException on failure.
 */
package app.sync4

import android.accounts.NetworkErrorException
import usecase.AccountUseCase

suspend fun <R> AccountUseCase<R>.blockingExecuteCoroutine(): R = execute().also {
    it.exceptionOrNull()?.let {
        throw NetworkErrorException(it)
    }
}.getOrThrow()
