/*
 * A state source whose value is an Option wrapping a Memo.
 */
package memo

import option.Option
import observable.store.StateSource

interface MemoSource: StateSource<Option<Memo>>
