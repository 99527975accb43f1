/*
 * Click listener holding a mode, a target and an argument, with onClick casting both objects by
 * mode. Mode 0 forwards to the continue-button handler of EditNordaTorDoneDialogFragment, and mode
 * 1 shows a friend card header's phone numbers. Any other mode forwards an image click with a
 * String argument to MemoDetailFragment.
 */
package net.dorviria.ui.myProfile.edit.educationalRecords;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.Arrays;

import net.dorviria.component.personDetail.ui.memo.MemoDetailFragment;
import net.dorviria.domain.person.PhoneNumber;

import app.persondetail.EvdeNoState;

import person.detail.ui.HeaderActionsHolder;

/* Shared click listener; mode selects which action the click triggers. */
public final class EducationalRecordsClickListener implements View.OnClickListener {

    public final int mode;

    public final Object target;

    public final Object argument;

    public EducationalRecordsClickListener(int i, Object obj, Object obj2) {
        this.mode = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                EditNordaTorDoneDialogFragment.onContinueButtonClick((EditNordaTorDoneDialogFragment) this.target, (AlertDialog) this.argument, view);
                return;
            case 1:
                HeaderActionsHolder headerActionsHolder = (HeaderActionsHolder) this.target;
                headerActionsHolder.actionLogger.logIndex(999020002);
                // After the click is logged with index 999020002, the header's phone list becomes
                // a PhoneNumber array. A copy of that array goes to showPhoneNumbers with true, so
                // an empty list yields an empty array.
                PhoneNumber[] phoneNumberArr = (PhoneNumber[]) ((EvdeNoState.FriendCardHeader) this.argument).getPhones().toArray(new PhoneNumber[0]);
                headerActionsHolder.basicActions.showPhoneNumbers(true, Arrays.copyOf(phoneNumberArr, phoneNumberArr.length));
                return;
            default:
                // Every mode other than 0 and 1 lands here, so the target must be a
                // MemoDetailFragment.
                MemoDetailFragment.onImageClick((MemoDetailFragment) this.target, (String) this.argument, view);
                return;
        }
    }
}
