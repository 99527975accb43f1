/*
 * Declares a state source that observes and holds one Boolean flag.
 */
package app.tagging

import observable.store.StateSource

interface SavingFlagStore : StateSource<Boolean>
