/*
 * Specializes StateSource to a list of EvdeNoState values and declares no members of its own.
 */
package app.persondetail

import observable.store.StateSource

interface ItemListFlow : StateSource<List<EvdeNoState>>
