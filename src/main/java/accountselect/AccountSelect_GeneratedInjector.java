package accountselect;

import net.dorviria.component.myPage.ui.settings.setUserId.accountSelect.AccountSelectActivity;

/**
 * The activity component's entry point that fills the injected fields of a
 * AccountSelectActivity.
 */
public interface AccountSelect_GeneratedInjector {
    void inject(AccountSelectActivity activity);
}
