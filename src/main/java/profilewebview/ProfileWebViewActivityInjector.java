package profilewebview;

import app.injection3.AppComponent;
import dagger.android.AndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import net.dorviria.ui.profileWebView.ProfileWebViewActivity;

/**
 * Injects the profile web page: the base activity injector, then the environment whose web host
 * the page is opened on.
 */
public final class ProfileWebViewActivityInjector implements AndroidInjector<Object> {
    public final AppComponent component;

    public ProfileWebViewActivityInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public void inject(Object instance) {
        ProfileWebViewActivity target = (ProfileWebViewActivity) instance;
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(target, component.createDispatchingActivityInjector());
        target.environmentConfiguration = component.getEnvironmentConfiguration();
    }
}
