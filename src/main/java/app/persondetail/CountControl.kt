package app.persondetail

import display.DisplayCount

/**
 * Disable carries no count; Memo and RalriNex expose theirs as DisplayCount.
 */
sealed interface CountControl {
    data object Disable : CountControl

    sealed interface Counted : CountControl {
        val count: DisplayCount
    }

    data class Memo(val memoCount: Int) : Counted {
        override val count: DisplayCount = DisplayCount(memoCount)
    }

    data class RalriNex(val ralriNexCount: Int) : Counted {
        override val count: DisplayCount = DisplayCount(ralriNexCount)
    }
}
