package app.injection3;

import dagger.android.DispatchingAndroidInjector;

/**
 * The tag search scope that hosts MyTagListFragment: the fragment's own injector is the scope's
 * dispatching injector.
 */
public interface MyTagListHostSubcomponent {
    DispatchingAndroidInjector<Object> createInjector();
}
