/*
 * Fills a LabelCreateActivity with a CreateLabelPresenter and an action logger. The presenter is
 * assembled from the module's activity, a label name binder, a loader over the label API and DAO
 * holder, a name validator, and an error handler bound to the activity's fragment manager.
 */
package app.injection3

import dagger.android.AndroidInjector
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import net.dorviria.component.label.ui.LabelCreateActivity
import label.LabelCreateActivityModule
import app.createpost.click.LabelNameBinder
import app.label2.LabelByNameLoader
import app.createpost.click.LabelErrorEventHandler
import app.createpost.click.CreateLabelPresenter
import name.validation.NameValidationKt

class LabelCreateInjector(
    val component: AppComponent,
    val module: LabelCreateActivityModule
) : AndroidInjector<LabelCreateActivity> {
  override fun inject(instance: LabelCreateActivity) {
    with(instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(this, component.createDispatchingActivityInjector())
      // From here on the module's activity, not the injected instance, is the one handed to the
      // presenter and its helpers.
      val createLabelActivity = module.activity
      // checkNotNull throws NullPointerException if supportFragmentManager is null, which stops
      // injection before the presenter is assigned.
      viewBinder = CreateLabelPresenter(createLabelActivity,
          LabelNameBinder(createLabelActivity),
          component.useCaseExecutorProvider.get(),
          LabelByNameLoader(
              component.useCaseExecutorProvider.get(),
              component.labelApiBuilder(),
              component.labelDaoHolder()
          ),
          NameValidationKt(),
          LabelErrorEventHandler(createLabelActivity.supportFragmentManager.also { dagger.internal.Preconditions.checkNotNull(it) }),
          component.actionLogger()
      )
      // actionLogger() is called again here for the activity's own field, separate from the call
      // whose result goes into the presenter.
      actionLogger = component.actionLogger()
    }
  }
}
