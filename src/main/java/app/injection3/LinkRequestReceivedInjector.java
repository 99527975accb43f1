/*
 * Injects the link request dialog fragment. The profile card detail component supplies its android
 * injector and the person detail actions, and the app component supplies the action logger.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.component.personDetail.ui.request.LinkRequestReceivedDialogFragment;

public final class LinkRequestReceivedInjector implements AndroidInjector<Object> {

    @Override
    public void inject(Object instance) {
        LinkRequestReceivedDialogFragment target = (LinkRequestReceivedDialogFragment) instance;
        dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(target, holder.createFragmentInjector());

        // Taken from the holder's provider on each inject, so whether fragments share one instance
        // depends on that provider.
        target.personDetailActions = holder.personDetailActionsProvider.get();
        target.actionLogger = AppComponent.getActionLogger(component);
    }

    public final AppComponent component;

    public final ProfileCardDetailComponent holder;

    public LinkRequestReceivedInjector(AppComponent component,
            ProfileCardDetailComponent holder) {
        this.component = component;
        this.holder = holder;
    }
}
