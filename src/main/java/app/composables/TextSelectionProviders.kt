/*
 * Supplies TextSelectionColors through LocalTextSelectionColors to everything content emits, with
 * the colors read from MaterialTheme on each recomposition.
 */
package app.composables

import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

// テキスト選択のハンドルと背景の色をテーマのsecondaryに合わせる
@Composable
fun provideEditTextSelectionColors(
    content: @Composable () -> Unit
) {
    // The value applies only inside content; text fields outside this call keep the enclosing
    // selection colors.
    CompositionLocalProvider(
        LocalTextSelectionColors provides TextSelectionColors(
            handleColor = MaterialTheme.colors.secondary,
            backgroundColor = MaterialTheme.colors.secondary.copy(alpha = 0.4f)
        ),
        content = content
    )
}
