/*
 * Kind 0 logs a date picker tap with an event chosen by card scan type. It then shows a date
 * picker dialog set to the binder's stored date. Kind 1 calls register on the OCR confirm
 * presenter's activity. Any other kind does nothing.
 */
package app.fenbera;

import android.view.View;

import cardcapture.CardScanActionLogger;
import app.rx.zip.DisposableContainer;

import java.util.Date;

import kotlin.NoWhenBranchMatchedException;

import net.dorviria.common.ui.dialogs.DatePickerDialogFragment;
import net.dorviria.component.onboarding.ui.OcrConfirmPresenter;

/**
 * One listener for two screens. Target is typed as DisposableContainer, and kind decides which
 * class it is cast to.
 */
public final class OnboardingClickListener implements View.OnClickListener {
    public final int kind;
    public final DisposableContainer target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                DatePickerBinder datePickerBinder = (DatePickerBinder) this.target;
                CardScanActionLogger cardScanActionLogger = datePickerBinder.getActionLogger();
                cardScanActionLogger.getClass();
                int i;
                // Only QUICK and SEQUENTIAL have events; any other type throws before the dialog
                // is shown.
                switch (cardScanActionLogger.getCardScanType()) {
                    case QUICK:
                        i = 999008004;
                        break;
                    case SEQUENTIAL:
                        i = 999010004;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                cardScanActionLogger.getActionLogger().logIndex(i);
                DatePickerDialogFragment.Companion companion = DatePickerDialogFragment.Companion;
                // The store's current value becomes the dialog's initial date.
                Date date = datePickerBinder.getStore().getValue();
                // exchange_date is the fragment tag, so any lookup of this dialog by tag must use
                // the same string.
                companion.createFromDate(date).show(datePickerBinder.getFragmentManager(), "exchange_date");
                break;
            case 1:
                ((OcrConfirmPresenter) this.target).activity.register();
                break;
        }
    }

    /**
     * Target comes first and kind second, the reverse of most of the sibling listeners.
     */
    public OnboardingClickListener(DisposableContainer disposableContainer, int i) {
        kind = i;
        target = disposableContainer;
    }
}
