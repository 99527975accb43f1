/*
 * Injects the password-changing use case into SettingChangePasswordActivity by writing its
 * package-visible field directly.
 */
package net.dorviria.component.myPage.ui.settings;

import account.PasswordChanger;

public final class SettingChangePasswordInjector {

	public static void setUpdatePasswordUseCase(SettingChangePasswordActivity settingChangePasswordActivity, PasswordChanger passwordChanger) {
		settingChangePasswordActivity.updatePasswordUseCase = passwordChanger;
	}
}
