package app.dispatch;

import android.view.View;

import app.listeners.PostUserIconDeps;

import app.feed.post.WeeklyUpdatedProfilesPostItem;

import net.dorviria.component.main.databinding.DialogFragmentJobDescriptionSuggestBinding;
import net.dorviria.component.main.ui.main.dialog.JobDescriptionSuggestDialogFragment;
import net.dorviria.component.onboarding.ui.SmartCaptureConfirmActivity;
import net.dorviria.domain.card.CardId;
import net.dorviria.domain.person.PersonId;

import onboarding.profilecard.ProfilePhotoData;

/**
 * kind fixes the types of both receiver and argument; a mismatch fails with ClassCastException on
 * click.
 */
public final class JobDescriptionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public JobDescriptionClickListener(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        PostUserIconDeps postUserIconDeps;
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                // Kind 1 opens the person detail for the element's person and updated card.
                postUserIconDeps = (PostUserIconDeps) this.receiver;
                PersonId personId = ((WeeklyUpdatedProfilesPostItem.UpdatedProfileElement) this.argument).getPersonId();
                CardId cardId = ((WeeklyUpdatedProfilesPostItem.UpdatedProfileElement) this.argument).getUpdatedInfo().getCardId();
                postUserIconDeps.postItemActions.openPersonDetail(personId, cardId);
                return;
            }
            // Any kind other than 0 and 1 starts an activity for the photo's front path.
            SmartCaptureConfirmActivity smartCaptureConfirmActivity = (SmartCaptureConfirmActivity) this.receiver;
            smartCaptureConfirmActivity.startActivity(smartCaptureConfirmActivity.getActivityIntentResolver().intentFactory().createIntent(((ProfilePhotoData) this.argument).getFrontPath()));
        } else {
            // Kind 0 passes binding, fragment and view through to the suggest dialog handler.
            JobDescriptionSuggestDialogFragment.handleClick((DialogFragmentJobDescriptionSuggestBinding) this.receiver, (JobDescriptionSuggestDialogFragment) this.argument, view);
        }
    }
}
