package net.dorviria.domain.usecase;

import mycard.MyCardItem;

import mc.i_2;

/**
 * Predicate to Nikkei service
 */
public final class NikkeiServicePredicate implements i_2 {
    /**
     * The cast throws ClassCastException for any object that is not a MyCardItem.
     */
    @Override
    public final boolean test(Object object) {
        return ((MyCardItem) object).type == MyCardItem.Type.NIKKEI;
    }
}
