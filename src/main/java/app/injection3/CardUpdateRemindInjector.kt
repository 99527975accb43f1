/*
 * Fills the members of one of two targets, chosen by providerId, from the AppComponent held in
 * target, and also acts as an RxJava Consumer that stores each received value in a
 * PersonProfileStore held in target. So target has to be an AppComponent when inject runs and a
 * PersonProfileStore when accept runs, or the cast throws ClassCastException.
 */
package app.injection3

import dagger.android.AndroidInjector
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import net.dorviria.common.component.worker.actionlog.SendActionLogWorker
import net.dorviria.ui.news.CardUpdateRemindActivity
import app.actionlog.CardActionLogger
import app.background.CardUpdateRemindSender
import app.person2.PersonProfile
import person.profile.PersonProfileStore
import option.Option
import io.reactivex.rxjava3.functions.Consumer

class CardUpdateRemindInjector(
    val target: Any,
    val providerId: Int
) : AndroidInjector<Any>, Consumer<Any> {
  override fun accept(value: Any) {
    // The cast is only checked as Option at runtime. The PersonProfile type argument is not verified.
    @Suppress("UNCHECKED_CAST")
    (target as PersonProfileStore).profileState = value as Option<PersonProfile>
  }

  override fun inject(instance: Any) {
    // Only 0 selects the activity branch; every other id, negative ones included, takes the worker
    // branch, so the instance must then be a SendActionLogWorker.
    when (providerId) {
      0 -> {
        (instance as CardUpdateRemindActivity).run {
          DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
              this,
              (target as AppComponent).createDispatchingActivityInjector()
          )
          // checkNotNull passes the Realm through unchanged and throws NullPointerException if
          // getRealm returns null.
          realm = target.realmManagerProvider.get().getRealm().also { dagger.internal.Preconditions.checkNotNull(it) }
          eightImageLoader = target.eightImageLoader()
          notificationActionLogger = CardActionLogger(target.actionLogger())
          peopleMeUseCase = CardUpdateRemindSender(target.apiProvider2())
          activityIntentResolver = target.intentResolverProvider.get()
          myProfile = target.myProfileProvider.get()
        }
      }
      else -> {
        (instance as SendActionLogWorker).run {
          apiProvider = (target as AppComponent).apiProvider2()
          actionLogDao = target.actionLogRepositoryProvider.get()
          context = target.appContext()
          myPersonIdRawValueRepository = target.myPersonIdRawValueRepository()
        }
      }
    }
  }
}
