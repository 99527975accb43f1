/*
 * Creates a FeedItemPostPublicitySettingActivityInjector with selector 0 for each
 * FeedItemPostPublicitySettingActivity. The cast throws ClassCastException for any other type, and
 * a new injector is built on every call.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.ui.top.feed.settings.postPublicity.FeedItemPostPublicitySettingActivity;

public final class FeedItemPostPublicitySettingActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public FeedItemPostPublicitySettingActivityInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        FeedItemPostPublicitySettingActivity activity = (FeedItemPostPublicitySettingActivity) obj;
        return new FeedItemPostPublicitySettingActivityInjector(this.component, 0);
    }
}
