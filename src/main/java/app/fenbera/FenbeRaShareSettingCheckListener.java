/*
 * Reacts to the share setting toggle by logging an event chosen from the card scan type and the
 * checked state. It then subscribes the presenter's update use case to add all entries when
 * checked, or delete all when unchecked. The use case gets the presenter's card scan type, no OCR
 * id and ProgressType.NONE.
 */
package app.fenbera;

import android.widget.CompoundButton;

import cardcapture.CardScanActionLogger;
import app.image2.FenbeRaUpdateUseCase;
import usecase.ProgressType;
import usecase.ThreeParamUseCase;

import kotlin.NoWhenBranchMatchedException;

import option.NoneOption;

public final class FenbeRaShareSettingCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final CardScanDisposables presenter;

    public FenbeRaShareSettingCheckListener(CardScanDisposables cardScanDisposables) {
        this.presenter = cardScanDisposables;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        CardScanActionLogger cardScanActionLogger = this.presenter.getActionLogger();
        cardScanActionLogger.getClass();
        int i;
        // The logged event depends on the logger's scan type, while the use case gets the
        // presenter's. Only QUICK and SEQUENTIAL are handled; any other type throws
        // NoWhenBranchMatchedException before anything is logged or updated.
        switch (cardScanActionLogger.getCardScanType()) {
            case QUICK:
                i = isChecked ? 999008008 : 999008009;
                break;
            case SEQUENTIAL:
                i = isChecked ? 999010008 : 999010009;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        cardScanActionLogger.getActionLogger().logIndex(i);
        // Starts as DELETE_ALL and becomes ADD_ALL only when checked; for example, unchecking
        // during a QUICK scan logs 999008009 and deletes all.
        FenbeRaUpdateUseCase.OperationType operationType = FenbeRaUpdateUseCase.OperationType.DELETE_ALL;
        if (isChecked) {
            operationType = FenbeRaUpdateUseCase.OperationType.ADD_ALL;
        }
        ThreeParamUseCase.DefaultImpls.subscribe(this.presenter.getUseCase(), operationType, this.presenter.getCardScanType(), NoneOption.INSTANCE, ProgressType.NONE, true);
    }
}
