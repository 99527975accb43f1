/*
 * Passes only successful events from the two use cases that the receive-invite screen issues, so
 * its handler can cast each result without checking.
 */
package net.dorviria.component.myPage.ui.settings;

import account.RawValueRequestSource;
import account.UserOptionsFetcher;
import function.Predicate2;
import usecase.UseCase;

/**
 * {@link SettingReceiveInviteActivity}用の結果フィルター。
 */
public final class ReceiveInviteResultFilter implements Predicate2<UseCase.UseCaseEvent> {
    @Override
    public final boolean test(UseCase.UseCaseEvent event) {
        // Any non-success event from those use cases is dropped, and so is every event from other
        // use cases.
        return (event.getUseCase() instanceof RawValueRequestSource || event.getUseCase() instanceof UserOptionsFetcher) && event instanceof UseCase.UseCaseEvent.SuccessEvent;
    }
}
