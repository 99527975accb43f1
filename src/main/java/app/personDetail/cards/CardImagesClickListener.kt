/*
 * On tap, logs the adapter's tap action id when one is present. It then builds an intent for the
 * entry's front and back card images through the basic action's background feature and starts it
 * from that action's activity.
 */
package app.personDetail.cards

import android.view.View
import app.actionlog.logIfPresent
import app.persondetail.CardDetailItem
import net.dorviria.common.ui.personDetail.ProfileCardDetailCardListBinder

class CardImagesClickListener(
    private val binder: ProfileCardDetailCardListBinder,
    private val adapter: ProfileCardDetailCardListBinder.CardListAdapter,
    private val item: CardDetailItem.CardList.CardListEntry,
) : View.OnClickListener {
    override fun onClick(view: View) {
        binder.actionLogger.logIfPresent(adapter.tapCardActionId)
        val front = item.frontCardImage
        val back = item.backCardImage
        val intent = binder.personDetailBasicAction.run {
            activityIntentResolver
                .backgroundFeature
                .createIntent(front, back)
        }
        binder.personDetailBasicAction.activity.startActivity(intent)
    }
}
