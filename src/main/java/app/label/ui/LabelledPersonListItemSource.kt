package app.label.ui

import app.observable.list.ObservableList

/**
 * Observable list of rows for people under a label; each row's id is its person.
 */
public interface LabelledPersonListItemSource : ObservableList<LabelledPersonListItem>
