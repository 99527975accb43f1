/*
 * Screen for editing the user's skill tags in an expandable list and saving them. onCreate wires
 * the injected adapter, loads the editing state only on a fresh start, and subscribes to three
 * sources: save results, the edited flag, and the per-group expand states. Tag and group taps
 * arrive through the listener callbacks and are passed to use cases. The list view is expanded or
 * collapsed only from the group-state stream. The Done item's enabled state follows the edited
 * flag. Subscriptions are registered with autoDispose and released by dispose in onDestroy.
 */
package net.dorviria.component.myPage.ui.skill

import app.actionlog.ActionLogSink
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.widget.ExpandableListView
import android.widget.Toast
import app.cardimage.AppUiUtils
import app.cardimage.EventTypeUtils
import app.cardimage.ShowToastRunnable
import dagger.android.support.DaggerAppCompatActivity
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import javax.inject.Inject
import app.myskill.click.LoadAndInitializeEditingMyGalriLiaUseCase
import app.myskill.click.SaveMyGalriLiaUseCase
import net.dorviria.R
import net.dorviria.domain.skill.SkillTagGroupID
import net.dorviria.domain.skill.SkillTagID
import app.skilltag.SkillTagGroupStateChangeUseCase
import app.skilltag.SkillTagStateChangeUseCase
import tag.ui.CheckableTagBinder.SelectStatusListener
import app.tagging.EditingSkillTagItem
import app.tagging.ExpandedFlagStore
import app.tagging.SectionExpandState
import app.tagging.TaggedPersonTabStore
import usecase.UseCase.UseCaseEvent
import io.reactivex.rxjava3.internal.functions.Functions

class EditGalriLiaActivity :
    DaggerAppCompatActivity(),
    DisposableContainer by DisposableGroup(),
    SelectStatusListener,
    EditGalriLiaListAdapter.GroupStateListener {
    @Inject
    lateinit var loadEditingMyGalriLiaStateUseCase: LoadAndInitializeEditingMyGalriLiaUseCase

    @Inject
    lateinit var changeSelectSkillStateUseCase: SkillTagStateChangeUseCase

    @Inject
    lateinit var changeSkillTagGroupStateUseCase: SkillTagGroupStateChangeUseCase

    @Inject
    lateinit var updateMyGalriLiaUseCase: SaveMyGalriLiaUseCase

    /**
     * Despite its type name, this store is used here as the "edited" flag. Its value enables Done,
     * and each emission re-prepares the menu.
     */
    @Inject
    lateinit var isEditedMySkillTagsStore: ExpandedFlagStore

    /**
     * Emits one SectionExpandState per group, indexed by group position.
     */
    @Inject
    lateinit var editingMyGalriLiaGroupStatesStore: TaggedPersonTabStore

    @Inject
    lateinit var editGalriLiaListAdapter: EditGalriLiaListAdapter

    @Inject
    lateinit var actionLogger: ActionLogSink

    /**
     * Resolved lazily because the view exists only after setContentView. The lookup runs once and
     * its result is kept, so the view must not be read before that call.
     */
    private val expandableListView by lazy { findViewById<ExpandableListView>(R.id.skill_list) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected fields are first used below this call, so it must stay first.
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_edit_skills)

        setSupportActionBar(findViewById(R.id.tool_bar))
        AppUiUtils.setActionBarTitleRes(supportActionBar, true, R.string.add_skill_tags)

        expandableListView.setAdapter(editGalriLiaListAdapter)
        addChild(editGalriLiaListAdapter)

        // After recreation savedInstanceState is non-null. The load is skipped, and the stores'
        // current contents are shown again.
        if (savedInstanceState == null) {
            // 初回の初期化
            loadEditingMyGalriLiaStateUseCase.subscribe()
        }

        // スキルタグ更新結果の購読
        EventTypeUtils
            .toStateSource(updateMyGalriLiaUseCase)
            .filter { EventTypeUtils.isTypeBOrD(it) }
            .subscribe(
                { event ->
                    when (event) {
                        is UseCaseEvent.SuccessEvent<*> -> {
                            // Posting to the main looper puts the toast on the main thread,
                            // whichever thread delivers the event.
                            Handler(Looper.getMainLooper()).post(
                                ShowToastRunnable(this, getString(R.string.skill_updated_tag_toast_message), Toast.LENGTH_SHORT)
                            )
                            // Only success closes the screen. On an error the screen stays open,
                            // so Done can be pressed again.
                            finish()
                        }
                        is UseCaseEvent.ErrorEvent -> {
                            Handler(Looper.getMainLooper()).post(
                                ShowToastRunnable(this, getString(R.string.contact_tag_edit_toast_fail_attach_tag), Toast.LENGTH_SHORT)
                            )
                        }
                        is UseCaseEvent.CanceledEvent, is UseCaseEvent.ExecutedEvent -> {
                            // 何もしない
                        }
                    }
                },
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION,
            ).autoDispose()

        // 更新したかのフラグ監視
        isEditedMySkillTagsStore
            .observe()
            .subscribe({ invalidateOptionsMenu() }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .autoDispose()

        // 展開か閉じたかの状態監視
        val groupStatesObserver = io.reactivex.rxjava3.functions.Consumer<List<SectionExpandState>> { states ->
            states.forEachIndexed { index, state ->
                when (state) {
                    // Acts only where the list view differs from the emitted state, so unchanged
                    // re-emissions make no calls. For example, [EXPANDED, CLOSED] with both groups
                    // collapsed calls only expandGroup(0).
                    SectionExpandState.EXPANDED -> {
                        if (!expandableListView.isGroupExpanded(index)) {
                            expandableListView.expandGroup(index)
                        }
                    }
                    SectionExpandState.CLOSED -> {
                        if (expandableListView.isGroupExpanded(index)) {
                            expandableListView.collapseGroup(index)
                        }
                    }
                }
            }
        }
        // Each index in the emitted list is treated as the group position in the list view, so
        // both must keep the same order.
        // Tied to the activity so the subscription is disposed in onDestroy with the others.
        editingMyGalriLiaGroupStatesStore.observe().subscribe(groupStatesObserver).autoDispose()
    }

    /**
     * Create the menu for this activity.
     *
     * @param menu Options menu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Done's enabled state is set later, in onPrepareOptionsMenu.
        menuInflater.inflate(R.menu.menu_edit_done, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Activityのリソース破棄処理.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy and disposes everything registered with autoDispose in
        // onCreate.
        dispose()
    }

    /**
     * Handles actions on the menu, and invokes the appropriate method.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up navigation closes the screen without running the save use case.
            android.R.id.home -> {
                actionLogger.logIndex(999005104)
                finish()
            }
            // Starts the save. Its result reaches the subscription in onCreate, which finishes the
            // activity on success.
            R.id.menu_done -> {
                actionLogger.logIndex(999005103)
                updateMyGalriLiaUseCase.subscribeWithDefaults()
            }
            else -> return super.onOptionsItemSelected(item)
        }
        // Reports both handled items as consumed; any other item falls through to super.
        return true
    }

    /**
     * Enables the done item only when the skill tags have been edited.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.let {
            // Reads the flag at prepare time. invalidateOptionsMenu from the flag observer reruns
            // this method. If the item is missing, nothing changes.
            it.findItem(R.id.menu_done)?.apply { isEnabled = isEditedMySkillTagsStore.value }
            return true
        }
        // Reached only when menu is null.
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * スキル選択変更.
     *
     * @param skillTagId 対象スキルタグID
     * @param status 実施する選択変更
     */
    override fun changeSelectStatus(
        skillTagId: SkillTagID,
        status: EditingSkillTagItem.SelectStatus
    ) {
        // The binder's select status is converted with toEditingGalriLiaState before it reaches
        // the use case.
        changeSelectSkillStateUseCase.subscribe(skillTagId, status.toEditingGalriLiaState())
    }

    /**
     * スキルグループの開閉状態変更.
     *
     * @param skillTagGroupID 対象スキルグループID
     * @param state 実行する開閉状態変更
     */
    override fun changeGroupState(
        skillTagGroupID: SkillTagGroupID,
        state: SectionExpandState
    ) {
        // The list view is not changed here. It expands or collapses only when
        // editingMyGalriLiaGroupStatesStore emits to the observer set up in onCreate.
        changeSkillTagGroupStateUseCase.subscribe(skillTagGroupID, state)
    }

    companion object
}
