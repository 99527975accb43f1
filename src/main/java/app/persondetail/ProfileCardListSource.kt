package app.persondetail

import observable.store.ObservableStore

/**
 * A person's cards in groups (one pager each), whose changes arrive through events().
 */
interface ProfileCardListSource : ObservableStore<CardDetailItem.CardList>
