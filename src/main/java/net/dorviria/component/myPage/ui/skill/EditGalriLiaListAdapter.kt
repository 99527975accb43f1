/*
 * Drives an expandable list from EditingMySkillTagListItemsStore, where the store's group
 * positions below countGroupHeaders() have no children and later positions map to entries of
 * skillTagGroupsStorage, offset by that header count. The adapter subscribes to the store's
 * changes at construction and redraws everything on each change. That subscription is kept in a
 * disposable group that callers reach through the DisposableContainer methods. Views are built
 * straight from the store by position, not from getGroup or getChild. Expanding or collapsing a
 * content group is reported to GroupStateListener by group ID.
 */
package net.dorviria.component.myPage.ui.skill

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import io.reactivex.rxjava3.disposables.Disposable
import net.dorviria.R
import net.dorviria.domain.skill.SkillTagGroupID
import app.galrilia.EditingMySkillTagListItemsStore
import app.galrilia.SkillTagItemFactory
import tag.ui.CheckableTagBinder
import tag.ui.ActionViewHolder as EditSkillTagsGroupViewHolder
import tag.ui.TagViewHolder as EditSkillTagsItemViewHolder
import tag.ui.TagItemBinder
import app.tagging.SectionExpandState
import app.tagging.SkillTagGroupItem

class EditGalriLiaListAdapter(
    context: Context,
    private val editSkillTagsItemBinder: CheckableTagBinder,
    private val editSkillTagsGroupBinder: TagItemBinder,
    private val editingSkillTagListItemsStore: EditingMySkillTagListItemsStore,
    private val actions: GroupStateListener,
) : BaseExpandableListAdapter(),
    DisposableContainer {

    /**
     * Holds the store subscription made in init plus anything added through add; dispose(key) and
     * addChild go through this group.
     */
    private val disposables = DisposableGroup()

    private val inflater = LayoutInflater.from(context)

    /**
     * The subscription starts here, so the adapter redraws on every store change from construction
     * until it is disposed.
     */
    init {
        val disposable = editingSkillTagListItemsStore.observeChanges()
            .subscribe(AdapterRefreshConsumer(this))
        disposables.putDisposable(disposable)
    }

    override fun add(disposable: Disposable, key: String?) {
        disposables.add(disposable, key)
    }

    override fun dispose(key: String?) {
        disposables.dispose(key)
    }
    override fun addChild(child: DisposableContainer) = disposables.addChild(child)

    override fun getGroupCount(): Int =
        editingSkillTagListItemsStore.size
    /**
     * Header positions come first and never have children; for example, with 1 header, group
     * position 3 reads skillTagGroupsStorage index 2.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        val headerCount = editingSkillTagListItemsStore.countGroupHeaders()
        return when {
            groupPosition < headerCount -> 0
            else ->
                editingSkillTagListItemsStore.skillTagGroupsStorage.value[groupPosition - headerCount].skillTags.size
        }
    }

    /**
     * Both return Unit because the view methods look items up in the store by position themselves.
     */
    override fun getGroup(groupPosition: Int) = Unit
    override fun getChild(groupPosition: Int, childPosition: Int) = Unit

    /**
     * IDs are taken straight from positions, so a child ID equals its childPosition whatever group
     * it is in.
     */
    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()
    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun hasStableIds(): Boolean = true

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val item = editingSkillTagListItemsStore[groupPosition]

        return when (item) {
            is SkillTagGroupItem.Content -> {
                // A recycled view is reused only when its tag is a group view holder, since group
                // views can also carry a Header tag from the other layout.
                val (holder, itemView) =
                    if (convertView == null || convertView.tag !is EditSkillTagsGroupViewHolder) {
                        val view = inflater.inflate(R.layout.list_item_edit_skill_tags_group, parent, /* attachToRoot = */ false)
                        val holder = EditSkillTagsGroupViewHolder(view)
                        view.tag = holder
                        holder to view
                    } else {
                        convertView.tag as EditSkillTagsGroupViewHolder to convertView
                    }

                // Rebinds on every call so a reused view shows the current group's data.
                editSkillTagsGroupBinder.bind(holder, item.group)
                return itemView
            }
            SkillTagGroupItem.Empty -> {
                // Empty items inflate a plain header layout and bind nothing, so reusing one only
                // needs a matching Header tag.
                val holder = if (convertView == null || convertView.tag !is Header) {
                    val view = inflater.inflate(R.layout.list_item_edit_skill_header, parent, /* attachToRoot = */ false)
                    val holder = Header(view)
                    view.tag = holder
                    holder
                } else {
                    convertView.tag as Header
                }
                return holder.itemView
            }
        }
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        // Unlike the group views, any non-null convertView is reused and its tag cast to the tag
        // item holder, because every child uses the same layout.
        val (holder, itemView) =
            if (convertView == null) {
                val view = inflater.inflate(R.layout.list_item_edit_skill_tags_item, parent, /* attachToRoot = */ false)
                val holder = EditSkillTagsItemViewHolder(view)
                view.tag = holder
                holder to view
            } else {
                convertView.tag as EditSkillTagsItemViewHolder to convertView
            }

        // Uses the same header offset as getChildrenCount, so both read the same storage entry for
        // a group position.
        val skillTag = editingSkillTagListItemsStore.skillTagGroupsStorage
            .value[groupPosition - editingSkillTagListItemsStore.countGroupHeaders()]
            .skillTags[childPosition]
        // The bound item combines the skill tag with the editing state stored under that tag's id.
        val skillTagItem = SkillTagItemFactory.toTagItem(
            skillTag = skillTag,
            editingGalriLiaState = editingSkillTagListItemsStore.editingGalriLiaStateStorage
                .value[skillTag.id]
        )
        editSkillTagsItemBinder.bind(holder, skillTagItem)
        return itemView
    }

    /**
     * Only content groups report a state change, using the group ID rather than the position;
     * header items are ignored.
     */
    override fun onGroupExpanded(groupPosition: Int) {
        val item = editingSkillTagListItemsStore[groupPosition]
        when (item) {
            is SkillTagGroupItem.Content -> actions.changeGroupState(item.group.groupID, SectionExpandState.EXPANDED)
            SkillTagGroupItem.Empty -> {}
        }
    }

    override fun onGroupCollapsed(groupPosition: Int) {
        val item = editingSkillTagListItemsStore[groupPosition]
        when (item) {
            is SkillTagGroupItem.Content -> actions.changeGroupState(item.group.groupID, SectionExpandState.CLOSED)
            SkillTagGroupItem.Empty -> {}
        }
    }

    override fun isChildSelectable(
        groupPosition: Int,
        childPosition: Int,
    ): Boolean = true

    /**
     * Keeps the header view as the view's tag so getGroupView can tell header views from group
     * views when they are recycled.
     */
    class Header(val itemView: View)

    /**
     * Receives EXPANDED or CLOSED from onGroupExpanded and onGroupCollapsed.
     */
    interface GroupStateListener {
        fun changeGroupState(groupId: SkillTagGroupID, state: SectionExpandState)
    }
}
