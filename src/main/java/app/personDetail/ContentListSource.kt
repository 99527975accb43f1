package app.persondetail

import observable.store.ObservableStore

/**
 * Narrows ObservableStore to ChatEventHub values for person-detail content.
 */
interface ContentListSource : ObservableStore<ChatEventHub>
