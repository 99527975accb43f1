/*
 * Wraps a single-method callback that receives a type name string.
 */
package app.userlist

internal class ActionHolder(val action: Action) {
    internal fun interface Action {
        fun run(typeName: String)
    }
}
