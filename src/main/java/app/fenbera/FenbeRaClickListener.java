/*
 * Handles clicks for two kinds of row. Kind 0 reads the quick card entry from target and its item
 * binder from item, the reverse of the sibling listeners. It maps the entry's premium status
 * through a switch map and logs a tap only for the status that maps to branch 1. It then opens the
 * detail for the entry's OCR id and status whatever the branch was. Any other kind opens the post
 * of a shared-link item through the holder's list actions.
 */
package app.fenbera;

import android.view.View;

import app.card3.PremiumStatus;
import app.card3.QuickFenbeRa;
import app.feed.post.UserSharedLinkOfRequirementPostItem;
import app.ui.action2.PostItemDisposableHolder;

import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaItemBinder;

public final class FenbeRaClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object item;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                QuickFenbeRa quickFenbeRa = (QuickFenbeRa) this.target;
                // switch map from the status to the branch index
                int[] switchMap = FenbeRaItemBinder.WhenMappings.$SwitchMap$app$card3$PremiumStatus;
                PremiumStatus premiumStatus = quickFenbeRa.getFenbeRaStatus();
                // Indexes by the status ordinal, so the array needs a slot for every ordinal or
                // this throws ArrayIndexOutOfBoundsException.
                int branch = switchMap[premiumStatus.ordinal()];
                FenbeRaItemBinder fenbeRaItemBinder = (FenbeRaItemBinder) this.item;
                switch (branch) {
                    case 1:
                        fenbeRaItemBinder.actionLogger.logIndex(999007003);
                        break;
                    default:
                        break;
                }
                // Runs for every status, after the optional log.
                fenbeRaItemBinder.actions.openDetail(quickFenbeRa.getOcrId(), premiumStatus);
                break;
            default:
                ((PostItemDisposableHolder) this.target).postItemListActions.openPost(((UserSharedLinkOfRequirementPostItem) this.item).getPostId());
                break;
        }
    }

    public FenbeRaClickListener(int i, Object obj, Object obj2) {
        kind = i;
        target = obj;
        item = obj2;
    }
}
