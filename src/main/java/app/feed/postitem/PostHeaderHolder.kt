package app.feed.postitem

import android.view.View
import android.view.ViewGroup
import app.binding.PostViewSupplier
import app.dispatch.ViewFinderSupplier
import lazyinit.LazyFactory

class PostHeaderHolder(view: ViewGroup) {
    /**
     * Takes the parent ViewGroup directly. The item holder resolves from the separate view given
     * to PostHeaderItemHolder.
     */
    @JvmField val headerHolder = LazyFactory.create(ViewFinderSupplier(view, 2))

    /**
     * Nested, so it holds no reference to PostHeaderHolder. Every field stays unresolved until
     * first read.
     */
    class PostHeaderItemHolder(view: View) {
        @JvmField val avatarImage = LazyFactory.create(SchoolNameProvider(0, view))
        @JvmField val titleText = LazyFactory.create(PeriodViewProvider(0, view))
        @JvmField val subtitleText = LazyFactory.create(DegreeViewProvider(0, view))
        @JvmField val badgeView = LazyFactory.create(FacultyViewProvider(0, view))
        @JvmField val iconView = LazyFactory.create(LinkedUserNumberProvider(0, view))
        @JvmField val menuButton = LazyFactory.create(PostViewSupplier(view, 2))
    }
}
