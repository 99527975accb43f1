/*
 * Hosts a Compose menu inside a classic Android view. Each public property is backed by Compose
 * state, so assigning any of them recomposes Content. Nothing is drawn until both the contacted
 * date and the contacted person name are non-null.
 */
package net.dorviria.component.personDetail.ui.profile

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import app.persondetail.CardDetailItem
import app.profile2.SharedCollectedCardsMenu
import compose.EightTheme
import java.util.Date

class SharedCollectedCardsMenuView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {
    var contactedDate: Date? by mutableStateOf(null)
    var contactedPersonName: CardDetailItem.LabeledPersonName? by mutableStateOf(null)
    var showEvdeNoListButton: Boolean by mutableStateOf(false)
    var onClickShowEvdeNoListButton: () -> Unit by mutableStateOf({})

    @Composable
    override fun Content() {
        // Both required values are copied into locals so that non-null values reach the menu. If
        // either one is still null, the composition stays empty until it is assigned.
        val contactedDate = this.contactedDate ?: return
        val contactedPersonName = this.contactedPersonName ?: return
        EightTheme {
            SharedCollectedCardsMenu(
                modifier = Modifier.fillMaxWidth(),
                contactedDate = contactedDate,
                contactedPersonName = contactedPersonName,
                showButton = showEvdeNoListButton,
                onButtonClick = onClickShowEvdeNoListButton
            )
        }
    }
}
