package app.injection3;

import app.card.DeleteProfilePhotoUseCase;
import app.card.UpdateProfilePhotoUseCase;
import app.myprofile.ProfileIconLoadUseCase;
import dagger.android.AndroidInjector;
import di.TakeProfilePhotoFragmentModule;
import net.dorviria.common.ui.fragments.TakeProfilePhotoFragment;

/**
 * Builds the TakeProfilePhotoFragment injector inside the activity injector that hosts it, so the
 * fragment's own injector is that activity's dispatching injector.
 */
public final class TakeProfilePhotoSubcomponentFactory extends TakeProfilePhotoFragmentModule {
    public final AppComponent component;
    public final ActivityFragmentInjector host;

    public TakeProfilePhotoSubcomponentFactory(AppComponent component, ActivityFragmentInjector host) {
        this.component = component;
        this.host = host;
    }

    @Override
    public AndroidInjector<TakeProfilePhotoFragment> create(TakeProfilePhotoFragment fragment) {
        return instance -> {
            dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, host.createDispatchingInjector());
            // The photo use cases are the ones EditMyIconFragment gets: the same dispatcher, user
            // API, image loader and icon cache.
            instance.updateProfilePhotoUseCase = new UpdateProfilePhotoUseCase(component.useCaseDispatcherProvider.get(),
                    component.userApiBuilder(), component.eightImageLoader(),
                    new ProfileIconLoadUseCase(component.useCaseDispatcherProvider.get(), component.eightImageLoader(),
                            component.myProfileIconCacheRepositoryProvider.get()));
            instance.deleteProfilePhotoUseCase = new DeleteProfilePhotoUseCase(component.useCaseDispatcherProvider.get(),
                    component.userApiBuilder(), component.getAppContext(), component.eightImageLoader(),
                    component.myProfileIconCacheRepositoryProvider.get());
            instance.useCaseDispatcher = component.useCaseDispatcherProvider.get();
            instance.activityIntentResolver = component.activityIntentResolverProvider.get();
        };
    }
}
