package app.persondetail

import observable.store.ObservableStore

/**
 * Narrows ObservableStore to CardDetailItem values for person-detail content.
 */
interface ContentListSource : ObservableStore<CardDetailItem>
