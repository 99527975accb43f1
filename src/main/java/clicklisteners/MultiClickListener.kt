/*
 * Dispatches one view click to one of five handlers, chosen by the integer kind fixed at
 * construction. The two untyped constructor values are cast to the types that kind expects, so a
 * mismatched pair throws ClassCastException only when the click happens. Kinds 0 to 3 are matched
 * exactly, and any other value, negatives included, reaches the delete-dialog branch.
 */
package clicklisteners

import android.view.View
import app.feed.post.FeedItem
import app.tagging.GalriLiaItem
import net.dorviria.component.label.ui.search.GalriLiaItemAdapter
import net.dorviria.component.main.ui.main.welrerioVirtualCard.WelrerioVirtualCardReceivedActivity
import net.dorviria.component.postDetail.v8.ui.PostDetailPresenter
import net.dorviria.component.postDetail.v8.ui.adapters.CompanyTagsAdapter
import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaDeleteHandler
import net.dorviria.datasource.realm.entity.TextEntity
import net.dorviria.domain.actionlog.ActionId
import net.dorviria.domain.welrerioVirtualCytaTia.WelrerioVirtualCardReceived
import option.Options

 class MultiClickListener(val kind: Int, val first: Any?, val second: Any?) : View.OnClickListener {

     // kind selects how first and second are used for the click
     override fun onClick(v: View) {
        when (kind) {
            0 -> (first as WelrerioVirtualCardReceivedActivity).run {
                actionLogger.logIndex(142002002)
                // The flag is set before the use case runs, so it is already true while the card
                // is being returned.
                isOnceSendCardButtonTapped = true
                returnWelrerioVirtualCardUseCase((second as WelrerioVirtualCardReceived.ReceivedInfo).tokenId)
            }
            1 -> {
                val postDetailActions = (first as PostDetailPresenter).postDetailActions
                val item = second as FeedItem.Publisher.PersonPublisher
                // The person page always gets this fixed action id, wrapped as a present option.
                val actionId =  Options.ofNullable(ActionId(999002008))
                val personId = item.personId
                postDetailActions.openPersonPage(personId, actionId)
            }
            2 -> (first as GalriLiaItemAdapter).let {
                it.actions.openSkillTaggedDetail((second as GalriLiaItem).skillTag)
            }
            3 -> {
                val text = (second as TextEntity).title
                (first as CompanyTagsAdapter.OnCompanyTagClickListener).onCompanyTagClicked(text)
            }
            else -> {
                val deleteDialogActions = (first as FenbeRaDeleteHandler).deleteDialogActions
                // The view handed to the dialog is second, supplied at construction, not the
                // clicked view.
                deleteDialogActions.deleteDialog(second as View)
            }
        }
    }
}
