package app.ui.cardactions

import app.actionlog2.ActionLogger
import android.content.Context
import androidx.core.content.ContextCompat
import cardimage.setVisibleOrGone
import ui.editing.NordaTorView
import app.feed.binding.MultiBranchClickListener
import app.mypage.ProfileScreenListener
import net.dorviria.component.myPage.ui.MyPageListItemViewHolder
import app.persondetail.CardDetailItem.TitleAndIcon

/**
 * Binds my page section headers; each edit click is logged before the matching screen opens.
 */
class MyPageListItemBinder(
    private val context: Context,
    @JvmField val openActions: ProfileScreenListener,
    @JvmField val nordaTorActions: NordaTorView,
    @JvmField val actionLogger: ActionLogger,
) {

    fun bindSectionHeader(viewHolder: MyPageListItemViewHolder.SectionHeader, item: TitleAndIcon) {
        viewHolder.icon.setImageResource(item.iconResId)
        viewHolder.sectionName.setText(context.getString(item.titleResId))

        viewHolder.editButton.apply {
            // Only IconProvider headers show the edit button and get its action icon; the rest
            // hide it.
            setVisibleOrGone(item is TitleAndIcon.IconProvider)
            @Suppress("USELESS_IS_CHECK")
            if (item is TitleAndIcon.IconProvider) {
                setImageDrawable(ContextCompat.getDrawable(this@MyPageListItemBinder.context, item.actionIconResId))
            }
            // Set on every bind, so it replaces any listener left by an earlier item bound to this
            // recycled holder. The career header opens the career screen and the education header
            // the education editor, each logged first; the common header does nothing.
            setOnClickListener(MultiBranchClickListener(1, item, this@MyPageListItemBinder))
        }
    }
}
