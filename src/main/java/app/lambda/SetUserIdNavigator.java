package app.lambda;

import net.dorviria.component.myPage.ui.settings.setUserId.SetUserIdActivity;

/**
 * Declares a single method that takes a SetUserIdActivity; each implementer decides what the call
 * does.
 */
public interface SetUserIdNavigator {
    void navigateToSetUserId(SetUserIdActivity setUserIdActivity);
}
