/*
 * Specializes ObservableList to PersonListEntry items and adds no members of its own.
 */
package tabs

import app.observable.list.ObservableList
import app.search.section.PersonListEntry

interface TabItemSource : ObservableList<PersonListEntry>
