/*
 * Fixes the state source's value type to an Int badge count.
 */
package app.counts

import observable.store.StateSource

interface BadgeCountSource : StateSource<Int>
