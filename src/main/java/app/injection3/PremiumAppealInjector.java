package app.injection3;

import kotlin.Unit;

import app.api.ApiBuilder;
import app.api.CompanyUpdateNoticeApi;
import app.company2.CompanyUpdateNoticesLoader;
import app.company2.CompletionListener;
import app.company3.UpdateId;
import reactive.SingleValue;
import reactive.completable.CompletableToValue;
import reactive.functions.Mapper;
import reactive.single.ChainedSingle;

import dagger.android.AndroidInjector;

import net.dorviria.component.personDetail.ui.solreza.PremiumAppealDialogFragment;

import option.Option;
import option.SomeOption;

// Serves two roles: arg is the AppComponent when injecting, the CompanyUpdateNoticesLoader when mapping.
public final class PremiumAppealInjector implements AndroidInjector, Mapper {
    /**
     * arg is cast on use. Calling inject when arg holds a loader, or apply when it holds an
     * AppComponent, throws ClassCastException.
     */
    public final Object arg;

    public PremiumAppealInjector(Object obj) {
        this.arg = obj;
    }

    @Override
    public void inject(Object obj) {
        PremiumAppealDialogFragment premiumAppealDialogFragment = (PremiumAppealDialogFragment) obj;
        AppComponent component = (AppComponent) this.arg;
        dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(premiumAppealDialogFragment, component.createDispatchingActivityInjector());
        premiumAppealDialogFragment.activityIntentResolver = component.activityIntentResolverProvider.get();
        premiumAppealDialogFragment.actionLogger = AppComponent.createActionLogger(component);
        premiumAppealDialogFragment.environmentConfiguration = component.environmentConfigurationProvider.get();
    }

    /**
     * An empty option resolves straight to Unit with no request. A present id sends the notice
     * request and wraps it with a CompletionListener for the same loader and id.
     */
    @Override
    public Object apply(Object obj) {
        Option option = (Option) obj;
        SingleValue result;
        if (option instanceof SomeOption) {
            UpdateId updateId = (UpdateId) option.getValue();
            CompanyUpdateNoticesLoader loader = (CompanyUpdateNoticesLoader) this.arg;
            ApiBuilder apiBuilder = loader.apiBuilder;
            // The service built from apiType is cast to CompanyUpdateNoticeApi, so any other type
            // there throws.
            CompletableToValue request = ((CompanyUpdateNoticeApi) apiBuilder.build(apiBuilder.apiType)).request(updateId.value).thenReturn(Unit.INSTANCE);
            CompletionListener listener = new CompletionListener(loader, updateId);
            result = new ChainedSingle<>(request, listener);
        } else {
            result = SingleValue.of(Unit.INSTANCE);
        }
        return result;
    }
}
