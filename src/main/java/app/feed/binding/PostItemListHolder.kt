/*
 * Holds a PersonPostNavigator so other code can reach list actions.
 */
package app.feed.binding

import app.post.PersonPostNavigator

class PostItemListHolder(val postItemListActions: PersonPostNavigator)
