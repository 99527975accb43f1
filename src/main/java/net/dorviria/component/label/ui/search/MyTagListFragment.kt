/*
 * Shows the user's own tags in a list and routes taps on it to screens for creating, viewing,
 * editing or deleting a tag. Opening a tag's menu shows an action dialog, and choosing delete
 * there shows a confirmation dialog. Both dialogs carry the Label in their params Bundle and
 * report back through onDialogClicked, which dispatches on the dialog tag. Deletion is started
 * from the confirmation handler, but its outcome is observed through the deleter's state stream,
 * which is subscribed in onCreate and disposed in onDestroy.
 */
package net.dorviria.component.label.ui.search

import actionlog.ActionLogger
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dagger.android.support.DaggerFragment
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.cardimage.isTypeBOrD
import app.cardimage.isTypeD
import extensions.toStateSource
import intents.FeatureProvider
import javax.inject.Inject
import app.label2.LabelDeleter
import app.label.ui.LabelListItem
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.component.label.ui.LabelCreateActivity
import net.dorviria.component.label.ui.LabelDetailActivity
import net.dorviria.component.label.ui.LabelEditActivity
import net.dorviria.domain.label.Label
import tags.ui.TagNavigator
import app.billing.showToast
import usecase.ProgressType

/**
 * 自分のタグ一覧を表示する画面。
 */
class MyTagListFragment : DaggerFragment(), DisposableContainer by DisposableGroup(), TagNavigator, AlertDialogFragment.DialogCallbacks {

    /**
     * Serves two roles: it runs the deletion and it is the source of the state stream that reports
     * the result.
     */
    @Inject
    internal lateinit var deleteLabelUseCase: LabelDeleter

    @Inject
    lateinit var myTaggingItemAdapter: MyTaggingItemAdapter

    @Inject
    lateinit var actionLogger: ActionLogger

    /**
     * Supplies the context for every Intent built here and the factory for the help page's
     * web-view intent.
     */
    @Inject
    lateinit var activityIntentResolver: FeatureProvider

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment returns the inflated view and the framework
        // attaches it.
        val root = inflater.inflate(R.layout.fragment_tab_my_tag, container, false)
        root.findViewById<RecyclerView>(R.id.list).apply {
            adapter = myTaggingItemAdapter
        }
        root.findViewById<TextView>(R.id.help_button).setOnClickListener { openHelpPage() }
        root.findViewById<View>(R.id.button_create).setOnClickListener { createMyTag() }
        return root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribed in onCreate rather than onCreateView, so a deletion result is still shown
        // while the view is torn down; the subscription lives until dispose in onDestroy.
        toStateSource(deleteLabelUseCase)
                .filter { it.isTypeBOrD() }
                .subscribe {
                    // Only states passing isTypeBOrD reach here: isTypeD picks the delete toast,
                    // and any other passing state gets the attach-failure text.
                    val resId = if (it.isTypeD) R.string.tag_icon_menu_delete_toast else R.string.contact_tag_edit_toast_fail_attach_tag
                    // Nothing is shown if the fragment has no context at that moment, for example
                    // after it is detached.
                    context?.let { context ->
                        showToast(context, context.getString(resId), Handler(Looper.getMainLooper()))
                    }
                }
                .autoDispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the subscriptions registered through autoDispose, including the deletion-result
        // stream.
        dispose()
    }

    override fun openTagDetail(item: LabelListItem.LabelListItemContent) {
        actionLogger.logIndex(999016002)
        // Passes both the label and its count of labelled people, so the detail screen gets the
        // count along with the label.
        val intent = Intent(activityIntentResolver.flowFeature.context, LabelDetailActivity::class.java)
        intent.putExtra("RECEIVE_KEY_LABEL", item.label)
        intent.putExtra("RECEIVE_KEY_NUMBER_OF_LABELLED_PEOPLE", item.number)
        startActivity(intent)
    }

    override fun openTagMenu(item: LabelListItem.LabelListItemContent) {
        actionLogger.logIndex(999016003)
        showLabelActionDialog(item)
    }

    /**
     * The label is put into the dialog params so the click callback can read it back, because the
     * callback receives only the tag, the params and the index.
     */
    private fun showLabelActionDialog(item: LabelListItem.LabelListItemContent) {
        AlertDialogFragment.Builder()
            .setCancelable(true)
            .setTitle(item.label.name)
            .setItemsId(R.array.label_icon_menu_items)
            .setParams(Bundle().apply {
                putParcelable(DIALOG_ARG_LABEL, item.label)
            })
            .setTargetFragment(this, 100)
            .build()
            .show(parentFragmentManager, DIALOG_TAG_ACTION)
    }

    override fun onDialogClicked(
        tag: String?,
        params: Bundle?,
        selected: Int,
        isChecked: Boolean
    ) {
        // Any other tag is ignored; a missing params Bundle makes checkNotNull throw
        // IllegalStateException.
        if (tag == DIALOG_TAG_ACTION) {
            checkNotNull(params)
            onActionDialogClicked(params, selected)
        } else if (tag == DIALOG_TAG_CONFIRM_DELETE) {
            checkNotNull(params)
            onConfirmDialogClicked(params, selected)
        }
    }

    private fun onActionDialogClicked(params: Bundle, selected: Int) {
        val label = params.getParcelable<Label>(DIALOG_ARG_LABEL)
        checkNotNull(label)
        // The index is the position in R.array.label_icon_menu_items, so that array's order must
        // match the constants: 0 edits, 1 deletes, and anything else, such as 2, throws.
        when (selected) {
            ACTION_DIALOG_ITEM_INDEX_EDIT -> {
                val intent = Intent(activityIntentResolver.flowFeature.context, LabelEditActivity::class.java)
                intent.putExtra("RECEIVE_KEY_LABEL", label)
                startActivity(intent)
            }
            // Not cancelable, so the dialog closes only through its buttons; the label is packed
            // into a new params Bundle for the confirmation callback.
            ACTION_DIALOG_ITEM_INDEX_DELETE -> {
                AlertDialogFragment.Builder()
                    .setTitle(R.string.tag_icon_menu_delete_confirmation)
                    .setMessage(requireContext().getString(R.string.tag_icon_menu_delete_operation_check, label.name))
                    .setNegativeText(R.string.common_action_cancel)
                    .setPositiveText(R.string.common_action_delete)
                    .setCancelable(false)
                    .setParams(Bundle().apply {
                        putParcelable(DIALOG_ARG_LABEL, label)
                    })
                    .setTargetFragment(this, 100)
                    .build()
                    .show(parentFragmentManager, DIALOG_TAG_CONFIRM_DELETE)
            }
            else -> throw IllegalArgumentException("Unexpected item (at $selected) is given.")
        }
    }

    override fun onDialogCancelled(tag: String?, params: Bundle?) {
        // 処理なし
    }

    override fun createMyTag() {
        actionLogger.logIndex(999016001)
        startActivity(Intent(activityIntentResolver.flowFeature.context, LabelCreateActivity::class.java))
    }

    private fun onConfirmDialogClicked(params: Bundle, selected: Int) {
        // Only the positive button starts the deletion; the negative button does nothing.
        if (selected == DialogInterface.BUTTON_POSITIVE) {
            val label = params.getParcelable<Label>(DIALOG_ARG_LABEL)
            checkNotNull(label)
            // The outcome arrives through the state stream subscribed in onCreate, which shows
            // the toast.
            deleteLabelUseCase.subscribeWithProgress(
                label,
                ProgressType.DELAYED,
                false
            )
        }
    }

    private fun openHelpPage() {
        // The help URL comes from a string resource and opens through the web-view intent.
        startActivity(activityIntentResolver.qrFeature.createWebViewIntent(null, getString(R.string.url_my_tag_help), false))
    }

    /**
     * The indices must follow the item order of R.array.label_icon_menu_items, and the two dialog
     * tags must differ because onDialogClicked tells the dialogs apart by them.
     */
    companion object {
        private const val ACTION_DIALOG_ITEM_INDEX_EDIT = 0
        private const val ACTION_DIALOG_ITEM_INDEX_DELETE = 1
        private const val DIALOG_ARG_LABEL = "LABEL"
        private const val DIALOG_TAG_ACTION = "DIALOG_TAG_ACTION"
        private const val DIALOG_TAG_CONFIRM_DELETE = "DIALOG_TAG_CONFIRM_DELETE"
    }
}
