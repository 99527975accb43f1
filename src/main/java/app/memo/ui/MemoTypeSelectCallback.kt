/*
 * Cancel-only callback; @Stable lets Compose treat instances as stable when deciding whether to
 * recompose.
 */
package app.memo.ui

import androidx.compose.runtime.Stable

@Stable
interface MemoTypeSelectCallback {
    fun onCancel()

}
