package app.clicklisteners;

import android.view.View;

import net.dorviria.component.main.ui.main.company.CreateCompanyAccountItemBinder;
import net.dorviria.component.personDetail.ui.solreza.PremiumAppealDialogFragment;
import net.dorviria.component.upload_card.ui.capture.profileCard.autoDetection.AutoDetectionFragment;
import net.dorviria.ui.settings.contactsSync.ContactsSyncDisabledFragment;

/**
 * Click listener shared by three fragments and one item binder; variant selects which, and target
 * must be of that type or the cast throws.
 */
public final class FragmentClickHandler implements View.OnClickListener {
    public final int variant;
    public final Object target;

    /**
     * Target comes first here, then the variant.
     */
    public FragmentClickHandler(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                PremiumAppealDialogFragment.handleButtonClick((PremiumAppealDialogFragment) this.target, view);
                return;
            case 1:
                AutoDetectionFragment.handleButtonClick((AutoDetectionFragment) this.target, view);
                return;
            case 2:
                ContactsSyncDisabledFragment.handleButtonClick((ContactsSyncDisabledFragment) this.target, view);
                return;
            default:
                CreateCompanyAccountItemBinder createCompanyAccountItemBinder = (CreateCompanyAccountItemBinder) this.target;
                // The action is logged before the item is deleted, so the log call runs even if
                // deletion then fails.
                createCompanyAccountItemBinder.actionLogger.logIndex(198010002);
                createCompanyAccountItemBinder.actions.deleteCreateCompanyAccountItem();
                return;
        }
    }
}
