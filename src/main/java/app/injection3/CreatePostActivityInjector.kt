/*
 * Fills the fields of either a create-post activity or a Bluetooth permission description dialog
 * fragment from the shared AppComponent. The variant number fixed at construction chooses which.
 * inject casts the instance to the type for its variant, and the matching private method first
 * installs a dispatching injector, which the instance can hand to its own children, before
 * assigning each dependency. Use cases such as the post submitter are built anew on every call
 * from provider values, while stores and helpers come straight from the component's providers.
 */
package app.injection3

import dagger.android.AndroidInjector
import net.dorviria.component.cytatia.CaldaTiaBluetoothPermissionDescriptionDialogFragment
import net.dorviria.component.createPost.ui.CreatePostActivity
import app.onair.eventshare.PostSubmitRepository
import app.onair.eventshare.PostWithMentionsUseCase

@Suppress("unused", "DEPRECATION", "UNCHECKED_CAST")
public class CreatePostActivityInjector(
  public val component: AppComponent,
  public val variant: Int,
) : AndroidInjector<Any> {
  override fun inject(instance: Any) {
    // Variant 0 selects the activity; every other value, negative or not, falls to the dialog
    // fragment, and an instance of the wrong type fails the cast with a ClassCastException.
    when (this.variant) {
      0 -> {
        injectCreatePostActivity(instance as CreatePostActivity)
      }

      else -> {
        injectCaldaTiaBluetoothPermissionDescriptionDialogFragment(instance as
            CaldaTiaBluetoothPermissionDescriptionDialogFragment)
      }
    }
  }

  private fun injectCaldaTiaBluetoothPermissionDescriptionDialogFragment(instance:
      CaldaTiaBluetoothPermissionDescriptionDialogFragment): Unit {
    dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, component.createDispatchingActivityInjector())
  }

  private fun injectCreatePostActivity(instance: CreatePostActivity): Unit {
    val appComponent = component
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.createDispatchingActivityInjector())

    instance.model = appComponent.modelProvider.get()

    instance.myProfile = appComponent.myProfileProvider.get()

    instance.sendPostUseCase = PostSubmitRepository(appComponent.dispatcherProvider.get() ,
        appComponent.getAppContext() , appComponent.postApiBuilder() ,
        appComponent.feedPostSorter() , appComponent.countryDependentSettingsProvider.get() )

    instance.updatePostUseCase = PostWithMentionsUseCase(appComponent.liveRealmProvider.get() ,
        appComponent.postApiBuilder() , appComponent.dispatcherProvider.get() )

    instance.useCaseDispatcher = appComponent.dispatcherProvider.get()

    instance.eightImageLoader = appComponent.eightImageLoader()

    instance.userStatusStore = appComponent.userStatusStoreProvider.get()

    instance.actionLogger = AppComponent.createActionLogger(appComponent)

    instance.searchableEightPersonStorage = appComponent.searchableEightPersonStorage()

    instance.activityIntentResolver = appComponent.activityIntentResolverProvider.get()

    val linkedPersonCountStore = appComponent.personCountRepositoryProvider.get()
    // Throws a NullPointerException if the provider yields null, so the activity never receives a
    // null count store; the other fields are assigned without this check.
    dagger.internal.Preconditions.checkNotNull(linkedPersonCountStore)
    instance.linkedPersonCountStore = linkedPersonCountStore

    instance.airshipUtil = appComponent.airshipUtilProvider.get()
  }
}
