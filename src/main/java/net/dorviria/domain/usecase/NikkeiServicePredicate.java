package net.dorviria.domain.usecase;

import mycard.MyCardItem;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Predicate to Nikkei service
 */
public final class NikkeiServicePredicate implements Predicate {
    /**
     * The cast throws ClassCastException for any object that is not a MyCardItem.
     */
    @Override
    public final boolean test(Object object) {
        return ((MyCardItem) object).type == MyCardItem.Type.NIKKEI;
    }
}
