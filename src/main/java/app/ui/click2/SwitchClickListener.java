package app.ui.click2;

import android.view.View;

import net.dorviria.component.onair.ui.report.DravaTorDetailActivity;
import net.dorviria.component.onboarding.ui.OcrConfirmPresenter;
import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaImageMemoListAdapter;

import app.personDetail.cards.NordaTorBinder;

import usecase.SingleUseCase;

/**
 * One listener class serves four click targets. kind picks the branch, and target must be the type
 * that branch casts to, or onClick throws ClassCastException.
 */
public final class SwitchClickListener implements View.OnClickListener {
    public final int kind;

    public final Object target;

    public SwitchClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DravaTorDetailActivity.onViewClicked((DravaTorDetailActivity) this.target, view);
                return;
            case 1:
                FenbeRaImageMemoListAdapter fenbeRaImageMemoListAdapter = (FenbeRaImageMemoListAdapter) this.target;
                // The click is logged before the item action runs.
                fenbeRaImageMemoListAdapter.actionLogger.logClick();
                fenbeRaImageMemoListAdapter.actions.onItemClick(fenbeRaImageMemoListAdapter.cardScanType);
                return;
            case 2:
                ((OcrConfirmPresenter) this.target).activity.confirmImage();
                return;
            // Any kind other than 0, 1 or 2 lands here and casts target to
            // NordaTorBinder.
            default:
                SingleUseCase.DefaultImpls.subscribe(((NordaTorBinder) this.target).showAllNordaTorUseCase);
                return;
        }
    }
}
