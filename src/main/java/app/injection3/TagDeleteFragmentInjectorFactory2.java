/*
 * Creates the injector for TagDeleteFragment from the app component and the
 * ProfileCardDetailComponent given at construction.
 */
package app.injection3;

import dagger.android.AndroidInjector;

public final class TagDeleteFragmentInjectorFactory2 implements AndroidInjector.Factory {
    public final AppComponent component;
    public final ProfileCardDetailComponent profileCardDetailComponent;

    public TagDeleteFragmentInjectorFactory2(AppComponent appComponent, ProfileCardDetailComponent profileCardDetailComponent) {
        this.component = appComponent;
        this.profileCardDetailComponent = profileCardDetailComponent;
    }

    @Override // dagger.android.AndroidInjector.Factory
    public final AndroidInjector create(Object obj) {
        // Both stored objects go to each new TagDeleteFragmentInjector2; the fragment passed in is
        // not read.
        return new TagDeleteFragmentInjector2(this.component, this.profileCardDetailComponent);
    }
}
