/*
 * Hosts the Compose ShareSettingSwitcher inside a classic View so a RecyclerView adapter can use
 * it as a row. The card count, share flag and change handler are each backed by Compose state, so
 * when the adapter sets them during binding, Content recomposes with the new values.
 */
package net.dorviria.component.upload_card.ui.fenbeRa

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import app.fenbera.FenbeRaShareSettingChangedHandler
import app.fenbera.ShareSettingSwitcher
import compose.AppTheme

/**
 * 名刺共有設定スイッチ
 */
class FenbeRaShareSettingSwitcherView
    : AbstractComposeView {

    // Starts at 1 until the adapter sets cardCount, and is exposed only through that property.
    private val cardCountState = mutableStateOf(1)
    var share by mutableStateOf(false)
    // This default handler stays in use until the adapter binds a
    // FenbeRaShareSettingToggleHandler.
    var checkedChanged: (Boolean) -> Unit by mutableStateOf<(Boolean) -> Unit>(FenbeRaShareSettingChangedHandler() as (Boolean) -> Unit)

    @Suppress("SameParameterValue")
    @JvmOverloads
    constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context ,attributeSet, defStyleAttr)

    // Reads and writes go straight to the state, so a value set from onBindViewHolder triggers
    // recomposition.
    var cardCount: Int
        get() = cardCountState.value
        set(value) {
            cardCountState.value = value
        }

    @Composable
    override fun Content() {
        AppTheme {
            ShareSettingSwitcher(
                modifier = Modifier.fillMaxWidth(),
                imageCount = cardCount,
                checked = share,

                onCheckedChange = checkedChanged
            )
        }
    }
}
