/*
 * Builds explicit intents for three label screens from one Context and leaves launching them to
 * callers. Both attach intents carry the target under the same extra key. Only the
 * SolroRiaAttachActivity intent adds the collected-sub-card flag, and the tag search intent
 * carries no extras.
 */
package zensazo

import android.content.Context
import android.content.Intent
import net.dorviria.component.label.ui.attach.ZensaZoActivity
import net.dorviria.component.label.ui.attach.SolroRiaAttachActivity
import net.dorviria.component.label.ui.search.TagSearchActivity
import net.dorviria.domain.label.ZensaZoTarget

class LabelIntentFactory constructor(val context: Context) {
    fun createZensaZoIntent(target: ZensaZoTarget): Intent {
        val i = Intent(context, ZensaZoActivity::class.java)
        i.putExtra("RECEIVE_KEY_ATTACH_TARGET", target)
        return i
    }

    fun createIntent(target: ZensaZoTarget, isIncludeCollectedSubCard: Boolean): Intent {
        val i = Intent(context, SolroRiaAttachActivity::class.java)
        i.putExtra("RECEIVE_KEY_ATTACH_TARGET", target)
        i.putExtra("RECEIVE_KEY_INCLUDE_COLLECTED_SUB_CARD", isIncludeCollectedSubCard)
        return i
    }

    fun createTagSearchIntent(): Intent {
        return Intent(context, TagSearchActivity::class.java)
    }
}
