/*
 * Acts as the injector for UpdateApplicationActivity and also as an RxJava Consumer that forwards
 * each value to a NetworkSearchUseCase's result repository. target is cast differently in each
 * method, so inject needs an AppComponent and accept needs a NetworkSearchUseCase.
 */
package app.injection3

import dagger.android.AndroidInjector
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import net.dorviria.component.main.ui.update.UpdateApplicationActivity
import app.cache.NetworkSearchUseCase
import app.background.DatabaseResetTask
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Consumer

class UpdateApplicationInjector(
    val target: Any
) : AndroidInjector<Any>, Consumer<Any> {
  /**
   * value must be a JsonNode, and the pause blocks the thread that calls accept for its whole
   * length.
   */
  override fun accept(value: Any) {
    (target as NetworkSearchUseCase).networkSearchResultRepository.accept(value as JsonNode)
    // Wait one second after saving the node
    Thread.sleep(1000)
  }

  override fun inject(instance: Any) {
    (instance as UpdateApplicationActivity).run {
      // The dispatching injector is set before the activity's own fields, as in the other activity
      // injectors.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(this, (target as AppComponent).createDispatchingActivityInjector())
      sqLiteMigrationUseCase = DatabaseResetTask(
          target.useCaseExecutorProvider.get(),
          target.databaseHelperProvider.get(),
          target.sharedPreferences()
      )
      activityIntentResolver = target.intentResolverProvider.get()
    }
  }
}
