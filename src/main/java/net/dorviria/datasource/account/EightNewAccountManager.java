/*
 * Keeps the app's one device account of a single type in the Android AccountManager and caches its
 * name and auth token in memory. Every public operation holds the shared static lock, so lookups,
 * the cached fields and the remove-then-add steps of saving or renaming can't interleave across
 * threads. getAccount is the base lookup the others call: it picks the first account of the type
 * named by the account_type resource. saveAccount replaces any existing account with a new one
 * holding the password and token. updateAccount renames by reading the token and password,
 * removing the account and re-adding it under the new name.
 */
package net.dorviria.datasource.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;

import net.dorviria.R;

/**
 * <pre>
 * アカウント管理はここ。
 * ほとんどのメソッドで {@link AccountManager} を利用している。
 * </pre>
 */
public final class EightNewAccountManager {

    /**
     * Shared monitor held by every account operation; because it is static it serialises all
     * manager objects, not just the singleton.
     */
    public static final Object lock = new Object();

    /**
     * Singleton set lazily by getInstance; the constructor is public too, so other instances can
     * exist with their own caches but the same lock.
     */
    public static EightNewAccountManager instance = null;

    /**
     * Used for AccountManager.get and for the account and token type strings; the singleton keeps
     * the first context passed to getInstance.
     */
    public final Context context;
    /**
     * Cache of the account name, filled by getAccountName or set by saveAccount and updateAccount;
     * null means it has not been read yet.
     */
    public String accountName = null;
    /**
     * Cache of the auth token; a null or empty value makes getAuthToken ask AccountManager again.
     */
    public String authToken = null;

    /**
     * Guarded by the class monitor, not lock, so two concurrent first calls can't build two
     * instances; context arguments after the first are ignored.
     */
    public synchronized static EightNewAccountManager getInstance(Context context) {
        if (instance == null) {
            instance = new EightNewAccountManager(context);
        }
        return instance;
    }

    public EightNewAccountManager(Context context) {
        this.context = context;
    }

    /**
     * Returns the first account whose type matches the account_type string, or null when there is
     * none; with several such accounts the rest are ignored, so array order decides.
     */
    public final Account getAccount() {
        synchronized (lock) {
            AccountManager manager = AccountManager.get(context);
            Account[] accounts = manager.getAccountsByType(context.getString(R.string.account_type));
            if (accounts.length <= 0) {
                return null;
            }
            return accounts[0];
        }
    }

    /**
     * Needs an existing account: with none it returns null even if a token is cached. Otherwise it
     * returns the cache or fetches with notifyAuthFailure set to false.
     */
    public final String getAuthToken() {
        synchronized (lock) {
            Account account = getAccount();
            if (account == null) {
                return null;
            }

            // 既にキャッシュにある場合はそれを返す
            if (!TextUtils.isEmpty(authToken)) {
                return authToken;
            }

            // キャッシュにない場合は、アカウントマネージャから取得する
            AccountManager manager = AccountManager.get(context);
            // 3回リトライして取得ができなかった場合は null を返す
            int retry = 0;
            // Up to three attempts in total, and only the three caught exception types count as
            // failures. A null token from the manager ends the loop at once and is returned, and
            // cached, as null.
            while (retry < 3) {
                try {
                    // Assigns and returns in one step, so a success fills the cache; the call
                    // blocks, so callers must be off the main thread.
                    return authToken = manager.blockingGetAuthToken(
                        account,
                        context.getString(R.string.auth_token_type),
                        false);
                } catch (OperationCanceledException | IOException | AuthenticatorException e) {
                    retry += 1;
                }
            }
            // Reached only after three exceptions in a row.
            return null;
        }
    }

    /**
     * Once cached, the name is returned without checking that the account still exists; only an
     * uncached call looks the account up.
     */
    public final String getAccountName() {
        synchronized (lock) {
            if (accountName == null) {
                //キャッシュにない場合は、アカウントマネージャから取得する
                Account account = getAccount();
                if (account == null) {
                    return null;
                } else {
                    accountName = account.name;
                }
            }
            return accountName;
        }
    }

    /**
     * getAccount takes the same lock again, and Java monitors are reentrant, so nesting the same
     * lock doesn't block.
     */
    public final boolean hasAccount() {
        synchronized (lock) {
            synchronized (lock) {
                return getAccount() != null;
            }
        }
    }

    /**
     * Replaces the stored account: the old one, whatever its name, is removed first, then a new
     * account with the given name, password and token is added, and both caches are overwritten
     * with the arguments.
     */
    public final void saveAccount(String accountName, String authToken, String password) {
        synchronized (lock) {
            final Account account = getAccount();
            final AccountManager manager = AccountManager.get(context);
            if (account != null) {
                // 3回リトライして削除ができなかった場合でも処理は継続する
                int retry = 0;
                // At most three removal attempts; if all of them throw, the loop ends and the new
                // account is still added next to the old one.
                while (retry < 3) {
                    try {
                        // getResult blocks until the removal finishes, so the add below runs after
                        // it; break leaves the loop on the first success.
                        manager.removeAccount(account, null, null).getResult();
                        break;
                    } catch (OperationCanceledException | IOException | AuthenticatorException e) {
                        retry += 1;
                    }
                }
            }

            final Account newAccount = new Account(accountName, context.getString(R.string.account_type));
            manager.addAccountExplicitly(newAccount, password, null);
            // Stores the token under the auth_token_type string, the same type getAuthToken asks
            // for.
            manager.setAuthToken(newAccount, context.getString(R.string.auth_token_type), authToken);

            this.accountName = accountName;
            this.authToken = authToken;
        }
    }

    /**
     * Renames by re-creating the account; when there is no account it returns without doing
     * anything or throwing. The token cache is left as it is because the same token is stored
     * again.
     */
    public final void updateAccount(String newAccountName) throws UpdateAccountException {
        synchronized (lock) {
            final AccountManager manager = AccountManager.get(context);
            final Account account = getAccount();
            String authToken = null;
            String password = null;
            if (account != null) {
                // 3回リトライして取得ができなかった場合は処理を継続しない
                int retry = 0;
                // Token and password are read in the same attempt, so an exception from either one
                // retries both, up to three attempts.
                while (retry < 3) {
                    try {
                        authToken = manager.blockingGetAuthToken(
                            account,
                            context.getString(R.string.auth_token_type),
                            false);
                        password = manager.getPassword(account);
                        break;
                    } catch (OperationCanceledException | IOException | AuthenticatorException e) {
                        retry += 1;
                    }
                }
                // Covers three failed attempts as well as a null or empty token or password
                // returned without an exception; the account is left untouched in that case.
                if (TextUtils.isEmpty(authToken) || TextUtils.isEmpty(password)) {
                    throw new UpdateAccountException("Fail Account Update");
                }

                // A failed removal throws before the new account is added, so no second account is
                // created.
                try {
                    // 取得できたのでアカウント削除し、再登録処理を行う
                    manager.removeAccount(account, null, null).getResult();
                } catch (OperationCanceledException | IOException | AuthenticatorException e) {
                    throw new UpdateAccountException("Fail Account Update");
                }

                // Uses the same type string as getAccount, so the next lookup finds this account
                // under the new name.
                final Account newAccount = new Account(newAccountName, context.getString(R.string.account_type));
                manager.addAccountExplicitly(newAccount, password, null);
                manager.setAuthToken(newAccount, context.getString(R.string.auth_token_type), authToken);

                // Only the name cache changes; authToken keeps its value.
                this.accountName = newAccountName;
            }
        }
    }

    /**
     * @see EightNewAccountManager#updateAccount(String)
     */
    public class UpdateAccountException extends Exception {
        /**
         * A non-static inner class, so it can only be built with an enclosing manager instance, as
         * updateAccount does; the message is passed on unchanged.
         */
        public UpdateAccountException(String message) {
            super(message);
        }
    }
}
