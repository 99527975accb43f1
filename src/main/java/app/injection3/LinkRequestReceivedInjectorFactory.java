/*
 * Creates a LinkRequestReceivedInjector for each fragment from the app component and profile card
 * detail component it holds. Every injector it makes shares those two objects.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.component.personDetail.ui.request.LinkRequestReceivedDialogFragment;

public final class LinkRequestReceivedInjectorFactory
        implements AndroidInjector.Factory<LinkRequestReceivedDialogFragment> {

    @Override
    public AndroidInjector create(LinkRequestReceivedDialogFragment instance) {
        // The fragment argument is not read.
        return new LinkRequestReceivedInjector(component, holder);
    }

    public final AppComponent component;

    public final ProfileCardDetailComponent holder;

    public LinkRequestReceivedInjectorFactory(AppComponent component,
            ProfileCardDetailComponent holder) {
        this.component = component;
        this.holder = holder;
    }
}
