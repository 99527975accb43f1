/*
 * Exposes an account authenticator binder to the system AccountManager: onBind hands back the
 * provider's binder only when the intent carries the authenticator action, and null for any other
 * action.
 */
package net.dorviria.component.services.accountmanager;

import android.accounts.AccountManager;
import android.content.Intent;
import android.os.IBinder;

import base.BaseAccountService;

import auth2.AccountAuthenticatorProvider;

public class AuthenticatorService extends BaseAccountService {

    public AccountAuthenticatorProvider accountAuthenticatorProvider;

    @Override
    public final IBinder onBind(Intent intent) {
        if (AccountManager.ACTION_AUTHENTICATOR_INTENT.equals(intent.getAction())) {
            return accountAuthenticatorProvider.getIBinder();
        } else {
            return null;
        }
    }
}
