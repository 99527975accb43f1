/*
 * Read-side type: a StateSource of BackdropState adding no members.
 */
package app.backdrop

import observable.store.StateSource
import net.dorviria.domain.backdrop.BackdropState

interface BackdropStateStore : StateSource<BackdropState>
