/*
 * Callbacks the article binder fires on each tap, just before it navigates.
 */
package app.feed.view

import app.feed.post.RawStringValue

interface TrendNewsActionListener {
    fun onArticleClick()
    fun onLinkClick()
    fun onActionSelected(action: RawStringValue)
}
