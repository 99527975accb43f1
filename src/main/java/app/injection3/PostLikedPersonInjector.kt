package app.injection3

import app.feed.mapper.RealmPersonStorageHolder
import comment.LikedPersonUseCase
import dagger.android.AndroidInjector
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import net.dorviria.component.postDetail.ui.likedPersonList.PostLikedPersonListActivity
import postDetail.injection.PostLikedPersonListActivityModule

/**
 * Fills PostLikedPersonListActivity. The likes use case saves the post's likes into the live realm.
 * The adapter is not set: its PostItemSink (the post's likes read back as LikedPerson rows) has no
 * implementation yet.
 */
class PostLikedPersonInjector(
    @JvmField val appComponent: AppComponent,
    @JvmField val module: PostLikedPersonListActivityModule,
) : AndroidInjector<PostLikedPersonListActivity> {

    override fun inject(instance: PostLikedPersonListActivity) {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjector())
        instance.activityIntentResolver = appComponent.activityIntentResolverProvider.get()
        instance.actionLogger = AppComponent.actionLogger(appComponent)
        instance.getLikedPersonsUseCase = LikedPersonUseCase(
            appComponent.useCaseExecutorProvider.get(),
            appComponent.postApiBuilder(),
            RealmPersonStorageHolder(appComponent.liveRealmProvider.get()),
        )
    }
}
