package app.ui.action

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.mikepenz.aboutlibraries.ui.item.LibraryItem
import app.persondetail.EvdeNoState
import career.model.AuthAction
import career.model.ProfileScope
import net.dorviria.common.ui.tooltip.LayoutTooltipFragment
import net.dorviria.component.personDetail.ui.editCardInfo.EditCardInfoActivity
import person.detail.ui.DetailActionsHolder

/**
 * The type of extra depends on kind: a Bundle for 0, a CardEditButton for 1, and a non-null
 * Context otherwise.
 */
class ClickActionListener(val kind: Int, val target: Any, val extra: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> (target as LayoutTooltipFragment).handleClick(extra as Bundle, view)
            1 -> {
                val th = target as DetailActionsHolder
                th.actionLogger.log(999020021)
                val cardId = (extra as EvdeNoState.CardEditButton).cardId
                val actions = th.actions
                val intent = EditCardInfoActivity.createIntent(actions.context, cardId, ProfileScope.FRIEND, AuthAction.NONE)
                actions.activity.startActivity(intent)
            }
            else -> {
                // A null extra throws NullPointerException here instead of skipping the click.
                val life = (extra as Context?)!!
                val item = target as LibraryItem

                // Prefer the website and fall back to the source repository URL
                val url = (item.library.website?.takeIf { it.isNotEmpty() } ?: item.library.scm?.url).orEmpty()
                // Any failure to open the URL, such as no activity handling it, is swallowed and
                // the click does nothing.
                try {
                    life.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: Exception) {
                }
            }
        }
    }
}
