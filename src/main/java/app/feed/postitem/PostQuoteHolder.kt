/*
 * Wraps a quote row's root view; quoteText casts its field to TextView on each read, while
 * authorText is left as the factory returns it.
 */
package app.feed.postitem

import android.view.View
import android.widget.TextView
import app.aldanor.PostCompanyViewSupplier
import app.aldanor.PostSummaryViewSupplier
import lazyinit.LazyFactory

class PostQuoteHolder(@JvmField val rootView: View) {
    @JvmField val quoteTextLazy = LazyFactory.create(PostCompanyViewSupplier(this, 1))
    @JvmField val authorText = LazyFactory.create(PostSummaryViewSupplier(this, 1))

    val quoteText: TextView
        get() = quoteTextLazy.value as TextView
}
