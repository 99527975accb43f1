/*
 * Wraps the Compose EvdeNoItem card in a classic Android view, so view-based code can fill it
 * through plain properties and setter functions. Each value is backed by its own Compose state,
 * and Content reads all of them. Because of this, any assignment recomposes the card with the new
 * value.
 */
package net.dorviria.component.personDetail.ui.friend

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import evdeno.EvdeNoItem
import compose.AppTheme

class EvdeNoItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {
    private val cardImageUrlState = mutableStateOf("")
    var cardImageUrl: String
        get() = cardImageUrlState.value
        set(value) {
            cardImageUrlState.value = value
        }

    /**
     * The menu button and bottom label have setters only; both start hidden and are read straight
     * from their state in Content.
     */
    private val visibleMenuButtonState = mutableStateOf(false)

    fun setVisibleMenuButton(visible: Boolean) {
        visibleMenuButtonState.value = visible
    }

    private val visibleBottomLabelState = mutableStateOf(false)

    fun setVisibleBottomLabel(visible: Boolean) {
        visibleBottomLabelState.value = visible
    }

    /**
     * Company, department and title start null and stay nullable, so EvdeNoItem receives null for
     * any of them that is never set.
     */
    private val companyNameState = mutableStateOf<String?>(null)
    var companyName: String?
        get() = companyNameState.value
        set(value) {
            companyNameState.value = value
        }

    private val departmentState = mutableStateOf<String?>(null)
    var department: String?
        get() = departmentState.value
        set(value) {
            departmentState.value = value
        }

    private val titleState = mutableStateOf<String?>(null)
    var title: String?
        get() = titleState.value
        set(value) {
            titleState.value = value
        }

    /**
     * This suffix is handed to EvdeNoItem as contactedPersonDetail, not under its own name.
     */
    private val contactedPersonNameSuffixState = mutableStateOf<String?>(null)
    var contactedPersonNameSuffix: String?
        get() = contactedPersonNameSuffixState.value
        set(value) {
            contactedPersonNameSuffixState.value = value
        }

    /**
     * Unlike the nullable fields above, the contacted person's name and the contacted date are
     * non-null and start as empty strings.
     */
    private val contactedPersonNameState = mutableStateOf("")
    var contactedPersonName: String
        get() = contactedPersonNameState.value
        set(value) {
            contactedPersonNameState.value = value
        }

    private val contactedDateState = mutableStateOf("")
    var contactedDate: String
        get() = contactedDateState.value
        set(value) {
            contactedDateState.value = value
        }

    /**
     * Starts as a no-op lambda rather than null, so EvdeNoItem always gets a callable
     * onMenuClick.
     */
    private val onMenuClickState = mutableStateOf<() -> Unit>({})
    /**
     * Content passes the current lambda to EvdeNoItem, so replacing it recomposes the card with
     * the new handler.
     */
    var onMenuClick: () -> Unit
        get() = onMenuClickState.value
        set(value) {
            onMenuClickState.value = value
        }

    @Composable
    override fun Content() {
        AppTheme {
            EvdeNoItem(
                cardImageUrl = cardImageUrl,
                showMenu = visibleMenuButtonState.value,
                showBottomLabel = visibleBottomLabelState.value,
                companyName = companyName,
                department = department,
                title = title,
                contactedPersonName = contactedPersonName,
                contactedPersonDetail = contactedPersonNameSuffix,
                contactedDate = contactedDate,
                onMenuClick = onMenuClick,
            )
        }
    }
}
