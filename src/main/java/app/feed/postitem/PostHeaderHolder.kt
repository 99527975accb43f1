/*
 * Builds a header record field from a parent group, while PostHeaderItemHolder reaches the school
 * name, period, department, faculty, more text and action views of one item view.
 */
package app.feed.postitem

import android.view.View
import android.view.ViewGroup
import app.binding.PostViewSupplier
import app.dispatch.ViewFinderSupplier
import lazyinit.LazyFactory

class PostHeaderHolder(view: ViewGroup) {
    @JvmField val recordViews = LazyFactory.create(ViewFinderSupplier(view, 2))

    class PostHeaderItemHolder(view: View) {
        @JvmField val schoolNameText = LazyFactory.create(SchoolNameProvider(0, view))
        @JvmField val periodText = LazyFactory.create(PeriodViewProvider(0, view))
        @JvmField val departmentText = LazyFactory.create(DegreeViewProvider(0, view))
        @JvmField val facultyText = LazyFactory.create(FacultyViewProvider(0, view))
        @JvmField val moreText = LazyFactory.create(LinkedUserNumberProvider(0, view))
        // This one takes the view first and 2 second, the reverse of the 0-first providers above.
        @JvmField val actionButton = LazyFactory.create(PostViewSupplier(view, 2))
    }
}
