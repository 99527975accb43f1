package app.injection3;

import dagger.android.DispatchingAndroidInjector;

/**
 * A person detail scope that hosts TagDeleteFragment: the fragment's own injector is the scope's
 * dispatching injector.
 */
public interface TagDeleteHostSubcomponent {
    DispatchingAndroidInjector<Object> createActivityInjector();
}
