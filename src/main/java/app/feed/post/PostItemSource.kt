/*
 * Observable list whose elements are PostItem values, each carrying its index.
 */
package app.feed.post

import app.observable.list.ObservableList

interface PostItemSource : ObservableList<PostItem>
