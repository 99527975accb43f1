package app.injection3;

/**
 * The injector factory of WelrerioVirtualCardReceivedAndReturnedActivity: each create builds its
 * injector over the app component alone; the activity is not passed in.
 */
public final class BmModuleFactory implements dagger.android.AndroidInjector.Factory {
    public final AppComponent component;

    public BmModuleFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final dagger.android.AndroidInjector create(Object instance) {
        return new WelrerioVirtualCardReceivedAndReturnedActivityInjector(this.component);
    }
}
