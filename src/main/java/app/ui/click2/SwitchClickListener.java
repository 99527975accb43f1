package app.ui.click2;

import android.view.View;

import net.dorviria.component.onboarding.ui.OcrConfirmPresenter;

import app.personDetail.cards.NordaTorBinder;

import usecase.ProgressType;
import usecase.SingleUseCase;

/**
 * One listener class serves two click targets. kind picks the branch, and target must be the type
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
            case 2:
                ((OcrConfirmPresenter) this.target).activity.confirmImage();
                return;
            // Any kind other than 2 lands here and casts target to
            // NordaTorBinder.
            default:
                SingleUseCase.DefaultImpls.subscribe(((NordaTorBinder) this.target).getShowAllNordaTorUseCase(), ProgressType.NONE, true);
                return;
        }
    }
}
