/*
 * Screen where the user chooses labels to attach to a target taken from the launching intent.
 * Injected use cases and stores do the work: the two adapters show attached and candidate labels,
 * and the filter text store controls the clear button's visibility. The attach use case's state
 * stream finishes the screen on success and shows a toast on failure. The done menu item logs an
 * index picked by target kind and then starts the attach. Adapter callbacks go to the filter,
 * attach and detach use cases, and saved state keeps the attached ids and the filter text.
 */
package net.dorviria.component.label.ui.attach

import app.actionlog.ActionLogSink
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import dagger.android.support.DaggerAppCompatActivity
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import javax.inject.Inject
import app.label.ui.TagIdListSource
import app.label.ui.TitleSource
import app.label2.LabelAttacher
import app.label2.LabelAttachmentLoader
import app.label2.TagListUseCase
import app.label2.TagLoader
import app.label2.TagStreamLoader
import app.label2.TextSearchUseCase
import net.dorviria.R
import net.dorviria.component.label.ui.LabelCreateActivity
import net.dorviria.domain.label.ZensaZoTarget
import net.dorviria.domain.label.LabelId
import app.util4.Preconditions
import app.card3.ScanMode
import app.cardimage.AppUiUtils
import app.cardimage.ShowToastRunnable
import util.filterFailure
import util.isSuccess
import util.toStateSource
import io.reactivex.rxjava3.internal.functions.Functions

class ZensaZoActivity : DaggerAppCompatActivity(), DisposableContainer by DisposableGroup(),
    CandidateLabelListAdapter.CandidateLabelActions<LabelId>,
    AttachedLabelListAdapter.LabelActions<LabelId> {

    @set:Inject
    lateinit var actionLogger: ActionLogSink

    @set:Inject
    lateinit var updateLabelFilterTextUseCase: TextSearchUseCase

    @set:Inject
    lateinit var labelFilterTextStore: TitleSource

    @set:Inject
    internal lateinit var initializeEditingLabelUseCase: LabelAttachmentLoader

    @set:Inject
    lateinit var updateEditingLabelUseCase: TagListUseCase<LabelId>

    @set:Inject
    lateinit var attachedLabelStore: TagIdListSource<LabelId>

    @set:Inject
    internal lateinit var attachLabelUseCase: TagLoader<LabelId>

    @set:Inject
    internal lateinit var detachLabelUseCase: TagStreamLoader<LabelId>

    @set:Inject
    lateinit var candidateLabelListAdapter: CandidateLabelListAdapter<LabelId>

    @set:Inject
    lateinit var attachedLabelListAdapter: AttachedLabelListAdapter<LabelId>

    @set:Inject
    internal lateinit var updateAttachedLabelUseCase: LabelAttacher

    /**
     * Read on first access, which is the initialize call in onCreate, so the intent must carry
     * this extra; the cast fails if the extra is a different Parcelable type.
     */
    private val attachTarget: ZensaZoTarget by lazy {
        val target = intent.getParcelableExtra<Parcelable>(RECEIVE_KEY_ATTACH_TARGET)
        Preconditions.requireNonNullValue(target)
        target as ZensaZoTarget
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_label_attach)

        // ActionBar
        val toolbar: Toolbar = findViewById(R.id.tool_bar)
        setSupportActionBar(toolbar)
        AppUiUtils.setActionBarTitleRes(
            supportActionBar,
            true,
            R.string.add_my_tag
        )

        // UseCase
        initializeEditingLabelUseCase.subscribe(attachTarget)

        // AttachedLabelList
        val attachedLabelList: RecyclerView = findViewById(R.id.attached_label_list)
        attachedLabelList.adapter = attachedLabelListAdapter
        // Gives the adapter to the delegated DisposableGroup, so dispose() in onDestroy reaches it
        // as well.
        addChild(attachedLabelListAdapter)

        // CandidateLabelList
        val candidateLabelList: RecyclerView = findViewById(R.id.candidate_label_list)
        candidateLabelList.adapter = candidateLabelListAdapter
        addChild(candidateLabelListAdapter)

        // Clear Button
        val clearButton: ImageView = findViewById(R.id.clear_button)
        clearButton.setOnClickListener {
            // Empties the filter text; the store observer below then hides this button.
            updateLabelFilterTextUseCase.subscribe("")
        }

        // Attach
        val adapterCloseEvents = updateAttachedLabelUseCase.toStateSource()
        // Only success states pass, and each one closes the screen.
        val eventsToClose = adapterCloseEvents.filter { event ->
            event.isSuccess()
        }
        // autoDispose adds the subscription to the group that is released in onDestroy.
        eventsToClose.subscribe({ finish() }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION).autoDispose()
        // toStateSource is called again here, giving a second stream that keeps only failures.
        val attachFailEvent = updateAttachedLabelUseCase.toStateSource().filterFailure()
        attachFailEvent.subscribe(
            {
                val text = getString(R.string.contact_tag_edit_toast_fail_attach_tag)
                // The toast is posted to the main looper, so it shows even when the failure
                // arrives on another thread.
                Handler(Looper.getMainLooper()).post(ShowToastRunnable(this, text, Toast.LENGTH_SHORT))
            },
            Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION
        ).autoDispose()

        // SearchBox
        val searchTextChanged = labelFilterTextStore.observe()
        searchTextChanged.subscribe({ text: String ->
            val clearButton: ImageView = findViewById(R.id.clear_button)
            // Empty text hides the button and any other text shows it, e.g. "a" makes it visible.
            clearButton.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION).autoDispose()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        // Runs after onCreate, so the restored ids replace whatever the initialize call loaded; a
        // missing key yields null and skips the update, and each element is cast to LabelId.
        savedInstanceState.getParcelableArray(SAVE_KEY_LABELS)
            ?.toList()
            ?.map { it as LabelId }
            ?.let { updateEditingLabelUseCase.subscribe(it) }
        // A saved filter text is pushed back through the use case, so the store and its observers
        // see it again.
        savedInstanceState.getString(SAVE_KEY_FILTER_TEXT)
            ?.let { updateLabelFilterTextUseCase.subscribe(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Stored under the key read back in onRestoreInstanceState, as an array because Bundle
        // holds Parcelable arrays, not lists.
        outState.putParcelableArray(SAVE_KEY_LABELS, attachedLabelStore.value.toTypedArray())
        outState.putString(SAVE_KEY_FILTER_TEXT, labelFilterTextStore.value)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_label_attach, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every autoDisposed subscription and each child adapter.
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            R.id.done -> {
                // The logged index depends on the target: one value for Person, and for FenbeRa
                // one per scan mode.
                when (attachTarget) {
                    is ZensaZoTarget.Person -> {
                        actionLogger.logIndex(999020023)
                    }
                    is ZensaZoTarget.FenbeRa -> {
                        // attachTarget is a delegated property, so Kotlin cannot smart-cast it and
                        // the explicit cast is needed.
                        when ((attachTarget as ZensaZoTarget.FenbeRa).cardScanType) {
                            ScanMode.QUICK -> actionLogger.logIndex(999011001)
                            ScanMode.SEQUENTIAL -> actionLogger.logIndex(999012001)
                        }
                    }
                }
                // The outcome comes back through the streams subscribed in onCreate: success
                // finishes the screen, failure shows a toast.
                updateAttachedLabelUseCase.subscribe(attachTarget)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun changeFilterText(text: String) {
        updateLabelFilterTextUseCase.subscribe(text)
    }

    override fun createNewLabel() {
        // The current filter text becomes the initial name on the create screen, so an empty
        // filter passes an empty name.
        val filterText = labelFilterTextStore.value
        val intent = Intent(this, LabelCreateActivity::class.java)
        // The extra key is a string literal rather than a companion constant.
        intent.putExtra("RECEIVE_KEY_INIT_LABEL_NAME", filterText)
        startActivityForResult(intent, REQUEST_CODE_CREATE_LABEL)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result with data for this request code is handled; a cancel or missing
        // data leaves the selection unchanged.
        if (requestCode == REQUEST_CODE_CREATE_LABEL && resultCode == Activity.RESULT_OK && data != null) {
            // フィルタはクリア
            updateLabelFilterTextUseCase.subscribe("")

            // 登録したタグをアタッチ
            val createdLabelId = data.getParcelableExtra<Parcelable>("RESULT_KEY_CREATED_LABEL_ID")
            // The created id must be present before the cast to LabelId.
            Preconditions.requireNonNullValue(createdLabelId)
            val labelId = createdLabelId as LabelId
            // The newly created label is attached right away, through the same use case as a tap
            // on a candidate.
            attachLabelUseCase.subscribe(labelId)

        }
    }

    override fun attachLabel(tagId: LabelId) {
        // Called by an adapter when the user picks a label.
        attachLabelUseCase.subscribe(tagId)
    }

    override fun detachLabel(tagId: LabelId) {
        // Called by the attached-label adapter to remove a label from the current selection.
        detachLabelUseCase.subscribe(tagId)
    }

    companion object {
        private const val RECEIVE_KEY_ATTACH_TARGET: String = "RECEIVE_KEY_ATTACH_TARGET"
        private const val SAVE_KEY_FILTER_TEXT: String = "SAVE_KEY_FILTER_TEXT"
        private const val SAVE_KEY_LABELS: String = "SAVE_KEY_LABELS"
        /**
         * Matched in onActivityResult to recognize the result of the create screen.
         */
        private const val REQUEST_CODE_CREATE_LABEL: Int = 10

    }
}
