package app.tagging

import observable.store.StateSource

/**
 * The value is Unit, so observers learn only that something changed.
 */
interface SkillTagStore : StateSource<Unit>
