/*
 * Picks the element at a fixed index from a content list, throwing when the index is out of range.
 */
package news

import app.news2.NewsNotification

class ItemAtIndex(private val index: Int) : Function1<List<NewsNotification.Content>, NewsNotification.Content> {
    override fun invoke(list: List<NewsNotification.Content>): NewsNotification.Content = list[index]
}
