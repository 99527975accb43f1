/*
 * Gives an observable store of EvdeNoState values its own interface type.
 */
package app.persondetail

import observable.store.ObservableStore

interface ContactViewStateSource : ObservableStore<EvdeNoState>
