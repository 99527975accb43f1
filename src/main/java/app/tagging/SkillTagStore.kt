package app.tagging

import observable.store.StateSource

/**
 * The expand state of each skill-tag group, in list order.
 */
interface SkillTagStore : StateSource<List<SectionExpandState>>
