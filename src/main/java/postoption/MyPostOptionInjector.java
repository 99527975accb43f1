/*
 * Fills the injected fields of a MyPostOptionFragment from one AppComponent. The Android injector
 * is set first, then each use case, store and resolver, each taken from the component when inject
 * runs.
 */
package postoption;

import app.injection3.AppComponent;
import comment.LoadCommentsUseCase;
import dagger.android.AndroidInjector;
import net.dorviria.post.ui.options.MyPostOptionFragment;

/**
 * Injects MyPostOptionFragment (the options of one of my own posts) from the app component, as
 * OthersPostOptionInjector does for another person's post.
 */
public final class MyPostOptionInjector implements AndroidInjector<Object> {
    public final AppComponent component;

    public MyPostOptionInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        // Any other instance throws ClassCastException, so this injector fits only
        // MyPostOptionFragment.
        MyPostOptionFragment fragment = (MyPostOptionFragment) instance;
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.dispatchingAndroidInjector());
        // deletePostUseCase is built here as a LoadCommentsUseCase, and it draws from the same
        // useCaseDispatcherProvider as useCaseDispatcher below.
        fragment.deletePostUseCase = new LoadCommentsUseCase(component.useCaseDispatcherProvider.get(),
                component.providePostApi(), component.liveRealmProvider.get());
        fragment.postItemStoreFactory = AppComponent.providePostItemStoreFactory(component);
        fragment.activityIntentResolver = component.activityIntentResolverProvider.get();
        fragment.userStatusStore = component.userStatusStoreProvider.get();
        fragment.useCaseDispatcher = component.useCaseDispatcherProvider.get();
    }
}
