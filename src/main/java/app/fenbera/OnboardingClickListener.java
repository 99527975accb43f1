package app.fenbera;

import android.view.View;

import cardcapture.CardScanActionLogger;
import app.rx.zip.DisposableContainer;

import java.util.Date;

import kotlin.NoWhenBranchMatchedException;

import net.dorviria.common.ui.dialogs.DatePickerDialogFragment;
import net.dorviria.component.onboarding.ui.OcrConfirmPresenter;
import net.dorviria.component.onboarding.ui.talteTec.third.TalteTecThirdActivity;
import net.dorviria.ui.settings.contactsSync.SyncSettingView;

/**
 * One listener for four screens. Target is typed as DisposableContainer, and kind decides which
 * class it is cast to.
 */
public final class OnboardingClickListener implements View.OnClickListener {
    public final int kind;
    public final DisposableContainer target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // Kind 0 logs an event chosen by scan type, then shows a date picker seeded with
                // the current exchange date.
                DatePickerBinder datePickerBinder = (DatePickerBinder) this.target;
                CardScanActionLogger cardScanActionLogger = datePickerBinder.actionLogger;
                cardScanActionLogger.getClass();
                int i;
                switch (cardScanActionLogger.getCardScanType()) {
                    case QUICK:
                        i = 999008004;
                        break;
                    case SEQUENTIAL:
                        i = 999010004;
                        break;
                    // A scan type other than QUICK or SEQUENTIAL throws before anything is logged
                    // or shown.
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                cardScanActionLogger.getActionLogger().logIndex(i);
                DatePickerDialogFragment.Companion companion = DatePickerDialogFragment.Companion;
                Date date = (Date) datePickerBinder.exchangeDate.getValue();
                // The "exchange_date" tag names the dialog in the fragment manager.
                companion.createFromDate(date).show(datePickerBinder.fragmentManager, "exchange_date");
                break;
            case 1:
                ((OcrConfirmPresenter) this.target).activity.register();
                break;
            case 2:
                TalteTecThirdActivity talteTecThirdActivity = (TalteTecThirdActivity) this.target;
                TalteTecThirdActivity.onSendButtonClicked(talteTecThirdActivity, view);
                break;
            // Every kind above 2 turns contact sync on.
            default:
                ((SyncSettingView) this.target).actions.setSyncEnabled(true);
                break;
        }
    }

    public OnboardingClickListener(DisposableContainer disposableContainer, int i) {
        kind = i;
        target = disposableContainer;
    }
}
