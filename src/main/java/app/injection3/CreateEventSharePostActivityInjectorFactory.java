package app.injection3;

import createpost.CreateEventSharePostActivitySubcomponentFactory;
import createpost.CreateEventSharePostModule;
import createpost.EventShareModule;
import dagger.android.AndroidInjector;
import net.dorviria.component.createPost.ui.eventSharePost.CreateEventSharePostActivity;

public final class CreateEventSharePostActivityInjectorFactory extends CreateEventSharePostActivitySubcomponentFactory {
    public final AppComponent appComponent;

    public CreateEventSharePostActivityInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Both modules are created anew on every call, so each activity gets its own module instances
     * rather than shared ones.
     */
    @Override
    public final AndroidInjector create(Object o) {
        CreateEventSharePostActivity createEventSharePostActivity = (CreateEventSharePostActivity) o;
        CreateEventSharePostModule createEventSharePostModule = new CreateEventSharePostModule();
        EventShareModule eventShareModule = new EventShareModule();
        AppComponent appComponent = this.appComponent;
        return new CreateEventSharePostActivityInjector(appComponent, createEventSharePostModule, eventShareModule);
    }
}
