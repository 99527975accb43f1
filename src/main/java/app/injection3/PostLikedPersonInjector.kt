/*
 * Sets the fields of PostLikedPersonListActivity when dagger.android injects it. The activity's
 * postId is read during inject, so the list is tied to whatever id the activity holds at that
 * moment. The list and RealmPersonStorageHolder each call liveRealmProvider.get() separately.
 */
package app.injection3

import app.cardimage.CardImageLoader
import app.feed.mapper.RealmPersonStorageHolder
import app.feed.post.PostLikedPersonList
import app.presentation.DepartmentTitleHolderBinder
import app.presentation.ProfileIconBinder
import app.ui.aldanor.UserListItemBinder2
import comment.LikedPersonUseCase
import dagger.android.AndroidInjector
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import net.dorviria.component.postDetail.ui.likedPersonList.PostLikedPersonListActivity
import net.dorviria.component.postDetail.ui.likedPersonList.PostLikedPersonViewHolderAdapter
import postDetail.injection.PostLikedPersonListActivityModule

/**
 * Fills PostLikedPersonListActivity. The likes use case saves the post's likes into the live realm,
 * and the adapter's PostLikedPersonList reads them back from there as rows; a tap on a row goes to
 * the activity.
 */
class PostLikedPersonInjector(
    @JvmField val appComponent: AppComponent,
    @JvmField val module: PostLikedPersonListActivityModule,
) : AndroidInjector<PostLikedPersonListActivity> {

    override fun inject(instance: PostLikedPersonListActivity) {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjector())
        instance.activityIntentResolver = appComponent.activityIntentResolverProvider.get()
        instance.actionLogger = AppComponent.actionLogger(appComponent)
        instance.adapter = PostLikedPersonViewHolderAdapter(
            instance,
            PostLikedPersonList(appComponent.liveRealmProvider.get(), instance.postId),
            UserListItemBinder2(
                instance,
                CardImageLoader(appComponent.appContext(), appComponent.eightImageLoader()),
                DepartmentTitleHolderBinder(),
                AppComponent.actionLogger(appComponent),
                ProfileIconBinder(appComponent.eightImageLoader(), appComponent.profileIconCacheFlowSource()),
            ),
        )
        // Likes are fetched through the post API builder and then handed to the realm holder built
        // here.
        instance.getLikedPersonsUseCase = LikedPersonUseCase(
            appComponent.useCaseExecutorProvider.get(),
            appComponent.postApiBuilder(),
            RealmPersonStorageHolder(appComponent.liveRealmProvider.get()),
        )
    }
}
