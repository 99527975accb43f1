/*
 * Fills a LinkViewActivity's fields, mostly from app-component providers, plus three objects built
 * on each injection. The web-view control binder takes its activity from the
 * LinkViewActivityHolder given at construction, not from the inject argument, so the holder must
 * already refer to the intended activity. The link intent factory is an IntentRouter assembled
 * here from the intent resolver, the environment configuration, the link router, the user status
 * flags and the application context.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import deeplink.DeepLinkEnvHolder;
import intent.IntentRouter;
import app.linkview.LinkViewActivityHolder;
import net.dorviria.ui.common.activities.LinkViewActivity;
import net.dorviria.ui.common.activities.WebViewControlBinder;
import webview.WebViewClientEventBinder;

public final class LinkViewActivityInjector implements AndroidInjector {
    public final AppComponent appComponent;
    public final LinkViewActivityHolder webViewHolder;

    public LinkViewActivityInjector(AppComponent appComponent, LinkViewActivityHolder webViewHolder) {
        this.appComponent = appComponent;
        this.webViewHolder = webViewHolder;
    }

    @Override
    public final void inject(Object o) {
        LinkViewActivity linkViewActivity = (LinkViewActivity) o;
        AppComponent appComponent = this.appComponent;
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(linkViewActivity, appComponent.createDispatchingActivityInjector());
        linkViewActivity.myPersonIdStore = AppComponent.provideMyPersonIdStore(appComponent);
        linkViewActivity.environmentConfiguration = appComponent.environmentConfigurationProvider.get();
        linkViewActivity.actionLogger = AppComponent.provideActionLogger(appComponent);
        linkViewActivity.activityIntentResolver = appComponent.activityIntentResolverProvider.get();
        // Uses webViewHolder.getActivity() rather than linkViewActivity, so the binder follows
        // whatever activity the holder returns at injection time.
        linkViewActivity.webViewControlBinder = new WebViewControlBinder(webViewHolder.getActivity());
        // A new WebViewClientEventBinder with no dependencies is created on every injection.
        linkViewActivity.webViewClientEventBinder = new WebViewClientEventBinder();
        linkViewActivity.accountManager = appComponent.accountManagerProvider.get();
        // The environment configuration is fetched twice, once wrapped in a DeepLinkEnvHolder and
        // once passed directly to the router.
        linkViewActivity.linkIntentFactory = new IntentRouter(appComponent.activityIntentResolverProvider.get(), new DeepLinkEnvHolder(appComponent.environmentConfigurationProvider.get()), appComponent.environmentConfigurationProvider.get(), AppComponent.linkRouter(appComponent), appComponent.userStatusFlagsHolder(), appComponent.getAppContext());
    }
}
