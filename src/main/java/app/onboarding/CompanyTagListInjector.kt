/*
 * Serves two roles depending on what parent is: as an Rx function it reloads the profile after a
 * card save, and as an Android injector it fills the fields of CompanyTagListActivity from the app
 * component.
 */
package app.onboarding

import app.injection3.AppComponent
import post.share.RealmManagerHolder
import net.dorviria.component.postDetail.v8.ui.CompanyTagListActivity
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 *  CompanyTagListActivity の依存関係を解決するための Controller
 */
class CompanyTagListInjector(val parent: Any) :
        Function<Long, Single<Unit>>, dagger.android.AndroidInjector<CompanyTagListActivity> {

    /**
     * Needs parent to be a ManualProfileUploader, or the cast throws ClassCastException; the
     * reloaded profile JSON is reduced to Unit.
     */
    override fun apply(it: Long): Single<Unit> {
        parent as ManualProfileUploader
        return parent.myProfileUseCase.loadProfile(parent.context)
                .map(ResponseToUnitMapper)
                .singleOrError()
    }

    override fun inject(injector: CompanyTagListActivity) {
        // Injection instead requires parent to be the AppComponent, whose providers supply every
        // field set below.
        val appComponent = parent as AppComponent
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(injector, appComponent.createDispatchingActivityInjector())
        injector.companyTagsStoreFactory = RealmManagerHolder(appComponent.realmManagerProvider.get())
        injector.imageLoader = appComponent.imageLoader()
        injector.actionLogger = AppComponent.actionLogger(appComponent)
        injector.activityIntentResolver = appComponent.activityIntentResolverProvider.get()
    }
}
