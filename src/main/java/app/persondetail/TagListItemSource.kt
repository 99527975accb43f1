/*
 * Specializes ObservableStore to the TagListItem subtype of CardDetailItem, adding no members.
 */
package app.persondetail

import observable.store.ObservableStore

interface TagListItemSource : ObservableStore<CardDetailItem.TagListItem>
