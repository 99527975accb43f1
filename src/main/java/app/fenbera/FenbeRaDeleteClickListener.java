/*
 * Handles clicks for two kinds of row. Kind 0 deletes one quick card entry. It subscribes the item
 * binder's update use case with a DELETE operation, the binder's card scan type and the entry's
 * OCR id wrapped as an Option, then logs the delete. Any other kind opens the post of a weekly
 * linked users item through that binder's list actions.
 */
package app.fenbera;

import android.view.View;

import app.card3.QuickFenbeRa;
import app.feed.post.WeeklyLinkedUsersPostItem;
import app.image2.FenbeRaUpdateUseCase;
import app.ui.action2.WeeklyLinkedUsersPostItemBinder;
import usecase.ThreeParamUseCase;

import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaItemBinder;

import option.Option;
import option.Options;

public final class FenbeRaDeleteClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object item;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                FenbeRaItemBinder fenbeRaItemBinder = (FenbeRaItemBinder) this.target;
                FenbeRaUpdateUseCase updateUseCase = fenbeRaItemBinder.updateUseCase;
                FenbeRaUpdateUseCase.OperationType operationType = FenbeRaUpdateUseCase.OperationType.DELETE;
                Option ocrId = Options.INSTANCE.ofNullable(((QuickFenbeRa) this.item).getOcrId());
                ThreeParamUseCase.DefaultImpls.subscribe(updateUseCase, operationType, fenbeRaItemBinder.cardScanType, ocrId);
                // The delete is logged only after the use case has been subscribed.
                fenbeRaItemBinder.actionLogger.logDelete();
                break;
            default:
                ((WeeklyLinkedUsersPostItemBinder) this.target).listActions.openPost(((WeeklyLinkedUsersPostItem) this.item).getPostId());
                break;
        }
    }

    public FenbeRaDeleteClickListener(int i, Object obj, Object obj2) {
        kind = i;
        target = obj;
        item = obj2;
    }
}
