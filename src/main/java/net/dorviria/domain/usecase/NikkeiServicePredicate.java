package net.dorviria.domain.usecase;

import mycard.SocialAccount;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Predicate to Nikkei service
 */
public final class NikkeiServicePredicate implements Predicate {
    /**
     * The cast throws ClassCastException for any object that is not a SocialAccount.
     */
    @Override
    public final boolean test(Object object) {
        return ((SocialAccount) object).getType() == SocialAccount.Service.NIKKEI;
    }
}
