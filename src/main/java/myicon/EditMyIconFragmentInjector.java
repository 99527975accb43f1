/*
 * Fills the fields of an EditMyIconFragment on the my-icon screen. It casts the object and hands
 * the fragment the host activity's injector. On each inject it builds new update and delete photo
 * use cases from the app component's realm factory, repositories and icon cache. The dispatcher,
 * intent resolver and action logger are set last.
 */
package myicon;

import app.card.DeleteProfilePhotoUseCase;
import app.card.UpdateProfilePhotoUseCase;
import app.injection3.AppComponent;
import app.injection3.MyIconActivityInjector;
import app.myprofile.ProfileIconLoadUseCase;
import dagger.android.AndroidInjector;
import net.dorviria.common.ui.fragments.EditMyIconFragment;

/**
 * Injects EditMyIconFragment inside the my-icon screen: the fragment's own injector is that
 * activity's; the photo use cases are built as FenraBexViewBinder builds them in the other host.
 */
public final class EditMyIconFragmentInjector implements AndroidInjector<Object> {
    /**
     * Source of every dependency here except the fragment's injector.
     */
    public final AppComponent component;
    /**
     * The screen's activity injector, which becomes the fragment's AndroidInjector.
     */
    public final MyIconActivityInjector host;

    public EditMyIconFragmentInjector(AppComponent component, MyIconActivityInjector host) {
        this.component = component;
        this.host = host;
    }

    @Override
    public final void inject(Object instance) {
        EditMyIconFragment fragment = (EditMyIconFragment) instance;
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(fragment, host.activityInjector());
        // The update use case gets its own ProfileIconLoadUseCase, built here from the realm
        // factory, token repository and icon cache providers, so each provider's get is called
        // again on every inject.
        fragment.updateProfilePhotoUseCase = new UpdateProfilePhotoUseCase(
                component.provideRealmFactory.get(),
                component.provideProfileRepository(),
                component.provideAccessTokenRepository(),
                new ProfileIconLoadUseCase(component.provideRealmFactory.get(), component.provideAccessTokenRepository(),
                        component.myProfileIconCacheRepositoryProvider.get()));
        // Unlike the update use case, the delete use case takes the available context and the icon
        // cache directly.
        fragment.deleteProfilePhotoUseCase = new DeleteProfilePhotoUseCase(
                component.provideRealmFactory.get(),
                component.provideProfileRepository(),
                component.getAvailableContext(),
                component.provideAccessTokenRepository(),
                component.myProfileIconCacheRepositoryProvider.get());
        // The dispatcher also comes from the realm factory provider that the use cases read.
        fragment.useCaseDispatcher = component.provideRealmFactory.get();
        fragment.activityIntentResolver = component.activityIntentResolverProvider.get();
        fragment.actionLogger = AppComponent.actionLogger(component);
    }
}
