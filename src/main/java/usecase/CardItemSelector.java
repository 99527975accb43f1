package usecase;

import io.reactivex.rxjava3.functions.Predicate;

import mycard.SocialAccount;

/**
 * Keeps the accounts of the services the app links (Facebook, Google, Nikkei and its own), as the
 * social account list does; an unknown provider is dropped.
 */
public final class CardItemSelector implements Predicate<SocialAccount> {
    @Override
    public final boolean test(SocialAccount account) {
        return account.getType() != SocialAccount.Service.OTHER;
    }
}
