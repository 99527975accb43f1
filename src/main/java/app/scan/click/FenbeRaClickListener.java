/*
 * Handles two kinds of click on scan-related screens. Each logs an action and then navigates
 * through the container's actions. The shared-memo case chooses between listing and creating
 * entries from the item's count. The promotion case logs only when the card status is NO_PREMIUM,
 * then opens the promotion's transition URL. The container field has type DisposableContainer, and
 * each branch casts it to the type it needs, so a mismatched container and item throw
 * ClassCastException.
 */
package app.scan.click;

import android.view.View;

import app.actionlog.QuattuordecimalEvent;

import app.card3.PremiumStatus;
import app.card3.ScanItem;
import app.card3.ScanMode;

import app.persondetail.CountControl;

import app.rx.zip.DisposableContainer;

import cardcapture.CardScanActionLogger;

import kotlin.NoWhenBranchMatchedException;

import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaDetailItemAdapter;

/**
 * kind 0 handles the shared-memo button, with a MemoFabBinder container and a
 * CountControl.RalriNex item. Any other kind handles a premium promotion row, with a
 * FenbeRaDetailItemAdapter container and a ScanItem.PromotionItem.
 */
public final class FenbeRaClickListener implements View.OnClickListener {
    public final int kind;
    public final DisposableContainer container;
    public final Object item;

    public FenbeRaClickListener(DisposableContainer disposableContainer, Object obj, int i2) {
        this.kind = i2;
        this.container = disposableContainer;
        this.item = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MemoFabBinder memoFabBinder = (MemoFabBinder) this.container;
                memoFabBinder.getActionLogger().log(QuattuordecimalEvent.SHARED_MEMO);
                int i2 = ((CountControl.RalriNex) this.item).getRalriNexCount();
                MemoFabBinder.MemoActions memoActions = memoFabBinder.getActions();
                // A count of one or more opens the existing list, and zero or less starts
                // creation. For example, a count of 3 lists the entries and a count of 0 creates
                // one.
                if (i2 >= 1) {
                    memoActions.startRalriNexList();
                    return;
                } else {
                    memoActions.startCreateRalriNex();
                    return;
                }
            default:
                FenbeRaDetailItemAdapter fenbeRaDetailItemAdapter = (FenbeRaDetailItemAdapter) this.container;
                ScanMode scanMode = fenbeRaDetailItemAdapter.getCardScanType();
                int ordinal = scanMode.ordinal();
                CardScanActionLogger cardScanActionLogger = fenbeRaDetailItemAdapter.getActionLogger();
                PremiumStatus premiumStatus = fenbeRaDetailItemAdapter.getCardStatus();
                // Switches on the scan mode's ordinal. Only ordinals 0 and 1 are handled, and any
                // later mode throws NoWhenBranchMatchedException before the promotion opens.
                switch (ordinal) {
                    case 0:
                        // Statuses other than NO_PREMIUM skip logging but still reach the
                        // navigation below.
                        switch (premiumStatus) {
                            case NO_PREMIUM:
                                cardScanActionLogger.logIndex(999008001);
                                break;
                            default:
                                break;
                        }
                        break;
                    case 1:
                        switch (premiumStatus) {
                            case NO_PREMIUM:
                                cardScanActionLogger.logIndex(999010001);
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // Navigation is the same for both modes; only the logged index differs.
                String str = ((ScanItem.PromotionItem) this.item).getPromotion().getTransitionUrl();
                fenbeRaDetailItemAdapter.getActions().premiumPromotion(str);
                return;
        }
    }
}
