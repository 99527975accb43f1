/*
 * Lets DefaultHolder return the ConnectionState given by its getInstance call.
 */
package app.util

fun DefaultHolder.provideInstance(): ConnectionState {
    return ConnectionState.getInstance()
}
