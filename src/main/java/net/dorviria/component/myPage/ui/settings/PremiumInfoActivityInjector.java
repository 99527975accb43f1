/*
 * Static setters that write dependencies straight into package-visible fields of
 * PremiumInfoActivity; those fields hold null until their setter has run.
 */
package net.dorviria.component.myPage.ui.settings;

import intents.FeatureProvider;
import net.dorviria.common.domain.usecase.setting.LoadLatestPremiumContractStatusUseCase;

public final class PremiumInfoActivityInjector {

    public static void setActivityIntentResolver(PremiumInfoActivity premiumInfoActivity, FeatureProvider intentResolver) {
        premiumInfoActivity.activityIntentResolver = intentResolver;
    }

    /**
     * Each setter overwrites the field, so calling one twice keeps only the last value.
     */
    public static void setLoadLatestPremiumContractStatusUseCase(
            PremiumInfoActivity premiumInfoActivity,
            LoadLatestPremiumContractStatusUseCase loadLatestPremiumContractStatusUseCase
    ) {
        premiumInfoActivity.loadLatestPremiumContractStatusUseCase = loadLatestPremiumContractStatusUseCase;
    }
}
