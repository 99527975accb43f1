/*
 * Fills a UserListItemHolder3 from a PersonListItemData and installs its tap handling. bind
 * restarts the card image load and keeps the returned value in the image view's tag. It shows or
 * hides the user icon by relation and writes the text fields, the sticky status badge and the
 * alert subtitle. Last, it sets a click listener that logs the optional action id before passing
 * the person to the UserTapListener. Each optional part sets both its shown and its hidden state,
 * so a reused holder shows nothing left over from an earlier item in those parts.
 */
package app.ui.aldanor

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import app.actionlog2.ActionLogger
import app.cardimage.CardImageLoader
import app.cardimage.setEndDrawableSized
import app.image4.Clearable
import app.person2.PersonListItem.PersonListItemData
import app.presentation.DepartmentTitleHolderBinder
import app.presentation.ProfileIconBinder
import net.dorviria.domain.actionlog.ActionId
import net.dorviria.domain.person.PersonId
import option.NoneOption
import option.Option
import option.SomeOption
import enums.UserRelation
import views.cancelImageLoad
import views.loadCardImage

@StabilityInferred(parameters = 0)
class UserListItemBinder2(
    private val listener: UserTapListener,
    private val cardImageLoader: CardImageLoader,
    private val departmentAndTitleViewBinder: DepartmentTitleHolderBinder,
    private val actionLogger: ActionLogger,
    private val userIconImageBinder: ProfileIconBinder
) {
    fun bind(
        viewHolder: UserListItemHolder3,
        listItem: PersonListItemData,
        actionId: Option<ActionId>
    ) {

        val cardImage = listItem.cardImage

        // Runs before the tag is overwritten below, while the view still holds whatever the
        // previous bind left.
        viewHolder.cardImageView.cancelImageLoad()
        viewHolder.cardImageView.imageView.tag = cardImageLoader.loadCardImage(
            cardImage,
            viewHolder.cardImageView,
            true
        )

        // Only FRIEND hides the icon; every other relation shows it.
        if (listItem.personKind == UserRelation.FRIEND) {
            viewHolder.userIconView.visibility = View.GONE
        } else {
            viewHolder.userIconView.visibility = View.VISIBLE
            val senderIcon = listItem.userIcon
            (viewHolder.userIconView.tag as? Clearable)?.clear()
            // The trailing .let { } makes this when an expression, so it must cover every case of
            // the Option type to compile.
            when (senderIcon) {
                is SomeOption -> userIconImageBinder.bindProfileIcon(viewHolder.userIconView, senderIcon.value, null)
                is NoneOption -> viewHolder.userIconView.setImageDrawable(null)
            }.let { }
        }

        viewHolder.nameView.text = listItem.nameOrUpdatingStatus
        viewHolder.companyNameView.text = listItem.companyName
        departmentAndTitleViewBinder.bindDepartmentTitle(viewHolder, listItem.department, listItem.title)
        viewHolder.nameView.setEndDrawableSized(listItem.linkStatusIcon.iconResId)

        val scanStatus = listItem.sticky.getOrNull()
        viewHolder.statusView.apply {
            if (scanStatus != null) {
                visibility = View.VISIBLE
                // A zero resource id means no text, so the field is set to empty rather than
                // keeping an earlier item's text. The color is applied in either case.
                if (scanStatus.textResId != 0) {
                    setText(scanStatus.textResId)
                } else {
                    text = ""
                }
                setTextColor(ContextCompat.getColor(context, scanStatus.colorResId))

                if (scanStatus.iconResId != 0) {
                    setBackground(ContextCompat.getDrawable(context, scanStatus.iconResId))
                } else {
                    setBackground(null)
                }
            } else {
                visibility = View.GONE
            }
        }

        // Only a String alert shows the subtitle. Null or any other type hides it, leaving the old
        // text in place but not visible.
        when (val alert = listItem.alert.getOrNull()) {
            is String -> {
                viewHolder.subtitleView.text = alert
                viewHolder.subtitleView.visibility = View.VISIBLE
            }
            else -> viewHolder.subtitleView.visibility = View.GONE
        }

        with(viewHolder.itemView) {
            setOnClickListener {
                // The listener captures this bind's listItem and actionId, and rebinding replaces
                // it. With NoneOption, as passed by bindDefault, nothing is logged before the tap
                // is forwarded.
                actionId.getOrNull()?.let {
                    actionLogger.log(it)
                }
                listener.onTapUserListItem(listItem.personId, listItem.personKind)
            }
        }
    }

    fun bindDefault(
        viewHolder: UserListItemHolder3,
        listItem: PersonListItemData
    ) {
        bind(viewHolder, listItem, NoneOption)
    }

    /**
     * Implemented by ActivityUserTapListener and IntentUserTapListener, which both open a person
     * screen.
     */
    interface UserTapListener {
        fun onTapUserListItem(personId: PersonId, personKind: UserRelation)
    }
}
