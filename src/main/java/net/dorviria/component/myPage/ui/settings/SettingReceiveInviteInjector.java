/*
 * Static setters that inject the four dependencies of SettingReceiveInviteActivity into its
 * package-visible fields, which the activity reads in onCreate, onStart and its result handler.
 */
package net.dorviria.component.myPage.ui.settings;

import account.RawValueRequestSource;
import account.UserOptionsFetcher;
import app.actionlog2.ActionLogger;
import usecase.UseCaseExecutor;

public final class SettingReceiveInviteInjector {

	/**
	 * Takes an ActionLogger but stores it in a field typed ActionLogSink, so ActionLogger has to
	 * be assignable to that type.
	 */
	public static void setActionLogger(SettingReceiveInviteActivity settingReceiveInviteActivity, ActionLogger actionLogger) {
		settingReceiveInviteActivity.actionLogger = actionLogger;
	}

	public static void setLoadEightUserOptionUseCase(SettingReceiveInviteActivity settingReceiveInviteActivity, UserOptionsFetcher loadEightUserOptionUseCase) {
		settingReceiveInviteActivity.loadEightUserOptionUseCase = loadEightUserOptionUseCase;
	}

	/**
	 * The activity and ReceiveInviteResultFilter recognise update results by this use case's type,
	 * RawValueRequestSource.
	 */
	public static void setUpdateRequestAcceptTypeUseCase(SettingReceiveInviteActivity settingReceiveInviteActivity, RawValueRequestSource rawValueRequestSource) {
		settingReceiveInviteActivity.updateRequestAcceptTypeUseCase = rawValueRequestSource;
	}

	public static void setUseCaseDispatcher(SettingReceiveInviteActivity settingReceiveInviteActivity, UseCaseExecutor useCaseExecutor) {
		settingReceiveInviteActivity.useCaseDispatcher = useCaseExecutor;
	}
}
