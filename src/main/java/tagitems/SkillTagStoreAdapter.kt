/*
 * Exposes SkillTagListStore as a TagListItemSource. value reads the store's last cached state, and
 * every emission of a fresh observe() chain is reported as a full data-set change.
 */
package tagitems

import app.observable.list.ObservableList
import app.persondetail.CardDetailItem.TagListItem
import app.persondetail.TagListItemSource
import io.reactivex.rxjava3.core.Observable
import option.Options

class SkillTagStoreAdapter(
    private val skillTagListStore: SkillTagListStore
) : TagListItemSource {

    override val value: List<TagListItem> get() {
        return Options.ofNullable(skillTagListStore.state).getOrNull()?.getItems() ?: emptyList()
    }

    override fun events(): Observable<ObservableList.ListChange> {
        return skillTagListStore.observe().map { ObservableList.ListChange.DataSetChanged() }
    }
}
