/*
 * Maps a Boolean disconnect flag to a stream. True throws NikkeiDisconnectedException. False
 * returns NikkeiUseCase.createSubscription() flat-mapped through ViewBindingAction and mapped
 * through PostDetailCallbacks. A null or non-Boolean input fails at the cast or unboxing.
 */
package net.dorviria.domain.usecase;

import app.postdetail.PostDetailCallbacks;
import app.postdetail.ViewBindingAction;

import io.reactivex.rxjava3.functions.Function;

public final class NikkeiRetryMapper implements Function {
    public final NikkeiUseCase useCase;

    public NikkeiRetryMapper(NikkeiUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public final Object apply(Object object) {
        Boolean disconnected = (Boolean) object;
        if (disconnected) {
            throw new NikkeiUseCase.NikkeiDisconnectedException();
        }
        return useCase.createSubscription()
                .flatMap(new ViewBindingAction(useCase, 4), Integer.MAX_VALUE)
                .map(new PostDetailCallbacks(useCase));
    }
}
