/*
 * Untyped observable list that also takes search text through query.
 */
package app.chat.models

import app.observable.list.ObservableList

interface SearchableList : SearchQueryListener, ObservableList<Any>
