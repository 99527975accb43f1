/*
 * Fills ConnectedColleaguesActivity's fields. After setting its android injector, inject builds a
 * colleague store keyed by the module activity's personId. That store feeds a new adapter whose
 * view holder factory gets default images, sub view holders, action logging and thumbnail
 * requests. Last, it sets the intent resolver. The store, adapter and their helpers are created
 * anew on every call.
 */
package app.injection3

import app.persondetail.injection.ConnectedColleaguesActivityModule
import person.realm.PersonCardDataSource as ConnectedColleaguesStore
import dagger.android.AndroidInjector
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import net.dorviria.component.personDetail.ui.conenctedColleagues.ConnectedColleaguesActivity
import net.dorviria.component.personDetail.ui.conenctedColleagues.ConnectedColleaguesAdapter
import app.cardimage.CardImageLoader as UserListDefaultImagesProvider
import app.ui.aldanor.UserListItemBinder2 as UserViewHolderFactory
import app.presentation.ProfileIconBinder as ImageLoaderThumbnailRequestFactory
import app.presentation.DepartmentTitleHolderBinder as UserSubViewHolderFactory

class ConnectedColleaguesInjector(
    @JvmField val component: AppComponentImpl,
    @JvmField val module: ConnectedColleaguesActivityModule,
) : AndroidInjector<ConnectedColleaguesActivity> {

    override fun inject(instance: ConnectedColleaguesActivity) {
        val activity = instance
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, component.dispatchingAndroidInjector())

        val moduleActivity = module.activity
        val personId = moduleActivity.personId
        // A null personId throws here, after the android injector is set but before the adapter or
        // resolver are set.
        dagger.internal.Preconditions.checkNotNull(personId)
        val colleagueRepository = component.colleagueRepository()
        val storeRegistry = component.storeRegistryProvider.get()
        val store = ConnectedColleaguesStore(personId, colleagueRepository, storeRegistry)

        val context = component.context()
        val imageLoader = component.imageLoader()
        val defaultImagesProvider = UserListDefaultImagesProvider(context, imageLoader)
        component.context()
        val subViewHolderFactory = UserSubViewHolderFactory()
        val actionLogger = AppComponentImpl.actionLogger(component)
        val thumbnailImageLoader = component.imageLoader()
        // The thumbnail factory's second argument comes from screenDensityRepository() here.
        val screenDensityRepository = component.screenDensityRepository()
        val thumbnailRequestFactory = ImageLoaderThumbnailRequestFactory(thumbnailImageLoader, screenDensityRepository)
        // The module's activity fills the first argument, where the chat members screen passes a
        // separate click listener.
        val viewHolderFactory = UserViewHolderFactory(
            moduleActivity,
            defaultImagesProvider,
            subViewHolderFactory,
            actionLogger,
            thumbnailRequestFactory,
        )
        // The adapter reads the colleague list from the store built for this personId.
        activity.adapter = ConnectedColleaguesAdapter(store, viewHolderFactory)

        activity.activityIntentResolver = component.activityIntentResolverProvider.get()
    }
}
