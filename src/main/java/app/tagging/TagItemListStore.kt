/*
 * An observable list whose elements are skill tag group rows.
 */
package app.tagging

import app.observable.list.ObservableList

interface TagItemListStore<T : SkillTagGroupRow> : ObservableList<T>
