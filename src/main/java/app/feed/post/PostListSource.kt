/*
 * State source whose current value is an optional PostItem, which may be empty.
 */
package app.feed.post

import observable.store.StateSource
import option.Option

interface PostListSource : StateSource<Option<PostItem>>
