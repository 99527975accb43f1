/*
 * Fixes the observable list store contract to items of type CardDetailItem.
 */
package app.persondetail

import observable.store.ObservableStore

interface PersonStore : ObservableStore<CardDetailItem>
