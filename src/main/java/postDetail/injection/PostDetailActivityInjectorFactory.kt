/*
 * Builds the Dagger Android injector for PostDetailActivity from the app component and a module
 * that wraps the activity.
 */
package postDetail.injection

import app.injection3.PostDetailInjector
import app.injection3.ServiceSubcomponentBase as PostDetailInjectorFactory
import dagger.android.AndroidInjector
import net.dorviria.component.postDetail.ui.postDetail.PostDetailActivity

abstract class PostDetailActivityInjectorFactory : AndroidInjector.Factory<PostDetailActivity> {
  override fun create(activity: PostDetailActivity): AndroidInjector<PostDetailActivity> {
    // this is cast to ServiceSubcomponentBase to reach appComponent, so a concrete subclass that
    // is not one throws ClassCastException.
    return PostDetailInjector((this as PostDetailInjectorFactory).appComponent, PostDetailActivityModule(activity)) as AndroidInjector<PostDetailActivity>
  }
}
