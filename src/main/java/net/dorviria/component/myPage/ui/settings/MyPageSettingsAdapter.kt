/*
 * Feeds the settings RecyclerView from an injected ProfileMenuList store. getItemViewType maps
 * each ProfileItem subtype to a ViewType int, and onCreateViewHolder turns that int back into a
 * ViewType and builds the matching MyPageSettingsViewHolder. onBindViewHolder then casts the
 * holder to that subtype and binds the item. These three steps must agree case by case, or a cast
 * fails at bind time. Store changes reach the adapter through a MyPageSettingsConsumer subscribed
 * at construction.
 */
package net.dorviria.component.myPage.ui.settings

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.actionlog2.ActionLogger
import app.cardimage.inflateView
import app.mypage.IntentNavigator
import app.profile3.ProfileMenuList
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import career.ui.state.ProfileItem
import mycard.UserStatusFlags
import net.dorviria.R
import javax.inject.Inject

class MyPageSettingsAdapter @Inject constructor(
    private val myPageSettingsStore: ProfileMenuList,
    private val userStatusStore: UserStatusFlags,
    private val actions: IntentNavigator,
    private val actionLogger: ActionLogger
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DisposableContainer by DisposableGroup() {

    /**
     * The subscription starts as soon as the adapter is constructed and is handed to autoDispose
     * rather than kept in a field.
     */
    init {
        myPageSettingsStore.observeChanges()
            .subscribe(MyPageSettingsConsumer(this)).autoDispose()
    }

    /**
     * Count and items are read live from the store, so positions index its current contents.
     */
    override fun getItemCount(): Int = myPageSettingsStore.items.size
    /**
     * Each ProfileItem subtype maps to one value with no else branch. For example, a
     * TitleAndLabelItem yields 1, which onCreateViewHolder maps back to TITLE_AND_LABEL.
     */
    override fun getItemViewType(position: Int): Int = when (myPageSettingsStore[position]) {
        is ProfileItem.TitleItem -> ViewType.TITLE.value
        is ProfileItem.TitleAndLabelItem -> ViewType.TITLE_AND_LABEL.value
        is ProfileItem.ExternalServiceItem -> ViewType.EXTERNAL_SERVICE.value
        is ProfileItem.TitleWithNewItem -> ViewType.TITLE_WITH_NEW.value
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on onCreateViewHolder having built a MyPageSettingsViewHolder for this
        // position's view type; each as-helper below then casts to the exact subtype.
        val vh = holder as MyPageSettingsViewHolder
        val item = myPageSettingsStore[position]
        when (item) {
            is ProfileItem.TitleItem -> vh.asTitle().bind(item)
            is ProfileItem.TitleAndLabelItem -> vh.asTitleAndLabel().bind(item)
            is ProfileItem.TitleWithNewItem -> vh.asTitleWithNew().bind(item)
            is ProfileItem.ExternalServiceItem -> vh.asExternal().bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // An int that matches no ViewType value makes fromValue return null, which is turned into
        // an IllegalArgumentException.
        return when(ViewType.fromValue(viewType) ?: throw IllegalArgumentException("Unexpected view type ($viewType) is given.")) {
            ViewType.TITLE -> MyPageSettingsViewHolder.Title(parent.inflateView(R.layout.list_item_settings, false), actions, actionLogger)
            ViewType.TITLE_AND_LABEL -> MyPageSettingsViewHolder.TitleAndLabel(parent.inflateView(R.layout.list_item_settings, false), actions, actionLogger)
            ViewType.TITLE_WITH_NEW -> MyPageSettingsViewHolder.TitleWithNew(parent.inflateView(R.layout.list_item_settings, false), actions, actionLogger)
            // Only the external-service row uses its own layout and receives the user status
            // flags.
            ViewType.EXTERNAL_SERVICE -> MyPageSettingsViewHolder.External(parent.inflateView(R.layout.list_item_settings_external_services, false), actions, actionLogger, userStatusStore)
        }
    }

    private fun RecyclerView.ViewHolder.asExternal(): MyPageSettingsViewHolder.External = this as MyPageSettingsViewHolder.External
    private fun RecyclerView.ViewHolder.asTitle(): MyPageSettingsViewHolder.Title = this as MyPageSettingsViewHolder.Title
    private fun RecyclerView.ViewHolder.asTitleAndLabel(): MyPageSettingsViewHolder.TitleAndLabel = this as MyPageSettingsViewHolder.TitleAndLabel
    private fun RecyclerView.ViewHolder.asTitleWithNew(): MyPageSettingsViewHolder.TitleWithNew = this as MyPageSettingsViewHolder.TitleWithNew

    enum class ViewType(val value: Int) {
        TITLE(0),
        TITLE_AND_LABEL(1),
        TITLE_WITH_NEW(2),
        EXTERNAL_SERVICE(3);

        companion object {
            // Returns null when no view type has the given value
            fun fromValue(value: Int): ViewType? = entries.find { it.value == value }
        }
    }
}
