package app.injection3;

/**
 * The team appeal activity's injector factory: each create builds its subcomponent over the app
 * component.
 */
public final class AppComponentReference implements dagger.android.AndroidInjector.Factory {

    public final AppComponent component;

    public AppComponentReference(AppComponent component) {
        this.component = component;
    }

    @Override
    public final dagger.android.AndroidInjector create(Object instance) {
        return new EightTeamAppealActivityInjector(this.component);
    }
}
