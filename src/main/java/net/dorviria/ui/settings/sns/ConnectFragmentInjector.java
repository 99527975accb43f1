/*
 * Static setters, one per collaborator, that write a Volley request queue, user status flags, an
 * action logger, a social account loader, an account switch use case, a Nikkei use case and a feed
 * sort handler into ConnectFragment's package-visible fields. Each setter only assigns the given
 * reference, with no null check, so a later call for the same field replaces the earlier value.
 */
package net.dorviria.ui.settings.sns;

import com.android.volley.RequestQueue;

import csv.SocialAccountsLoader;

import accountsync.AccountSwitchUseCase;

import app.actionlog2.ActionLogger;

import feed.sort.SetFeedSortOrderHandler;

import mycard.UserStatusFlags;

import net.dorviria.domain.usecase.NikkeiUseCase;

public final class ConnectFragmentInjector {

    public static void setRequestQueue(
            final ConnectFragment instance,
            final RequestQueue requestQueue) {
        instance.mRequestQueue = requestQueue;
    }

    public static void setUserStatusStore(
            final ConnectFragment instance,
            final UserStatusFlags userStatusStore) {
        instance.userStatusStore = userStatusStore;
    }

    public static void setActionLogger(
            final ConnectFragment instance,
            final ActionLogger actionLogger) {
        instance.actionLogger = actionLogger;
    }

    /**
     * Types and fields pair as written: a SocialAccountsLoader goes into
     * loadMySocialAccountsUseCase, and below, an AccountSwitchUseCase goes into
     * deleteSocialAccountUseCase.
     */
    public static void setLoadMySocialAccountsUseCase(
            final ConnectFragment instance,
            final SocialAccountsLoader loader) {
        instance.loadMySocialAccountsUseCase = loader;
    }

    public static void setDeleteSocialAccountUseCase(
            final ConnectFragment instance,
            final AccountSwitchUseCase useCase) {
        instance.deleteSocialAccountUseCase = useCase;
    }

    public static void setNikkeiUseCase(
            final ConnectFragment instance,
            final NikkeiUseCase useCase) {
        instance.mNikkeiUseCase = useCase;
    }

    public static void setFeedSortOrderAndRefreshUseCase(
            final ConnectFragment instance,
            final SetFeedSortOrderHandler useCase) {
        instance.setFeedSortOrderAndRefreshUseCase = useCase;
    }
}
