/*
 * Fixes StateSource to Int, giving integer state its own named type.
 */
package app.person2

import observable.store.StateSource

interface IntegerSource : StateSource<Int>
