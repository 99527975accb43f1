/*
 * Presents the skill tag groups as a flat list: a Separator row first when any group exists, then
 * one Content row per group with its expanded flag. getTagItem resolves single tags inside a
 * group. Rows are rebuilt from current storage values on each call. observeChanges merges the raw
 * streams of the three storages and maps every emission through one mapper to DataSetChanged.
 */
package app.galrilia

import android.content.Context
import app.observable.list.ObservableList
import app.observable.list.ObservableListIterator
import app.tagging.EditingSkillTagItem
import app.tagging.SectionExpandState
import app.tagging.SkillTagGroupCollapsibleItem
import app.tagging.TagItemListStore
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

// NOTE: 他人のスキルタグ編集画面のリスト項目を提供
class EditingOtherSkillTagListItemsStore(
    val context: Context,
    val skillTagGroupsStorage: SkillTagGroupsStorage,
    val editingGalriLiaStateStorage: EditingGalriLiaStateStorage,
    val editingGalriLiaGroupsStateStorage: EditingGroupsStateStorage
) : TagItemListStore<SkillTagGroupCollapsibleItem> {
  object TagNameMapper : Function<Any, ObservableList.ListChange> {
    override fun apply(it: Any): ObservableList.ListChange {
      return ObservableList.ListChange.DataSetChanged()
    }
  }

  override fun observeChanges(): Observable<ObservableList.ListChange> {
    return Observable.merge(
        skillTagGroupsStorage.storage.observe(),
        editingGalriLiaStateStorage.storage.observe(),
        editingGalriLiaGroupsStateStorage.storage.observe()
    ).map(TagNameMapper)
  }

  /**
   * groupIndex uses list row numbers, so the header offset is subtracted. With groups present, row
   * 1 and tagIndex 0 give the first tag of group 0. A tag missing from the state map yields null,
   * which toTagItem shows as unchecked.
   */
  fun getTagItem(
      groupIndex: Int,
      tagIndex: Int
  ): EditingSkillTagItem {
    val skillTag =
        skillTagGroupsStorage.value[groupIndex - countGroupHeaders()].skillTags[tagIndex]
    val galriLiaState = editingGalriLiaStateStorage.value[skillTag.id]
    return skillTag.toTagItem(galriLiaState)
  }

  // NOTE: グループがある場合だけ、先頭に1行分の項目を追加する
  fun countGroupHeaders() = if (skillTagGroupsStorage.value.isNotEmpty()) 1 else 0

  override fun get(index: Int): SkillTagGroupCollapsibleItem {
    if (index < countGroupHeaders()) {
      return SkillTagGroupCollapsibleItem.Separator
    }

    val skillGroup = skillTagGroupsStorage.value[index - countGroupHeaders()]
    val isOpen = (editingGalriLiaGroupsStateStorage.value[skillGroup.id]) ==
        SectionExpandState.EXPANDED
    return SkillTagGroupCollapsibleItem.Content(skillGroup.toGroupItem(context, isOpen))
  }

  override val size: Int get() = skillTagGroupsStorage.value.size + countGroupHeaders()

  override fun iterator(): Iterator<SkillTagGroupCollapsibleItem> = ObservableListIterator(this)
}
