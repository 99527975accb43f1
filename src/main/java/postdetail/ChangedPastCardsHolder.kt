package postdetail

import android.view.ViewGroup
import app.aldanor.PostExpandViewSupplier

/** The changed-past-cards area of a post item: the card list layout is inflated into it on first read. */
class ChangedPastCardsHolder(@JvmField val rootView: ViewGroup) {
    val container: Lazy<ViewGroup> = lazy { PostExpandViewSupplier(this, 4)() as ViewGroup }
}
