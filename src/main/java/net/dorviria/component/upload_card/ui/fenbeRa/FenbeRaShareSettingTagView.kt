/*
 * Renders a "shared tags" row as a Compose-backed Android view. The row has an icon, a fixed
 * label, and then either placeholder text or all tags joined on one ellipsized line, with a
 * clickable area filling the rest of the row. Callers set `tags` and `onClickTextArea` like
 * ordinary view properties. Both write into Compose `MutableState`, so `Content` recomposes when
 * either changes. The `Tag` composable does the drawing from plain arguments and knows nothing
 * about the view.
 */
package net.dorviria.component.upload_card.ui.fenbeRa

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import compose.AppTypography
import compose.EightColors
import compose.EightTheme
import net.dorviria.R

class FenbeRaShareSettingTagView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Holds what the row currently shows. It starts as the placeholder, so a view whose tags are
     * never set shows placeholder text.
     */
    private var tagTextState: MutableState<FenbeRaTags> = mutableStateOf(FenbeRaTags.PlaceHolderTags)
    /**
     * An empty list is stored as `PlaceHolderTags`, and the getter turns any non-`TagsState` value
     * back into an empty list. Setting `listOf()` and never setting anything therefore read back
     * the same way. Setting `listOf("a", "b")` reads back `["a", "b"]`.
     */
    var tags: List<String>
        get() = (tagTextState.value as? FenbeRaTags.TagsState)?.tags?: listOf()
        set(value) {
            tagTextState.value = if(value.isEmpty()) FenbeRaTags.PlaceHolderTags else FenbeRaTags.TagsState(value)
        }


    /**
     * Reading `tagTextState.value` and `onClickTextArea` (state-backed) inside composition means
     * reassigning either property after the view is attached triggers recomposition.
     */
    @Composable
    override fun Content() {
        EightTheme {
            Tag(
                modifier = Modifier.fillMaxWidth(),
                tags = tagTextState.value,
                onClick = onClickTextArea
            )
        }
    }

    /**
     * The click handler is kept in state so that assigning a new lambda after composition reaches
     * the clickable box. It defaults to a no-op.
     */
    private val onClickTextAreaState: MutableState<() -> Unit> = mutableStateOf({})
    var onClickTextArea: () -> Unit
        get() = onClickTextAreaState.value
        set(value) { onClickTextAreaState.value = value }
}

/**
 * Lays out the row from top to bottom: a divider inset 20dp from the start, then a horizontal row
 * with the same 20dp start padding holding the icon, the fixed label and the clickable tag text.
 */
@Composable
internal fun Tag(modifier: Modifier, tags: FenbeRaTags, onClick: () -> Unit) {
    Column(
        modifier = modifier.background(EightColors.white),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Divider(
            modifier = Modifier.padding(start = 20.dp),
            color = EightColors.peach,
        )
        Row(
            modifier = Modifier
                .background(EightColors.white)
                .fillMaxWidth()
                .padding(start = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(id = R.drawable.icon_label_blue),
                contentDescription = "",
                modifier = Modifier
                    .padding(vertical = 14.dp)
                    .size(20.dp),
            )
            Spacer(Modifier.width(4.dp))
            Text(
                text = stringResource(R.string.shared_tags),
                modifier = Modifier.padding(vertical = 16.dp),
                style = AppTypography.label,
            )
            Spacer(Modifier.width(8.dp))
            // Label text and style are chosen together. The placeholder gets the placeholder
            // string and style. Real tags are joined with the break string and use the body style,
            // so `["x", "y"]` becomes "x", the break string, then "y".
            val (label, style) = when (tags) {
                FenbeRaTags.PlaceHolderTags -> {
                    stringResource(R.string.scanned_card_list_label_place_holder) to AppTypography.placeholder
                }
                is FenbeRaTags.TagsState -> {
                    // The separator comes straight from the current context's resources. This is
                    // read during composition of the tags branch only.
                    val breakLabel =
                        LocalContext.current.resources.getString(R.string.scanned_card_list_label_break)
                    tags.tags.joinToString(breakLabel) to AppTypography.body
                }
            }
            // Remembered so the same interaction source survives recompositions. With `indication
            // = null` below, taps show no visual feedback.
            val interactionSource = remember { MutableInteractionSource() }
            // `weight(1f)` gives the box all width left after the icon and label, so long tag text
            // ellipsizes at the row's end. `heightIn(min = 48.dp)` keeps the tap area at least
            // 48dp tall.
            Box(
                modifier = Modifier
                    .heightIn(min = 48.dp)
                    .align(Alignment.CenterVertically)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = onClick,
                    )
                    .weight(1f),
                contentAlignment = Alignment.CenterStart,
            ) {
                // The text is limited to one line and truncated with an ellipsis, so many tags
                // never grow the row's height.
                Text(
                    text = label,
                    style = style,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }
}
