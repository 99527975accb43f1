/*
 * Connects the company tag list inside the given root view to a new SelectCompanyTagAdapter,
 * registering the adapter as a child so that disposing the presenter also disposes the adapter's
 * subscription.
 */
package net.dorviria.component.createPost.ui.selectCompanyTag

import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import app.feed.createpost.PostComposer
import app.image4.EightImageLoader
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup

import net.dorviria.R

@StabilityInferred(parameters = 0)
class SelectCompanyTagPresenter(
    private val view: View,
    model: PostComposer,
    imageLoader: EightImageLoader,
    action: SelectCompanyTagActivity
) : DisposableContainer by DisposableGroup() {

    /**
     * Resolved during init, so the list must already be inflated under view.
     */
    private val recyclerView by lazy { view.findViewById<RecyclerView>(R.id.user_define_tag_list) }

    init {
        val adapter = SelectCompanyTagAdapter(model, imageLoader, action)
        addChild(adapter)
        recyclerView.adapter = adapter
    }
}
