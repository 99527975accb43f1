/*
 * Wraps a saved Parcelable scroll state; toString labels it ScrollState.
 */
package scrollstate

import android.os.Parcelable

data class ScrollStateHolder(val scrollState: Parcelable) {
    override fun toString(): String = "ScrollState(scrollState=$scrollState)"
}
