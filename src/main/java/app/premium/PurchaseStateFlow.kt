/*
 * Fixes StateSource's value type to Boolean for purchase state, adding no members.
 */
package app.premium

import observable.store.StateSource

interface PurchaseStateFlow: StateSource<Boolean>
