/*
 * Composes one template row of a lazy list: the template at the given index is drawn by
 * RalriNexTemplateView with a remembered click action, followed by an indented divider.
 */
package app.ralrinex.template

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import compose.EightColors

class TemplateListItemContent(
    private val items: List<SelectRalriNexTemplateViewState.RalriNexTemplate>,
    private val viewModel: RalriNexTemplateSelectionListener,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // Compose change flags: the item is skipped when neither the scope nor the index changed.
        var dirty = changed
        if ((changed and 6) == 0) {
            // Caller left the scope bits unknown, so the composer decides: 4 means changed, 2
            // means unchanged.
            dirty = dirty or if (composer.changed(scope)) 4 else 2
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // Example: changed = 128 with scope and index unchanged gives dirty = 128 or 2 or 16 =
        // 146, which passes this mask, so the row is skipped if the composer allows.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)")
            }
            // index must lie within items, or this throws IndexOutOfBoundsException.
            val template = items[index]
            composer.startReplaceGroup(-770576297)
            val modifier = Modifier.fillMaxWidth()
            composer.startReplaceGroup(-24851395)
            // Non-short-circuit or runs both checks every pass, and a new TemplateSelectAction is
            // stored when either the listener or the template instance differs.
            val changedInstances = composer.changedInstance(viewModel) or composer.changedInstance(template)
            var onClick = composer.rememberedValue()
            if (changedInstances || onClick === Composer.Empty) {
                onClick = TemplateSelectAction(viewModel, template)
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceGroup()
            RalriNexTemplateView(
                modifier,
                template,
                onClick as () -> Unit,
                composer,
                6,
            )
            Divider(
                Modifier.padding(start = 16.dp),
                EightColors.divider,
                1.dp,
                0.dp,
                composer,
                390,
                8,
            )
            // Closes the group opened before the modifier; groups must nest in order.
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
