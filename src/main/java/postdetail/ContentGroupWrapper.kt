package postdetail

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import app.binding.ContactViewFunction
import app.binding.PostListViewSupplier
import app.binding.ProfileViewFunction

/** The content area of an educational-records post item: the records layout is inflated into it on first read. */
class ContentGroupWrapper(@JvmField val container: ViewGroup) {
    val lazyView: Lazy<View> = lazy { PostListViewSupplier(this, 5)() as View }

    // The parts PostDetailAdapter binds, each looked up on first read.
    val recordsContainer: LinearLayout by lazy { ContactViewFunction(this, 6)() as LinearLayout }
    val actionButton: Button by lazy { ProfileViewFunction(this, 6)() as Button }
}
