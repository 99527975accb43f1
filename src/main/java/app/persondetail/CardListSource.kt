/*
 * Specializes ObservableStore to the CardList subtype of CardDetailItem, adding no members.
 */
package app.persondetail

import observable.store.ObservableStore

interface CardListSource : ObservableStore<CardDetailItem.CardList>
