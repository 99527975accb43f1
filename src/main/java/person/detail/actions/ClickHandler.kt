/*
 * Routes a view click by kind. Kind 0 reads a profile header's exchange status and then does one
 * of three things: shows an unauthorized alert, opens a link-request menu or dialog, or starts a
 * new chat. Any other kind logs a contact's phone action and shows phone actions. Payload and host
 * are cast to the types each branch expects, so callers must pair them with the right kind or the
 * cast throws ClassCastException.
 */
package person.detail.actions

import android.view.View
import app.persondetail.CardDetailItem
import app.persondetail.ProfileItem
import app.personDetail.cards.ContactDetailBinder
import net.dorviria.common.ui.dialogs.AlertDialogHelper
import net.dorviria.component.personDetail.ui.actions.PersonDetailSentLinkRequestMenuFragment
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailOpenLinkRequestMenuFragment
import net.dorviria.component.personDetail.ui.request.LinkRequestReceivedDialogFragment

internal class ClickHandler(
    val kind: Int,
    val payload: Any?,
    host: Any?,
): View.OnClickListener {
    val host = host
    override fun onClick(v: View?) {
        // kind 0 handles the profile header's exchange status; any other kind handles a phone action
        when(kind){

            // The labeled run lets the NoneStatus case return from this branch alone, so such a
            // click has no effect.
            0 -> run handling@{
                val item = payload as ProfileItem.ProfileCardHeaderItem
                // This cast also smart-casts host to PersonDetailDependencies, which is what lets
                // host.actionLogger below resolve.
                val actions = (host as PersonDetailDependencies).actions

                when (val exchangeStatus = item.exchangeStatus) {
                    is ProfileItem.ExchangeStatus.NoneStatus -> return@handling
                    ProfileItem.ExchangeStatus.PendingStatus -> {
                        // Pending, declined and received statuses all check authorization first;
                        // when it fails, an alert is shown and no menu or dialog opens.
                        if (!actions.userStatusStore.value.firstMyCardEntryStatus.isAuthorized) {
                            AlertDialogHelper.showUnauthorized(
                                actions.fragmentManager, null, ""
                            )
                        } else {
                            val dialogFragment =
                                PersonDetailOpenLinkRequestMenuFragment()
                            // The dialog is added through a fragment transaction with an empty tag
                            // and then committed.
                            actions.fragmentManager.beginTransaction()
                                .add(
                                    dialogFragment,
                                    ""
                                ).commit()
                        }
                    }
                    ProfileItem.ExchangeStatus.NotRequestedStatus -> {
                        // The index is logged before the chat activity starts, and the chat uses
                        // the header's person id value.
                        host.actionLogger.logIndex(999020005)
                        actions.context.startActivity(
                            actions.activityIntentResolver.messageFeature.newChatIntent(
                                item.personId.value, 0
                            )
                        )
                    }
                    ProfileItem.ExchangeStatus.DeclinedStatus -> {
                        if (!actions.userStatusStore.value.firstMyCardEntryStatus.isAuthorized) {
                            AlertDialogHelper.showUnauthorized(
                                actions.fragmentManager, null, ""
                            )
                        } else {
                            val fragment =
                                PersonDetailSentLinkRequestMenuFragment()
                            actions.fragmentManager.beginTransaction()
                                .add(fragment, "")
                                .commit()
                        }
                    }
                    is ProfileItem.ExchangeStatus.ReceivedStatus -> {
                        if (!actions.userStatusStore.value.firstMyCardEntryStatus.isAuthorized) {
                            AlertDialogHelper.showUnauthorized(
                                actions.fragmentManager, null, ""
                            )
                        } else {
                            // Binding exchangeStatus in the when subject smart-casts it to
                            // ReceivedStatus here, giving access to its comment.
                            LinkRequestReceivedDialogFragment.show(
                                actions.fragmentManager, exchangeStatus.comment
                            )
                        }
                    }
                }
            }
            else -> {
                // Every kind other than 0 lands here, negatives included, so payload must be a
                // PhoneAction and host a ContactDetailBinder.
                val phoneAction = payload as CardDetailItem.ActionItem.ActionButton.PhoneAction
                val binder = host as ContactDetailBinder
                // Each of the two log calls runs only when orNull returns non-null, but the phone
                // actions are shown either way.
                phoneAction.securityLogParams.orNull()?.let { securityLogParams ->
                    binder.actionLogger.logCardAction(securityLogParams.actionId, securityLogParams.personId)
                }
                phoneAction.actionId.orNull()?.let(binder.actionLogger::log)
                binder.actions.showPhoneActions(false, phoneAction.phoneNumber)
            }
        }
    }

}
