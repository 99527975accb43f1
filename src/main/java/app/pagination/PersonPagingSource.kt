/*
 * Observable list of person rows that adds no members of its own.
 */
package app.pagination

import app.observable.list.ObservableList
import app.person2.PersonListItem

interface PersonPagingSource : ObservableList<PersonListItem.PersonListItemData>
