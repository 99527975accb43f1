/*
 * Observable list whose elements are LikedPerson entries, not PostItem values.
 */
package app.feed.post

import app.observable.list.ObservableList

interface PostItemSink : ObservableList<LikedPerson>
