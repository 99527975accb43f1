/*
 * Shows the user's skill tags in a list fed by an injected adapter, and lets the user delete a tag
 * after confirming in a dialog. A delete request from the adapter opens an alert whose bundle
 * carries the SkillTagID. A positive click in `onDialogClicked` runs the delete use case, and its
 * completed events turn into a success or failure toast. Only on first creation, an explain dialog
 * appears once the flag store emits true, and the flag sync use case runs. Subscriptions and the
 * adapter are collected in the delegated DisposableGroup and released together in `onDestroy`.
 */
package net.dorviria.component.myPage.ui.skill

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import actionlog.ActionLogger
import actionlog.NotificationActionLogger
import app.cardimage.AppUiUtils
import app.cardimage.EventTypeUtils
import app.cardimage.ShowToastRunnable
import dagger.android.support.DaggerAppCompatActivity
import intents.FeatureProvider
import javax.inject.Inject
import app.myskill.click.DeleteGalriLiaUseCase
import app.myskill.click.LoadMyGalriLiaUseCase
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.AlertDialogHelper
import net.dorviria.domain.label.LabelId
import net.dorviria.domain.solroria.SolroRiaId
import net.dorviria.domain.skill.SkillTagID
import net.dorviria.domain.tag.TagId
import notifications.NotificationType
import app.profile.ApplicationFlagSyncUseCase
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import disposable.bindToLifecycle
import tag.ui.TaggedItemBinder
import app.tagging.SavingFlagStore
import usecase.ProgressType
import usecase.UseCase.UseCaseEvent
import app.util4.Preconditions

class MySkillViewActivity : DaggerAppCompatActivity(), DisposableContainer by DisposableGroup(),
    AlertDialogFragment.DialogCallbacks, GalriLiaItemsAdapter.Actions, TaggedItemBinder.DeleteTagListener {

    @Inject
    lateinit var loadMyGalriLiaUseCase: LoadMyGalriLiaUseCase

    @Inject
    lateinit var deleteMyGalriLiaUseCase: DeleteGalriLiaUseCase

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var activityIntentResolver: FeatureProvider

    @Inject
    lateinit var markMySkillViewActivityUseCase: ApplicationFlagSyncUseCase

    @Inject
    lateinit var isNeedToDisplaySkillTagExplainDialogStore: SavingFlagStore

    @Inject
    lateinit var galriLiaItemsAdapter: GalriLiaItemsAdapter

    @Inject
    lateinit var notificationActionLogger: NotificationActionLogger

    /**
     * Read lazily from the launching intent; it is null when the extra is absent or is not a
     * NotificationType, and then nothing is logged in `onCreate`.
     */
    internal val messageKind: NotificationType? by lazy {
        intent.getSerializableExtra(MESSAGE_KIND) as? NotificationType
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on every creation, including recreation, unlike the flag work guarded by
        // `savedInstanceState` below.
        loadMyGalriLiaUseCase.subscribe()

        setContentView(R.layout.activity_my_skill_view)
        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))
        AppUiUtils.setActionBarTitleRes(supportActionBar, true, R.string.skill_tag)

        val listAdapter = galriLiaItemsAdapter
        findViewById<RecyclerView>(R.id.skill_list).adapter = listAdapter
        // Registering the adapter as a child ties its subscriptions to this activity's container,
        // so `dispose()` in `onDestroy` releases them too.
        addChild(listAdapter)

        findViewById<TextView>(R.id.help_button).setOnClickListener { openHelpPage() }

        // Only events that `isCompleted` accepts reach the toast logic. The toast is posted to the
        // main looper, so it shows on the UI thread whatever thread emits.
        EventTypeUtils.toStateSource(deleteMyGalriLiaUseCase)
            .filter { EventTypeUtils.isCompleted(it) }
            .subscribe { useCaseEvent ->
                val ctx: Context? = this

                when (useCaseEvent) {
                    is UseCaseEvent.SuccessEvent<*> -> {
                        ctx?.run {
                            val message = getString(R.string.tag_removed)
                            Handler(Looper.getMainLooper()).post(ShowToastRunnable(this, message, Toast.LENGTH_SHORT))
                        }
                    }
                    is UseCaseEvent.ErrorEvent -> {
                        ctx?.run {
                            val message = getString(R.string.contact_tag_edit_toast_fail_attach_tag)
                            Handler(Looper.getMainLooper()).post(ShowToastRunnable(this, message, Toast.LENGTH_SHORT))
                        }
                    }
                    is UseCaseEvent.ExecutedEvent, is UseCaseEvent.CanceledEvent -> Unit
                }
            }
            .autoDispose()

        // A null bundle means first creation, so the explain dialog and flag sync are not repeated
        // after a configuration change.
        if (savedInstanceState == null) {
            // `filter` plus `firstElement` shows the dialog at most once per creation, on the
            // first true value from the store.
            bindToLifecycle(this, isNeedToDisplaySkillTagExplainDialogStore.observe())
                .filter { it }
                .firstElement()
                .subscribe { showExplainDialog() }
                .autoDispose()

            markMySkillViewActivityUseCase.subscribe()
        }

        messageKind?.let(notificationActionLogger::logActionForKind)
    }

    private fun showExplainDialog() {
        AlertDialogHelper.showMessage(
            supportFragmentManager,
            R.string.my_skill_tags_auto_addition_alert_description,
            DIALOG_KEY_EXPLAIN
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_my_skill_view, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every `autoDispose`d subscription and the adapter child added in `onCreate`.
        dispose()
    }

    override fun onDialogCancelled(dialogKey: String?, bundle: Bundle?) = Unit

    /**
     * Only the delete-tag dialog acts, and only on its positive button. The id is read back from
     * the bundle built in `deleteTagTagging`, and `requireNonNullValue` rejects a missing one.
     */
    override fun onDialogClicked(dialogKey: String?, bundle: Bundle?, which: Int, isChecked: Boolean) {
        when {
            DIALOG_KEY_DELETE_SKILL_TAG == dialogKey -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    val id = Preconditions.requireNonNullValue(bundle?.getParcelable<SkillTagID>(SKILL_TAG_ID))
                    deleteMyGalriLiaUseCase.subscribeWithProgress(id, ProgressType.DELAYED, false)
                }
            }
        }
    }

    /**
     * Home closes the screen and the add item logs then opens the edit screen; both return true.
     * Any other item returns whatever the superclass reports.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        var res = true
        when {
            id == android.R.id.home -> finish()
            id == R.id.menu_add -> {
                actionLogger.logIndex(999005102)
                startActivity(activityIntentResolver.meetingFeature.createEditGalriLiaIntent())
            }
            else -> res = super.onOptionsItemSelected(item)
        }
        return res
    }

    override fun openHelpPage() {
        actionLogger.logIndex(999005105)
        startActivity(
            activityIntentResolver.qrFeature.createWebViewIntent(
                null,
                getString(R.string.url_my_page_skill_tag_help),
                false
            )
        )
    }

    /**
     * Skill tags are the only tag kind handled. A LabelId or SolroRiaId throws here, so this
     * screen expects only skill tags from the adapter.
     */
    override fun deleteTagTagging(tagId: TagId) {
        actionLogger.logIndex(999005101)
        when (tagId) {
            is SkillTagID -> {
                // The id travels in the dialog's bundle so that `onDialogClicked` can recover
                // which tag to delete.
                val args = Bundle().apply {
                    putParcelable(SKILL_TAG_ID, tagId)
                }
                AlertDialogHelper.showAlert(
                    supportFragmentManager,
                    null,
                    R.string.common_action_confirmation,
                    R.string.delete_tag_dialog_message,
                    R.string.delete_tag_dialog_delete,
                    R.string.common_action_cancel,
                    DIALOG_KEY_DELETE_SKILL_TAG,
                    args
                )
            }
            is LabelId, is SolroRiaId -> throw IllegalStateException()
        }
    }

    /**
     * The dialog keys must match between where a dialog is shown and where `onDialogClicked`
     * compares them.
     */
    companion object {
        private const val MESSAGE_KIND = "MESSAGE_KIND"
        private const val START_INTENT_WHEN_BACK_REQUEST_CODE = 0
        private const val DIALOG_KEY_EXPLAIN = "DIALOG_KEY_EXPLAIN"
        private const val DIALOG_KEY_DELETE_SKILL_TAG = "DIALOG_KEY_DELETE_SKILL_TAG"
        private const val SKILL_TAG_ID = "SKILL_TAG_ID"
    }
}
