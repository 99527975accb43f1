/*
 * Shows the expandable skill tag list for the person whose id arrives in the intent extra, and
 * saves the edits when the done menu item is pressed. onCreate binds the injected adapter, starts
 * the initial load on a fresh launch, and subscribes to four streams: load errors, update results,
 * the edited flag and the first group expand states. Adapter and binder callbacks pass tag
 * selection and group state changes straight to their use cases. Each subscription goes through
 * autoDispose on the delegated DisposableGroup, and onDestroy calls dispose.
 */
package net.dorviria.component.personDetail.ui.editingOtherSkillTagList

import app.actionlog.ActionLogSink
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.widget.ExpandableListView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.skill.SkillTagGroupID
import net.dorviria.domain.skill.SkillTagID
import app.util4.Preconditions
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import garrino.toLiveData
import app.skilltag.SkillTagGroupStateChangeUseCase
import app.skilltag.SkillTagStateChangeUseCase
import app.chat.wiring.InitializeEditingOtherGalriLiaUseCase
import app.chat.wiring.GalriLiaListLoader
import tag.ui.CheckableTagBinder
import app.tagging.EditingFlagStore
import app.tagging.EditingSkillTagItem
import app.tagging.SectionExpandState
import app.tagging.SkillTagStore
import usecase.UseCase.UseCaseEvent
import app.cardimage.ShowToastRunnable
import util.errorEvents
import util.isTerminal
import extensions.setActionBarTitleRes
import util.toStateSource

class EditingOtherSkillTagListActivity :
    DaggerAppCompatActivity(),
    DisposableContainer by DisposableGroup(),
    CheckableTagBinder.SelectStatusListener,
    EditingOtherSkillTagListAdapter.GroupStateCallback,
    AlertDialogFragment.DialogCallbacks
{
    companion object {
        private const val RECEIVE_KEY_PERSON_ID = "RECEIVE_KEY_PERSON_ID"

        private const val DIALOG_TAG_SKILL_GROUP_LOAD_ERROR = "DIALOG_TAG_SKILL_GROUP_LOAD_ERROR"
    }

    // Read from the intent on first access and checked for null before the cast; an extra of
    // another Parcelable type fails the cast.
    val personId: PersonId by lazy {
        val personId = intent.getParcelableExtra<Parcelable>(RECEIVE_KEY_PERSON_ID)
        Preconditions.requireNonNullValue(personId)
        personId as PersonId
    }

    @Inject lateinit var adapter: EditingOtherSkillTagListAdapter
    @Inject lateinit var loadEditingOtherGalriLiaStateUseCase: InitializeEditingOtherGalriLiaUseCase
    @Inject lateinit var updateGalriLiaUseCase: GalriLiaListLoader
    @Inject lateinit var editingOtherGalriLiaGroupStatesStore: SkillTagStore
    @Inject lateinit var isEditedOtherSkillTagsStore: EditingFlagStore
    @Inject lateinit var changeSkillTagGroupStateUseCase: SkillTagGroupStateChangeUseCase
    @Inject lateinit var changeSelectSkillStateUseCase: SkillTagStateChangeUseCase
    @Inject lateinit var actionLogger: ActionLogSink

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_editing_other_skill_tag_list)

        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))
        setActionBarTitleRes(supportActionBar, true, R.string.add_skill_tags)

        val skillTagList = findViewById<ExpandableListView>(R.id.skill_list)
        skillTagList.setAdapter(adapter)
        // Adds the adapter to this activity's DisposableContainer alongside the subscriptions
        // below.
        addChild(adapter)

        // Starts the load only on a fresh launch, so an activity recreated with saved state does
        // not issue it again.
        if(savedInstanceState == null) {
            loadEditingOtherGalriLiaStateUseCase.subscribe(personId)
        }

        // Error events pass through toLiveData bound to this activity, and each one opens the load
        // error dialog.
        toLiveData(this, loadEditingOtherGalriLiaStateUseCase.toStateSource().errorEvents().toObservable())
            .subscribe { showSkillGroupLoadErrorDialog() }
            .autoDispose()

        // Only terminal events get past the filter; ExecutedEvent and CanceledEvent still appear
        // in the when as no-ops.
        updateGalriLiaUseCase.toStateSource()
            .filter { it.isTerminal() }
            .subscribe {
                when (it) {
                    is UseCaseEvent.SuccessEvent<*> -> {
                        val message = getString(R.string.skill_updated_tag_toast_message)
                        // Posting to the main looper shows the toast on the UI thread whatever
                        // thread delivers the event; the activity finishes right after posting.
                        Handler(Looper.getMainLooper()).post(ShowToastRunnable(this, message, Toast.LENGTH_SHORT))

                        finish()
                    }
                    is UseCaseEvent.ErrorEvent -> {
                        val message = getString(R.string.contact_tag_edit_toast_fail_attach_tag)
                        Handler(Looper.getMainLooper()).post(ShowToastRunnable(this, message, Toast.LENGTH_SHORT))
                    }
                    is UseCaseEvent.ExecutedEvent -> Unit
                    is UseCaseEvent.CanceledEvent -> Unit
                }
            }
            .autoDispose()

        // Every change of the edited flag rebuilds the menu so onPrepareOptionsMenu reads the new
        // value.
        isEditedOtherSkillTagsStore.observe()
            .subscribe { invalidateOptionsMenu() }
            .autoDispose()

        // Applies the first known expand/collapse state to each group of the list.
        editingOtherGalriLiaGroupStatesStore.observe()
            .firstOrError()
            .subscribe { states: List<SectionExpandState> ->
                states.forEachIndexed { index, state ->
                    when(state) {
                        // The list index is used as the group position; for states [EXPANDED,
                        // CLOSED], group 0 is expanded unless it already is, and group 1 is
                        // collapsed only if it is open. Because of firstOrError, later emissions
                        // are not applied here.
                        SectionExpandState.EXPANDED -> if(!skillTagList.isGroupExpanded(index)) skillTagList.expandGroup(index)
                        SectionExpandState.CLOSED -> if(skillTagList.isGroupExpanded(index)) skillTagList.collapseGroup(index)
                    }
                }
            }
            .autoDispose()
    }

    override fun changeSelectStatus(
        skillTagId: SkillTagID,
        status: EditingSkillTagItem.SelectStatus
    ) {
        // The adapter's select status is converted with toEditingGalriLiaState before it reaches
        // the use case.
        changeSelectSkillStateUseCase.subscribe(skillTagId, status.toEditingGalriLiaState())
    }

    override fun changeGroupState(
        skillTagGroupID: SkillTagGroupID,
        state: SectionExpandState
    ) {
        changeSkillTagGroupStateUseCase.subscribe(skillTagGroupID, state)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_edit_skill_tagging_done, menu)
        return super.onCreateOptionsMenu(menu)
    }

    // With a non-null menu, the done item is enabled only while the edited flag is true; a null
    // menu falls back to super.
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean =
        menu?.let {
            it.findItem(R.id.menu_done)?.isEnabled = isEditedOtherSkillTagsStore.value
            true
        } ?: super.onPrepareOptionsMenu(menu)

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                // Leaving by the home button logs its index and discards the session without
                // saving.
                actionLogger.logIndex(999020054)
                finish()
                true
            }
            R.id.menu_done -> {
                actionLogger.logIndex(999020053)
                // The outcome comes back through the terminal-event subscription in onCreate,
                // which finishes on success and only shows a toast on error.
                updateGalriLiaUseCase.subscribe(personId)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun onDestroy() {
        // Releases every subscription registered with autoDispose, together with the adapter added
        // as a child.
        super.onDestroy()
        dispose()
    }

    private fun showSkillGroupLoadErrorDialog() {
        AlertDialogFragment.Builder().apply {
            titleId = R.string.common_connection_error_title
            messageId = R.string.v8_toast_error_server_error_string
            positiveTextId = R.string.common_action_ok
        }.build().also {
            // The dialog is shown under this tag so the dialog callbacks below can recognise it.
            it.show(supportFragmentManager, DIALOG_TAG_SKILL_GROUP_LOAD_ERROR)
        }
    }

    // Dismissing the load error dialog closes the screen; other tags are ignored.
    override fun onDialogCancelled(tag: String?, extra: Bundle?) {
        when(tag) {
            DIALOG_TAG_SKILL_GROUP_LOAD_ERROR -> finish()
            else -> {}
        }
    }

    // Any button on the load error dialog also closes the screen, since the list cannot be edited
    // without loaded data.
    override fun onDialogClicked(tag: String?, extra: Bundle?, which: Int, isCheckAllChecked: Boolean) {
        when(tag) {
            DIALOG_TAG_SKILL_GROUP_LOAD_ERROR -> finish()
            else -> {}
        }
    }
}
