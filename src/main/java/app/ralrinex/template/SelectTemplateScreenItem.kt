/*
 * Composes one lazy-list item that shows EmptyView, whose callback calls onRalriNexHelpClicked on
 * the listener through a remembered ActionThunk of kind 0.
 */
package app.ralrinex.template

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

class SelectTemplateScreenItem(
    private val viewModel: RalriNexTemplateSelectionListener,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // The body reads only viewModel, which this object holds fixed, so it is skipped when the
        // flags match the unchanged pattern (bits 0x11 equal to 16) and the composer allows
        // skipping.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Trace start and end run only while a trace is recording and must stay paired.
            if (isTraceInProgress()) {
                traceEventStart(
                    1358209122,
                    changed,
                    -1,
                    "net.dorviria.component.personDetail.ui.ralrinex.template.SelectRalriNexTemplateScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SelectRalriNexTemplateScreen.kt:98)",
                )
            }
            composer.startReplaceGroup(-24867984)
            // The retry callback is remembered until the listener instance changes.
            val changedViewModel = composer.changedInstance(viewModel)
            var onRetry = composer.rememberedValue()
            // On the first composition rememberedValue yields Composer.Empty, so a thunk is
            // created and stored.
            if (changedViewModel || onRetry === Composer.Empty) {
                onRetry = ActionThunk(viewModel, 0)
                composer.updateRememberedValue(onRetry)
            }
            composer.endReplaceGroup()
            // The cast holds because kind 0 calls onRalriNexHelpClicked and returns Unit.
            EmptyView(null, onRetry as () -> Unit, composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
