package app.tagging

import observable.store.StateSource

/**
 * The expand state of each group in the editing skill-tag list, in list order.
 */
interface TaggedPersonTabStore : StateSource<List<SectionExpandState>>
