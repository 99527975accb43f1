package app.tagging

import observable.store.StateSource

/**
 * Tab items whose ids are their PersonType.
 */
interface TaggedPersonTabStore : StateSource<List<TaggedPersonTabItem>>
