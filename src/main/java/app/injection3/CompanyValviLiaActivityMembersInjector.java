/*
 * Fills a CompanyValviLiaActivity with a list adapter, a list store, a load use case, an intent
 * resolver and an action logger. The list store and the load use case both take their
 * CompanyValviLiaSource from one DoubleCheck provider per injector, so they share a single source
 * object.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.component.main.news.CompanyValviLiaActivity;
import net.dorviria.component.main.news.compantValviLia.CompanyValviLiaAdapter;
import net.dorviria.component.main.news.compantValviLia.ContentBinder;
import net.dorviria.component.main.news.compantValviLia.HeaderBinder;
import app.news.inject.CompanyValviLiaActivityHolder;
import app.domain.notice.CompanyValviLiaRepository;
import app.domain.notice.CompanyValviLiaSource;
import app.valvilia.ValviLiaDetailRepository;

public final class CompanyValviLiaActivityMembersInjector implements AndroidInjector {
    public final AppComponent component;
    public final CompanyValviLiaActivityHolder pageModule;
    /**
     * Set at declaration, before the constructor body runs. The wrapped provider needs no
     * constructor state.
     */
    public final dagger.internal.Provider<CompanyValviLiaSource> store = dagger.internal.DoubleCheck.provider(new CompanyValviLiaStoreProvider<>());

    public CompanyValviLiaActivityMembersInjector(AppComponent appComponent, CompanyValviLiaActivityHolder companyValviLiaActivityHolder) {
        this.component = appComponent;
        this.pageModule = companyValviLiaActivityHolder;
    }

    @Override
    public final void inject(Object obj) {
        CompanyValviLiaActivity companyValviLiaActivity = (CompanyValviLiaActivity) obj;
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(companyValviLiaActivity, this.component.createDispatchingActivityInjector());
        // Both binders get the activity from pageModule, and the header binder also gets the
        // component's card image loader.
        companyValviLiaActivity.adapter = new CompanyValviLiaAdapter(new HeaderBinder(this.pageModule.getActivity(), this.component.cardImageLoader()), new ContentBinder(this.pageModule.getActivity()));
        // The list store and the load use case each call store.get(). The raw provider below would
        // give each of them its own CompanyValviLiaSource.
        companyValviLiaActivity.companyValviLiaListItemsStore = new CompanyValviLiaRepository(this.store.get());
        companyValviLiaActivity.activityIntentResolver = this.component.activityIntentResolver.get();
        // Uses AppComponent.provideApiBuilder rather than a profile API builder, plus the shared
        // source from store.
        companyValviLiaActivity.loadCompanyValviLiaUseCase = new ValviLiaDetailRepository(this.component.useCaseExecutor.get(), AppComponent.provideApiBuilder(this.component), this.store.get());
        companyValviLiaActivity.actionLogger = AppComponent.actionLoggerOf(this.component);
    }

    public static final class CompanyValviLiaStoreProvider<T> implements dagger.internal.Provider<T> {
        @Override
        public final T get() {
            // Each call makes a new source, and the DoubleCheck wrapper on store limits this to
            // one per injector.
            return (T) new CompanyValviLiaSource();
        }
    }
}
