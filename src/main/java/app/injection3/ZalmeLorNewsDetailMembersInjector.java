/*
 * Fills a ZalmeLorNewsDetailActivity mostly from AppComponent. ZalmeLorNewsDetailHolder is read
 * only for the activity it holds, which goes into the adapter's PickupReportDependencies. Every
 * other field, including the AndroidInjector, comes from the component alone.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import app.presentation.ProfileIconBinder;
import net.dorviria.component.main.news.pickupReport.PickupReportDependencies;
import net.dorviria.component.main.news.pickupReport.PickupReportStabilityMarker;
import net.dorviria.component.main.news.pickupReport.ZalmeLorNewsDetailActivity;
import net.dorviria.component.main.news.pickupReport.ZalmeLorNewsItemsAdapter;
import app.report.ZalmeLorNewsStore;
import app.di.newsdetail.ZalmeLorNewsDetailHolder;
import zalmelor.LoadZalmeLorNewsContentUseCase;

/**
 * Injects ZalmeLorNewsDetailActivity. The adapter also takes the activity held by
 * ZalmeLorNewsDetailHolder.
 */
public final class ZalmeLorNewsDetailMembersInjector implements AndroidInjector {
    public final ZalmeLorNewsDetailHolder newsModule;
    public final AppComponent component;

    @Override
    public final void inject(Object o) {
        ZalmeLorNewsDetailActivity instance = (ZalmeLorNewsDetailActivity) o;
        // The child injector is the app-wide dispatching one; the holder plays no part in it.
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, this.component.createDispatchingActivityInjector());

        // The store and the content use case below both draw from zalmeLorRepositoryProvider.
        instance.zalmeLorNewsListItemsStore = new ZalmeLorNewsStore(this.component.zalmeLorRepositoryProvider.get());

        // The adapter gets a new PickupReportStabilityMarker and a PickupReportDependencies of app
        // context, image loader, a ProfileIconBinder and the holder's activity. eightImageLoader()
        // is called twice, once for the dependencies and once for the icon binder.
        instance.zalmeLorNewsItemsAdapter = new ZalmeLorNewsItemsAdapter(new PickupReportStabilityMarker(), new PickupReportDependencies(this.component.getAppContext(),
                this.component.eightImageLoader(), new ProfileIconBinder(this.component
                .eightImageLoader(), this.component.createMyProfileIconStore()), this.newsModule.getActivity()));

        // This is a second zalmeLorRepositoryProvider.get() call, so the store and this use case
        // hold one repository only if that provider returns the same instance.
        instance.loadZalmeLorNewsContentUseCase = new LoadZalmeLorNewsContentUseCase(this.component.useCaseExecutorProvider.get(), this.component.zalmeLorRepositoryProvider.get());

        instance.activityIntentResolver = this.component.activityIntentResolverProvider.get();
        instance.actionLogger = AppComponent.createActionLogger(this.component);
    }

    public ZalmeLorNewsDetailMembersInjector(AppComponent component, ZalmeLorNewsDetailHolder newsModule) {
        this.component = component;
        this.newsModule = newsModule;
    }

}
