/*
 * RxJava predicate that passes only the use case events SplashActivity.isRedirectResult accepts;
 * any input that is not a UseCaseEvent throws ClassCastException.
 */
package net.dorviria.ui.splash;

import io.reactivex.rxjava3.functions.Predicate;

import usecase.UseCase;

public final class SplashActivityFilter implements Predicate {
    @Override
    public final boolean test( Object in ) {
        return SplashActivity.isRedirectResult( (UseCase.UseCaseEvent) in );
    }
}
