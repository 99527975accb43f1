package app.persondetail

import observable.store.ObservableStore

/**
 * The shared friend card screen's rows of the team's collected cards (EvdeNoState header, items
 * and footer), one of the stores that CombinedPersonDetailStore joins in display order.
 */
interface SharedEvdeNoItemsStore : ObservableStore<EvdeNoState>
