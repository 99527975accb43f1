/*
 * Builds the injector for a NewsActivity from the factory's component only; the returned cast is
 * checked at run time only as a raw AndroidInjector.
 */
package injection.binders

import dagger.android.AndroidInjector
import injection.NewsActivitySubcomponentFactory
import injection.NewsActivitySubcomponentImpl
import net.dorviria.component.main.ui.news.NewsActivity

abstract class NewsActivityInjector : AndroidInjector.Factory<NewsActivity> {
    override fun create(activity: NewsActivity): AndroidInjector<NewsActivity> {
        // The generated subcomponent factory is the only subclass of this injector.
        val factory = this as NewsActivitySubcomponentFactory
        return NewsActivitySubcomponentImpl(factory.component) as AndroidInjector<NewsActivity>
    }
}
