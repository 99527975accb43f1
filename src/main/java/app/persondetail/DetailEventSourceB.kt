package app.persondetail

import observable.store.ObservableStore

/**
 * A person's cards in groups (one pager each), whose changes arrive through events().
 */
interface DetailEventSourceB : ObservableStore<CardDetailItem.CardList>
