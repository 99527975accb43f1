/*
 * Creates a fresh injector for each CreateEventSharePostActivity: create builds new EventsStub and
 * SharePostStub instances on every call and passes them, with the app component, to
 * CreateEventSharePostActivityInjector, so no module instance is shared between injectors.
 */
package app.injection3;

import event.share.EventSharePostInjectorBase;
import event.share.EventsStub;
import event.share.SharePostStub;
import dagger.android.AndroidInjector;
import net.dorviria.component.createPost.ui.eventSharePost.CreateEventSharePostActivity;

public final class CreateEventSharePostActivityInjectorFactory extends EventSharePostInjectorBase {
    public final AppComponent appComponent;

    public CreateEventSharePostActivityInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(CreateEventSharePostActivity o) {
        EventsStub createEventSharePostModule = new EventsStub();
        SharePostStub eventShareModule = new SharePostStub();
        AppComponent appComponent = this.appComponent;
        return new CreateEventSharePostActivityInjector(appComponent, createEventSharePostModule, eventShareModule);
    }
}
