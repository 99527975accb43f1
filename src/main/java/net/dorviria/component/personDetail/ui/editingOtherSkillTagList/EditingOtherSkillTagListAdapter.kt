/*
 * Shows skill tag groups as an expandable list read from an EditingOtherSkillTagListItemsStore,
 * where the leading group rows are bare separators and the remaining rows are collapsible tag
 * groups. Row views are inflated once and then reused through a holder kept in each view's tag.
 * Binding is handed to TagItemBinder for group rows and CheckableTagBinder for tag rows. Store
 * changes arrive through a subscription made at construction. Expanding or collapsing a content
 * group is reported to GroupStateCallback with that group's ID.
 */
package net.dorviria.component.personDetail.ui.editingOtherSkillTagList

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import disposable.addTo
import net.dorviria.R
import tag.ui.CheckableTagBinder
import tag.ui.ActionViewHolder as EditSkillTagsGroupViewHolder
import tag.ui.TagViewHolder as EditSkillTagsItemViewHolder
import tag.ui.TagItemBinder
import net.dorviria.domain.skill.SkillTagGroupID
import app.tagging.EditingSkillTagItem
import app.tagging.SectionExpandState
import app.tagging.SkillTagGroupCollapsibleItem
import app.galrilia.EditingOtherSkillTagListItemsStore

class EditingOtherSkillTagListAdapter(
    context: Context,
    private val store: EditingOtherSkillTagListItemsStore,
    private val groupBinder: TagItemBinder,
    private val itemBinder: CheckableTagBinder,
    private val actions: GroupStateCallback
) : BaseExpandableListAdapter(), DisposableContainer by DisposableGroup() {

    private val inflater = LayoutInflater.from(context)

    /**
     * Receives the new expand state of a content group; separator rows never reach it.
     */
    interface GroupStateCallback {
        fun changeGroupState(groupId: SkillTagGroupID, state: SectionExpandState)
    }

    init {
        // The subscription is added to the DisposableGroup this class delegates
        // DisposableContainer to, so its lifetime is tied to the adapter's container.
        store
            .observeChanges()
            .subscribe(AdapterRefreshConsumer<Any>(this))
            .addTo(this)
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any =
        store.getTagItem(groupPosition, childPosition)

    override fun getChildId(groupPosition: Int, childPosition: Int): Long =
        childPosition.toLong()

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        // A non-null convertView is taken to be a child row made here: its tag is cast to the item
        // holder without a check, while a null one gets a fresh layout whose holder is stored in
        // the tag for reuse.
        val (holder, view) = if (convertView == null) {
            val view = inflater.inflate(R.layout.list_item_edit_skill_tags_item, parent, false)
            val holder = EditSkillTagsItemViewHolder(view)
            view.tag = holder
            holder to view
        } else {
            val holder = convertView.tag as EditSkillTagsItemViewHolder
            holder to convertView
        }
        val item = store.getTagItem(groupPosition, childPosition)
        itemBinder.bind(holder, item)
        return view
    }

    /**
     * Positions below countGroupHeaders() are separators with no children; later positions are
     * shifted into skillTagGroupsStorage, e.g. with 1 header, group 3 reads entry 2 and returns
     * its tag count.
     */
    override fun getChildrenCount(groupPosition: Int): Int =
        if (groupPosition < store.countGroupHeaders()) {
            // セパレータ
            0
        } else {
            store.skillTagGroupsStorage.value[groupPosition - store.countGroupHeaders()].skillTags.count()
        }

    override fun getGroup(groupPosition: Int): Any =
        store[groupPosition]

    override fun getGroupCount(): Int = store.size

    override fun getGroupId(groupPosition: Int): Long =
        groupPosition.toLong()

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        // Group rows use two layouts, so a recycled convertView is reused only when its tag holds
        // the matching holder type; otherwise a new view is inflated, which keeps a separator view
        // from being bound as a tag group or the reverse.
        return when (val item = store[groupPosition]) {
            // Separator rows carry no data, so the reused or new Header view is returned unbound.
            SkillTagGroupCollapsibleItem.Separator ->
                if (convertView?.tag is Header) {
                    convertView.tag as Header
                } else {
                    val view = inflater.inflate(R.layout.activity_editing_other_skill_tag_list_header, parent, false)
                    val holder = Header(view)
                    view.tag = holder
                    holder
                }.itemView
            is SkillTagGroupCollapsibleItem.Content -> {
                val (holder, view) = if (convertView?.tag is EditSkillTagsGroupViewHolder) {
                    convertView.tag as EditSkillTagsGroupViewHolder to convertView
                } else {
                    val view = inflater.inflate(R.layout.list_item_edit_skill_tags_group, parent, false)
                    val holder = EditSkillTagsGroupViewHolder(view)
                    view.tag = holder
                    holder to view
                }
                groupBinder.bind(holder, item.group)
                view
            }
        }
    }

    override fun hasStableIds(): Boolean = true

    /**
     * Only tags whose status is CHECKED_GRAY are unselectable.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean =
        store.getTagItem(groupPosition, childPosition).selectStatus != EditingSkillTagItem.SelectStatus.CHECKED_GRAY

    /**
     * Only content groups report CLOSED through the callback; collapsing a separator is ignored.
     */
    override fun onGroupCollapsed(groupPosition: Int) {
        when (val item = store[groupPosition]) {
            SkillTagGroupCollapsibleItem.Separator -> { /* nothing. */ }

            is SkillTagGroupCollapsibleItem.Content ->
                actions.changeGroupState(item.group.groupID, SectionExpandState.CLOSED)
        }
    }

    /**
     * Mirrors onGroupCollapsed, reporting EXPANDED for content groups and ignoring separators.
     */
    override fun onGroupExpanded(groupPosition: Int) {
        when (val item = store[groupPosition]) {
            SkillTagGroupCollapsibleItem.Separator -> { /* nothing. */ }

            is SkillTagGroupCollapsibleItem.Content ->
                actions.changeGroupState(item.group.groupID, SectionExpandState.EXPANDED)
        }
    }

    /**
     * Its type in a view's tag is what marks that view as reusable for a separator row.
     */
    class Header(
        val itemView: View
    )
}
