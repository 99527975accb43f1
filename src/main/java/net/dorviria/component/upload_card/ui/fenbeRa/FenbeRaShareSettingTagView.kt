package net.dorviria.component.upload_card.ui.fenbeRa

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import compose.EightTheme

class FenbeRaShareSettingTagView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Starts as the placeholder until a non-empty list is set. Because this is Compose state,
     * changing it recomposes Content.
     */
    private var tagTextState: MutableState<FenbeRaTags> = mutableStateOf(FenbeRaTags.PlaceHolderTags)
    var tags: List<String>
        get() = (tagTextState.value as? FenbeRaTags.TagsState)?.tags?: listOf()
        set(value) {
            // An empty list goes back to the placeholder, so the getter returns an empty list both
            // before the first set and after an empty one.
            tagTextState.value = if(value.isEmpty()) FenbeRaTags.PlaceHolderTags else FenbeRaTags.TagsState(value)
        }


    @Composable
    override fun Content() {
        EightTheme {
            Tag(
                modifier = Modifier.fillMaxWidth(),
                data = tagTextState.value,
                onClickTextArea = onClickTextArea
            )
        }
    }

    /**
     * The callback is kept in Compose state, so a listener set after first composition reaches Tag
     * on the next recomposition.
     */
    private val onClickTextAreaState: MutableState<() -> Unit> = mutableStateOf({})
    var onClickTextArea: () -> Unit
        get() = onClickTextAreaState.value
        set(value) { onClickTextAreaState.value = value }
}
