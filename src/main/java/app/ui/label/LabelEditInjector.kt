/*
 * Acts as either a post-loading function for event details or a member injector for
 * LabelEditActivity, depending on its constructor. As a function, it resolves an optional cached
 * post to an Observable of that post. As an injector, it gives the activity its Android injector
 * and then builds its UpdateLabelPresenter from objects the AppComponent and module provide.
 */
package app.ui.label

import option.Option
import app.createpost.click.LabelErrorEventHandler
import app.createpost.click.LabelNameBinder
import app.createpost.click.UpdateLabelPresenter
import providers.ModuleHelpers
import app.functions.MapFunction
import app.injection3.AppComponent
import label.LabelEditActivityModule
import name.validation.NameValidationKt
import app.label2.LabelSyncUseCase
import io.reactivex.rxjava3.core.Observable
import app.onair.eventshare.EventDetailLoader
import app.model.PostEntity
import dagger.android.AndroidInjector
import net.dorviria.component.label.ui.LabelEditActivity
import net.dorviria.domain.post.PostId

/**
 * The constructor sets kind, and kind decides which methods work: kind 1 serves apply, kind 2
 * serves inject. Calling another kind's method fails its cast.
 */
open class LabelEditInjector : MapFunction<Any, Any>, AndroidInjector<LabelEditActivity> {

    @JvmField
    val kind: Int

    @JvmField
    val owner: Any

    @JvmField
    val items: Any

    constructor(loader: EventDetailLoader, postId: PostId) {
        kind = 1
        owner = loader
        items = postId
    }

    constructor(appComponent: AppComponent, module: LabelEditActivityModule) {
        kind = 2
        items = appComponent
        owner = module
    }

    override fun apply(o: Any): Any {
        // A non-Option input throws ClassCastException. An empty Option yields null here.
        val entity = (o as Option<*>).getOrNull() as PostEntity?
        return if (entity != null) {
            // A post already present is emitted directly without any load.
            Observable.just(entity)
        } else {
            (owner as EventDetailLoader)
                .postsUseCase
                .loadPost((items as PostId).rawValue)
        }
    }

    override fun inject(target: LabelEditActivity) {
        val appComponent: AppComponent = items as AppComponent

        // The activity receives its dispatching injector before its view binder is built below.
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(target, appComponent.createDispatchingActivityInjector())

        val labelEditActivity = (owner as LabelEditActivityModule).activity

        val nameBinder: LabelNameBinder = LabelNameBinder(labelEditActivity)

        // validator and cache come from two separate get calls on the same provider.
        val validator = appComponent.labelStoreProvider.get()
        val cache = appComponent.labelStoreProvider.get()
        val repository = appComponent.labelRepository()
        val publisher = AppComponent.eventPublisher(appComponent)
        val mapper = LabelSyncUseCase(cache, repository, publisher)

        val replyUseCase = NameValidationKt()

        val fm = labelEditActivity.supportFragmentManager
        // Throws if the activity's fragment manager is null, before the error handler gets built
        // with it.
        ModuleHelpers.checkProvidesNotNull(fm)
        val handler = LabelErrorEventHandler(fm)

        target.viewBinder = UpdateLabelPresenter(
            labelEditActivity,
            nameBinder,
            validator,
            mapper,
            replyUseCase,
            handler
        )
    }

}
