package onboardingdi;

import net.dorviria.component.onboarding.ui.PreLoginMenuActivity;

/**
 * The activity component's entry point that fills the injected fields of a
 * PreLoginMenuActivity.
 */
public interface PreLoginMenuActivity_GeneratedInjector {
    void injectPreLoginMenuActivity(PreLoginMenuActivity activity);
}
