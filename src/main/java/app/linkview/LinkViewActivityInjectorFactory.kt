/*
 * Builds the AndroidInjector for a LinkViewActivity from the app component and the wrapped
 * activity.
 */
package app.linkview

import app.injection3.AppComponentHolderB
import app.injection3.LinkViewActivityInjector
import dagger.android.AndroidInjector
import net.dorviria.ui.common.activities.LinkViewActivity

internal abstract class LinkViewActivityInjectorFactory: AndroidInjector.Factory<LinkViewActivity> {
    /**
     * The cast requires each concrete subclass to implement AppComponentHolderB, or create throws
     * ClassCastException; final keeps subclasses from replacing this.
     */
    final override fun create(instance: LinkViewActivity): AndroidInjector<LinkViewActivity> = LinkViewActivityInjector(
        (this as AppComponentHolderB).appComponent,
        LinkViewActivityHolder(instance),
    ) as AndroidInjector<LinkViewActivity>
}
