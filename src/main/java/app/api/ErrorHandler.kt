/*
 * ReactiveCallAdapterFactory passes each stream error to onError before re-emitting it.
 */
package app.api

interface ErrorHandler {
    fun onError(error: Throwable)
}
