/*
 * Presents the skill tag groups as a flat list. The first row is an Empty placeholder, followed by
 * one Content row per group that carries whether that group is expanded. Each get builds its row
 * from the current storage values, so no rows are cached. observeChanges merges three streams: the
 * group list, the editing state of each tag and the group expand states. It turns every emission
 * into a full DataSetChanged.
 */
package app.galrilia

import android.content.Context
import app.observable.list.ObservableList
import app.observable.list.ObservableListIterator
import app.tagging.EditingGalriLiaState
import app.tagging.SectionExpandState
import app.tagging.SkillTagGroupItem
import app.tagging.TagItemListStore
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import net.dorviria.domain.skill.SkillTagGroupID
import net.dorviria.domain.skill.SkillTagID

// NOTE: 自分のスキルタグ編集画面のリスト項目を提供
class EditingMySkillTagListItemsStore(
    val context: Context,
    val skillTagGroupsStorage: SkillTagGroupsStorage,
    val editingGalriLiaStateStorage: EditingGalriLiaStateStorage,
    val editingGalriLiaGroupsStateStorage: EditingGroupsStateStorage
) : TagItemListStore<SkillTagGroupItem> {

  /**
   * Each of the three mappers ignores its input. They differ only in input type, so each source
   * stream can be mapped on its own before the merge.
   */
  object GroupListMapper : Function<List<SkillTagGroup>, ObservableList.ListChange> {
    override fun apply(it: List<SkillTagGroup>): ObservableList.ListChange {
      return ObservableList.ListChange.DataSetChanged()
    }
  }

  object EditingStateMapper : Function<HashMap<SkillTagID, EditingGalriLiaState>, ObservableList.ListChange> {
    override fun apply(it: HashMap<SkillTagID, EditingGalriLiaState>): ObservableList.ListChange {
      return ObservableList.ListChange.DataSetChanged()
    }
  }

  object EditingGroupsStateMapper : Function<HashMap<SkillTagGroupID, SectionExpandState>,
      ObservableList.ListChange> {
    override fun apply(it: HashMap<SkillTagGroupID, SectionExpandState>): ObservableList.ListChange {
      return ObservableList.ListChange.DataSetChanged()
    }
  }

  override fun observeChanges(): Observable<ObservableList.ListChange> {
    return Observable.merge(
        skillTagGroupsStorage.storage.observe()
            .map(GroupListMapper),
        editingGalriLiaStateStorage.storage.observe()
            .map(EditingStateMapper),
        editingGalriLiaGroupsStateStorage.storage.observe()
            .map(EditingGroupsStateMapper)
    )
  }

  // NOTE: グループがある場合だけ、先頭に1行分の項目を追加する
  fun countGroupHeaders() = if (skillTagGroupsStorage.value.isNotEmpty()) 1 else 0

  override fun get(index: Int): SkillTagGroupItem {
    if (index < countGroupHeaders()) {
      return SkillTagGroupItem.Empty
    }

    // With 3 groups, size is 4, index 1 reads group 0 and index 3 reads group 2.
    val mySkillTagGroup = skillTagGroupsStorage.value[index - countGroupHeaders()]
    // A group with no entry in the map gives null, which does not equal EXPANDED, so the group is
    // shown closed.
    val isOpen = (editingGalriLiaGroupsStateStorage.value[mySkillTagGroup.id]) ==
        SectionExpandState.EXPANDED
    return SkillTagGroupItem.Content(mySkillTagGroup.toGroupItem(context, isOpen))
  }

  override val size: Int get() = skillTagGroupsStorage.value.size + countGroupHeaders()

  override fun iterator(): Iterator<SkillTagGroupItem> = ObservableListIterator(this)
}
