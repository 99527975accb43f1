/*
 * One callback object serves two roles. As a consumer it hands use-case events to
 * PremiumInfoActivity, and as an action it resets a PostComposer's sending state. Only the role
 * that matches the target's type can run without a cast failure.
 */
package net.dorviria.component.myPage.ui.settings;

import app.feed.createpost.PostComposer;
import function.Action;
import function.Consumer2;
import usecase.UseCase;

public final class PremiumInfoCallback implements Consumer2, Action {
    public final Object target;

    public PremiumInfoCallback(Object target) {
        this.target = target;
    }

    /**
     * Throws ClassCastException unless the target is a PremiumInfoActivity and the argument is a
     * UseCaseEvent.
     */
    @Override
    public void accept(Object obj) {
        ((PremiumInfoActivity) this.target).handleLatestContent((UseCase.UseCaseEvent) obj);
    }

    /**
     * Emits false to the composer's sending state.
     */
    @Override
    public void run() {
        ((PostComposer) this.target).getSendingState().accept(Boolean.FALSE);
    }
}
