/*
 * Fixes the state source's value type to a plain Int.
 */
package app.counts

import observable.store.StateSource

interface CountSource : StateSource<Int>
