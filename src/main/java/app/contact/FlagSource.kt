/*
 * Adds a synchronous isEnabled read to a Boolean StateSource, which also supplies observe and
 * value.
 */
package app.contact

import observable.store.StateSource

interface FlagSource : StateSource<Boolean> {

    val isEnabled: Boolean
}
