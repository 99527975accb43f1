package coroutines.flow

import coroutines.BracketedString

/**
 * Named marker values. Each one is a separate instance, so it can be told apart from real data by
 * identity.
 */
object CoroutineSymbols {
    val NULL = BracketedString("NULL")
    val UNINITIALIZED = BracketedString("UNINITIALIZED")
    val DONE = BracketedString("DONE")
}
