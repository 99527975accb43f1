/*
 * Handles a click according to the action code. Code 0 passes the target, cast to
 * ScaleUserIconImageActivity, and the clicked view to that activity's close handler. Any other
 * code treats the target as UseCaseActionDependencies, logs a fixed event code, and runs
 * ParamUseCase to open the panel on its host.
 */
package net.dorviria.common.ui.activities;

import android.view.View;

import career.ui.state.PanelState;

import app.ui.cardactions.UseCaseActionDependencies;

import usecase.ParamUseCase;

public final class ActionClickListener implements View.OnClickListener {
    // Selects how the target is handled on click
    public final int action;
    /**
     * The target is cast to the type that action selects only when a click arrives, so a
     * mismatched target and action pair fails with ClassCastException at that moment.
     */
    public final Object target;

    public ActionClickListener(final Object target, final int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (action) {
            case 0:
                ScaleUserIconImageActivity.onCloseClick((ScaleUserIconImageActivity) target, view);
                return;
            default:
                UseCaseActionDependencies obj = (UseCaseActionDependencies) target;
                PanelState panelState;
                obj.actionLogger.log(999005118);
                panelState = PanelState.OPEN;
                ParamUseCase.Companion.execute(obj.panelHost, panelState);
                return;
        }
    }
}
