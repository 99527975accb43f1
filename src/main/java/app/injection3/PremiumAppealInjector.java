/*
 * Combines two unrelated roles in one class. As an Android injector, it fills a
 * PremiumAppealDialogFragment's injector, intent resolver, action logger and configuration from an
 * AppComponent. As an RxJava Function, it maps an Option of an update id to a Single of Unit,
 * deleting that update notice when an id is present.
 */
package app.injection3;

import kotlin.Unit;

import app.api.ApiBuilder;
import app.api.CompanyUpdateNoticeApi;
import app.company2.CompanyUpdateNoticesLoader;
import app.company2.CompletionListener;
import app.company3.UpdateId;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

import dagger.android.AndroidInjector;

import net.dorviria.component.personDetail.ui.solreza.PremiumAppealDialogFragment;

import option.Option;
import option.Some;

// Serves two roles: arg is the AppComponent when injecting, the CompanyUpdateNoticesLoader when mapping.
public final class PremiumAppealInjector implements AndroidInjector, Function {
    public final Object arg;

    public PremiumAppealInjector(Object obj) {
        this.arg = obj;
    }

    @Override
    public void inject(Object obj) {
        PremiumAppealDialogFragment premiumAppealDialogFragment = (PremiumAppealDialogFragment) obj;
        // Throws ClassCastException if this instance was built around a loader instead of an app
        // component.
        AppComponent component = (AppComponent) this.arg;
        dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(premiumAppealDialogFragment, component.createDispatchingActivityInjector());
        premiumAppealDialogFragment.activityIntentResolver = component.activityIntentResolverProvider.get();
        premiumAppealDialogFragment.actionLogger = AppComponent.createActionLogger(component);
        premiumAppealDialogFragment.environmentConfiguration = component.environmentConfigurationProvider.get();
    }

    @Override
    public Object apply(Object obj) {
        Option option = (Option) obj;
        Single result;
        // Some makes the delete request; any other Option skips it. Both paths emit Unit, so the
        // caller always gets the same result type.
        if (option instanceof Some) {
            UpdateId updateId = (UpdateId) ((Some) option).getValue();
            CompanyUpdateNoticesLoader loader = (CompanyUpdateNoticesLoader) this.arg;
            ApiBuilder apiBuilder = loader.getCompanyUpdateNoticesApiProvider();
            // The service built from the api class is cast to CompanyUpdateNoticeApi, so any other type
            // there throws.
            Single request = ((CompanyUpdateNoticeApi) apiBuilder.create(apiBuilder.getApiClass())).deleteUpdateNotice(updateId.getValue()).toSingleDefault(Unit.INSTANCE);
            CompletionListener listener = new CompletionListener(loader, updateId);
            // The listener runs only after the delete succeeds; on error the Single fails and the
            // listener is not called.
            result = request.doOnSuccess(listener);
        } else {
            result = Single.just(Unit.INSTANCE);
        }
        return result;
    }
}
