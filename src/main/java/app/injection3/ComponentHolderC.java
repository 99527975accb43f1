package app.injection3;

/**
 * Plain holder pairing the app component with a provider; both final.
 */
public final class ComponentHolderC {
    public final AppComponent component;
    public final ComponentProvider helper;

    public ComponentHolderC(AppComponent appComponent, ComponentProvider componentProvider) {
        this.component = appComponent;
        this.helper = componentProvider;
    }
}
