package base;

import dagger.android.DaggerService;

/**
 * The base of the account and sync services: dagger-android injects their fields when the system
 * creates them.
 */
public abstract class BaseAccountService extends DaggerService {
}
