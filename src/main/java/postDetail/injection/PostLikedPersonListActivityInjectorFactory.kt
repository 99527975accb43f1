/*
 * Builds the Dagger Android injector for PostLikedPersonListActivity from the app component and a
 * module that wraps the activity.
 */
package postDetail.injection

import app.injection3.PostLikedPersonInjector
import app.injection3.ServiceSubcomponentBase2 as PostLikedPersonInjectorFactory
import dagger.android.AndroidInjector
import net.dorviria.component.postDetail.ui.likedPersonList.PostLikedPersonListActivity

abstract class PostLikedPersonListActivityInjectorFactory : AndroidInjector.Factory<PostLikedPersonListActivity> {
  override fun create(activity: PostLikedPersonListActivity): AndroidInjector<PostLikedPersonListActivity> {
    // this is cast to ServiceSubcomponentBase2 to reach appComponent, and the new injector is
    // returned without a further cast.
    return PostLikedPersonInjector((this as PostLikedPersonInjectorFactory).appComponent, PostLikedPersonListActivityModule(activity))
  }
}
