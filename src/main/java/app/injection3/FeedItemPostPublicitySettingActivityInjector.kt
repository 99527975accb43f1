/*
 * Fills the fields of a post publicity settings activity or of a news-receiving worker from
 * AppComponent, picked by the variant number. For the activity it assembles a nested chain of use
 * cases: a post fetcher feeds a comments sync use case, which together with the Realm provider
 * feeds the publish use case. The activity also receives the live Realm instance itself. For the
 * worker it builds a news repository on its own API builder and a person results loader from many
 * component providers.
 */
package app.injection3

import app.api.ApiBuilder
import app.api.NewsService
import comment.CommentsSyncUseCase
import comment.PostFetchUseCase
import comment.PostPublishUseCase
import dagger.android.AndroidInjector
import app.feed.mapper.RealmPersonStorageHolder
import app.memo2.PersonResultsLoader
import net.dorviria.common.component.worker.ReceiveNewsWorker
import net.dorviria.ui.top.feed.settings.postPublicity.FeedItemPostPublicitySettingActivity
import app.news.NewsRepository

@Suppress("unused", "DEPRECATION", "UNCHECKED_CAST")
public class FeedItemPostPublicitySettingActivityInjector(
  public val component: AppComponent,
  public val variant: Int,
) : AndroidInjector<Any> {
  override fun inject(instance: Any) {
    // Only 0 picks the activity; any other variant treats the instance as the worker, and a wrong
    // type fails the cast.
    when (this.variant) {
      0 -> {
        injectFeedItemPostPublicitySettingActivity(instance as FeedItemPostPublicitySettingActivity)
      }

      else -> {
        injectReceiveNewsWorker(instance as ReceiveNewsWorker)
      }
    }
  }

  private fun injectFeedItemPostPublicitySettingActivity(instance:
      FeedItemPostPublicitySettingActivity): Unit {
    val appComponent = component
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.createDispatchingActivityInjector())

    // Each nested constructor draws its own dispatcher and API builder from the component, so the
    // inner fetch and sync use cases are created fresh for every activity injected.
    instance.postPublicityUseCase =
        PostPublishUseCase(appComponent.dispatcherProvider.get() , appComponent.postApiBuilder() ,
            appComponent.liveRealmProvider.get() , CommentsSyncUseCase(appComponent.dispatcherProvider.get() ,
            appComponent.postApiBuilder() ,
            PostFetchUseCase(appComponent.dispatcherProvider.get() , appComponent.postApiBuilder() ,
            AppComponent.realmCommentStorageHolderOf(appComponent) ) ,
            RealmPersonStorageHolder(appComponent.liveRealmProvider.get())))

    // The activity gets the Realm object returned by the live provider at injection time, and a
    // null here throws a NullPointerException before the field is set.
    val realm = appComponent.liveRealmProvider.get().getRealm()
    dagger.internal.Preconditions.checkNotNull(realm)
    instance.realm = realm
  }

  /**
   * Unlike the activity branch, no dispatching injector is installed, so the worker gets only the
   * fields assigned below.
   */
  private fun injectReceiveNewsWorker(instance: ReceiveNewsWorker): Unit {
    val appComponent = component
    instance.realmManager = appComponent.liveRealmProvider.get()

    // Resolved here although this worker does not keep them.
    appComponent.personProvider.get()
    appComponent.cardDaoProvider.get()
    appComponent.environmentConfigurationProvider.get()
    appComponent.memoRepositoryProvider.get()

    // The news API builder is made here for NewsService from a fresh client builder and the
    // component's error handler, rather than taken ready-made from the component.
    instance.loadNewsUseCase =
        NewsRepository(appComponent.dispatcherProvider.get() ,
            ApiBuilder(appComponent.createApiClientBuilder(), NewsService::class.java,
            appComponent.errorHandlerProvider.get()) ,
            appComponent.liveRealmProvider.get() ,
            AppComponent.unreadBadgeCountUseCaseOf(appComponent))

    // Result unused; the loader below is given its own.
    appComponent.personPhotoRepository()
    instance.makePersonUseCase = PersonResultsLoader(appComponent.dispatcherProvider.get() ,
        appComponent.peopleApiBuilder() , appComponent.databaseOpenerProvider.get() ,
        appComponent.cardDaoProvider.get() , appComponent.personProvider.get() ,
        appComponent.memoRepositoryProvider.get() , appComponent.labellingDaoProvider.get() ,
        appComponent.imageMemoRepositoryProvider.get() ,
        appComponent.personPhotoRepository() )

    // The component's codec is wrapped in a new JsonCodec before it is stored in the gson field.
    instance.gson = json.JsonCodec(appComponent.jsonCodecProvider.get())

    instance.activityIntentResolver = appComponent.activityIntentResolverProvider.get()
  }
}
