/*
 * Assembles LabelDetailActivity. A cached PersonLabelList for the activity's label feeds both the
 * adapter and the presenter. Two separate PersonListItemActionHandler instances serve the row
 * actions and the item binder. The label id is read from the module's activity and null-checked
 * each time it is needed, so it must be set before inject runs.
 */
package app.injection3

import app.cardimage.CardImageLoader
import dagger.android.AndroidInjector
import app.createpost.click.LabelActions
import app.createpost.click.LabelDetailPresenter
import app.createpost.click.PersonListItemActionHandler
import app.label.ui.LabelledPersonListItemSource
import labelling.list.PersonLabelList
import label.LabelDetailActivityModule
import app.label.RemovePersonLabelUseCase
import net.dorviria.component.label.ui.LabelDetailActivity
import net.dorviria.component.label.ui.LabelDetailAdapter
import app.presentation.DepartmentTitleHolderBinder
import app.presentation.ProfileIconBinder
import app.ui.aldanor.UserListItemBinder2

class LabelDetailActivityInjector(
    val component: AppComponent,
    val activityModule: LabelDetailActivityModule,
) : AndroidInjector<LabelDetailActivity> {
    /**
     * DoubleCheck caches the PersonLabelList, so the adapter and LabelDetailPresenter share one
     * list object.
     */
    val adapterPresenterProvider: dagger.internal.Provider<LabelledPersonListItemSource> =
        dagger.internal.DoubleCheck.provider<LabelledPersonListItemSource>(LabelDataProvider<LabelledPersonListItemSource>(component, this))

    /**
     * Builds a new handler on each call, with its own RemovePersonLabelUseCase.
     * Preconditions.checkNotNull throws NullPointerException if the activity has no label id.
     */
    fun createAction(): PersonListItemActionHandler {
        val activity = activityModule.activity
        val intentResolver = component.featureProvider.get()
        val removePersonLabelUseCase = RemovePersonLabelUseCase(
            component.useCaseExecutor.get(),
            component.tagApiBuilder(),
            AppComponent.labellingDaoHolder(component),
        )
        val labelId = activity.labelId
        dagger.internal.Preconditions.checkNotNull(labelId)
        return PersonListItemActionHandler(activity, intentResolver, removePersonLabelUseCase, labelId)
    }

    override fun inject(instance: LabelDetailActivity) {
        val activity = instance
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, component.createDispatchingActivityInjector())
        val adapter = LabelDetailAdapter(
            component.getAppContext(),
            adapterPresenterProvider.get(),
        )
        // createAction runs twice, so LabelActions and the item binder hold different handler
        // objects.
        val action = createAction()
        val itemAction = createAction()
        val cardImageLoader = CardImageLoader(
            component.getAppContext(),
            component.eightImageLoader(),
        )
        // context is resolved but not used
        component.getAppContext()
        val itemBinder = UserListItemBinder2(
            itemAction,
            cardImageLoader,
            DepartmentTitleHolderBinder(),
            AppComponent.actionLogger(component),
            ProfileIconBinder(component.eightImageLoader(), component.profileIconCacheFlowSource()),
        )
        adapter.binder = LabelActions(action, itemBinder)
        // The presenter gets the same cached list that was passed to the adapter above.
        activity.binder = LabelDetailPresenter(adapter, adapterPresenterProvider.get())
        activity.intentResolver = component.featureProvider.get()
        activity.actionLogger = AppComponent.actionLogger(component)
    }

    class LabelDataProvider<T>(
        val component: AppComponent,
        val injector: LabelDetailActivityInjector,
    ) : dagger.internal.Provider<T> {
        /**
         * Runs once per injector, on the first get() of the cached provider while the adapter is
         * built. It reads the label id at that moment and fails with NullPointerException if the
         * id is null.
         */
        override fun get(): T {
            val context = component.getAppContext()
            val labellingDao = component.labellingDao.get()
            val personDao = component.personRepository.get()
            val labelId = injector.activityModule.activity.labelId
            dagger.internal.Preconditions.checkNotNull(labelId)
            return (PersonLabelList(context, labellingDao, personDao, labelId) as T)
        }
    }
}
