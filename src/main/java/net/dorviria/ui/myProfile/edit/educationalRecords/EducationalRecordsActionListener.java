/*
 * Click listener built from a mode, a target and an argument, whose onClick casts both objects by
 * mode. Mode 0 forwards to the finish-button handler of EditNordaTorDoneDialogFragment, and any
 * other mode opens a mail app. Objects of the wrong type for their mode fail with a
 * ClassCastException only when clicked.
 */
package net.dorviria.ui.myProfile.edit.educationalRecords;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.person2.ClickableEmail;

import app.persondetail.EvdeNoState;

import person.detail.ui.HeaderActionsHolder;

/* Shared click listener; mode selects which action the click triggers. */
public final class EducationalRecordsActionListener implements View.OnClickListener {

    public final int mode;

    public final Object target;

    public final Object argument;

    public EducationalRecordsActionListener(int i, Object obj, Object obj2) {
        this.mode = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                EditNordaTorDoneDialogFragment.onFinishButtonClick((EditNordaTorDoneDialogFragment) this.target, (AlertDialog) this.argument, view);
                return;
            default:
                // In this branch the target must be a HeaderActionsHolder and the argument a
                // FriendCardHeader. The click is logged with index 999020003 before the mail app
                // opens with the email's address and its text built from the holder's context.
                HeaderActionsHolder headerActionsHolder = (HeaderActionsHolder) this.target;
                headerActionsHolder.actionLogger.logIndex(999020003);
                ClickableEmail clickableEmail = ((EvdeNoState.FriendCardHeader) this.argument).getEmail();
                String str = clickableEmail.getAddress();
                headerActionsHolder.basicActions.openMailApp(str, clickableEmail.getOpenMailAppText(headerActionsHolder.context));
                return;
        }
    }
}
