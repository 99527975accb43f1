/*
 * Static setters that write each injected dependency straight into a package-visible field of
 * NikkeiWebViewActivity, overwriting any earlier value. Four of the values feed the presenter
 * built in onCreate. The FeatureProvider serves the share item, and the preferences hold the share
 * appeal flag.
 */
package net.dorviria.ui.nikkei;

import app.actionlog2.ActionLogger;

import intents.FeatureProvider;

import app.environment.EnvironmentConfiguration;

import net.dorviria.domain.usecase.NikkeiUseCase;

import feed.sort.SetFeedSortOrderHandler;

import app.preferences.AppPreferences;

/* Assigns the injected dependencies to NikkeiWebViewActivity. */
public final class NikkeiWebViewActivityInjector {

    /**
     * The logger here is app.actionlog2.ActionLogger, the activity field's declared type.
     */
    public static void setActionLogger(NikkeiWebViewActivity obj, ActionLogger actionLogger) {
        obj.actionLogger = actionLogger;
    }

    public static void setActivityIntentResolver(NikkeiWebViewActivity obj, FeatureProvider featureProvider) {
        obj.activityIntentResolver = featureProvider;
    }

    public static void setEnvironmentConfiguration(NikkeiWebViewActivity obj, EnvironmentConfiguration environmentConfiguration) {
        obj.environmentConfiguration = environmentConfiguration;
    }

    /**
     * Stored in mNikkeiUseCase, which onCreate passes first to the presenter.
     */
    public static void setNikkeiUseCase(NikkeiWebViewActivity obj, NikkeiUseCase nikkeiUseCase) {
        obj.mNikkeiUseCase = nikkeiUseCase;
    }

    /**
     * A SetFeedSortOrderHandler is stored under the name setFeedSortOrderAndRefreshUseCase.
     */
    public static void setSetFeedSortOrderAndRefreshUseCase(NikkeiWebViewActivity obj, SetFeedSortOrderHandler setFeedSortOrderHandler) {
        obj.setFeedSortOrderAndRefreshUseCase = setFeedSortOrderHandler;
    }

    public static void setSharedPreferences(NikkeiWebViewActivity obj, AppPreferences appPreferences) {
        obj.sharedPreferences = appPreferences;
    }
}
