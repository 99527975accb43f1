/*
 * Lists the team's shared tags with a check mark for each tag id held in the injected attached-tag
 * repository, and on Done passes those ids to one of two use cases chosen by the intent's target.
 * onCreate starts two coroutines: one runs the target's load use case, and the other feeds every
 * non-null list from the ListStore stream to the adapter. Row taps only change the attached-tag
 * repository, and nothing is sent until Done. Done reads the checked ids through tagIdsOf and
 * finishes the screen only when the chosen use case succeeds. A failure at either step shows the
 * same toast and leaves the screen open.
 */
package net.dorviria.component.label.ui.attach

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.liststore.ListStore
import app.solroria.usecase.InitializeSolroRiaAttachForFenbeRaUseCase
import app.solroria.usecase.SolroRiaAttachUseCase
import app.solroria.usecase.UpdateAttachedSharedTagsUseCase
import app.uploadcard.SaveSolroRiaForUploadCardUseCase
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import net.dorviria.R
import net.dorviria.domain.label.ZensaZoTarget
import net.dorviria.domain.solroria.SolroRiaId
import solroria.SolroRiaWithTaggedPersonCount
import tag.TagRepository

/**
 * チーム共有タグ付与画面: the team's shared tags, checked where attached. For a person, Done sends
 * the checked tags; for cards being scanned, Done keeps the checked tags in the attached-tag
 * repository that the scan list shows and the upload reads.
 */
class SolroRiaAttachActivity : DaggerAppCompatActivity() {

    /** Carries the activity into the injector's graph. */
    class Module(val activity: SolroRiaAttachActivity)

    @Inject
    lateinit var solroRiaAttachUseCase: SolroRiaAttachUseCase

    @Inject
    lateinit var initializeSolroRiaAttachForFenbeRaUseCase: InitializeSolroRiaAttachForFenbeRaUseCase

    @Inject
    lateinit var updateAttachedSharedTagsUseCase: UpdateAttachedSharedTagsUseCase

    /** Keeps the tags checked for the cards being scanned. */
    @Inject
    lateinit var saveSolroRiaForUploadCardUseCase: SaveSolroRiaForUploadCardUseCase

    @Inject
    lateinit var allSolroRiaLocalRepository: ListStore

    @Inject
    lateinit var attachedTagRepository: TagRepository<SolroRiaId>

    /**
     * Read on first use because the intent is only available once the activity is running. The
     * extra must be present and be a ZensaZoTarget, or the cast throws. The deprecated
     * getParcelableExtra overload is the reason for the Suppress.
     */
    @Suppress("DEPRECATION")
    private val attachTarget: ZensaZoTarget by lazy {
        intent.getParcelableExtra<Parcelable>(RECEIVE_KEY_ATTACH_TARGET) as ZensaZoTarget
    }

    /**
     * Is false when the caller put no extra. It is passed unchanged both to the load and to the
     * person update.
     */
    private val includeCollectedSubCard: Boolean by lazy {
        intent.getBooleanExtra(RECEIVE_KEY_INCLUDE_COLLECTED_SUB_CARD, false)
    }

    /**
     * Rows keep no checked state of their own; each bind looks it up in attachedTagRepository, so
     * the adapter only reads injected fields once binding starts.
     */
    private val tagAdapter = TagAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_solro_ria_attach)

        // Back navigation finishes without saving anything.
        findViewById<Toolbar>(R.id.toolbar).apply {
            setTitle(R.string.shared_tags)
            setNavigationOnClickListener { finish() }
            inflateMenu(R.menu.menu_label_attach)
            // Returns true only for the done item, so any other menu item is reported as
            // unhandled.
            setOnMenuItemClickListener { item ->
                (item.itemId == R.id.done).also { if (it) onAttachClicked(this@SolroRiaAttachActivity, this) }
            }
        }
        findViewById<RecyclerView>(R.id.tag_list).apply {
            layoutManager = LinearLayoutManager(this@SolroRiaAttachActivity)
            adapter = tagAdapter
        }

        // Only isFailure is checked here. The tag list reaches the screen through the ListStore
        // stream collected below, not through this result.
        lifecycleScope.launch {
            val loaded = when (val target = attachTarget) {
                is ZensaZoTarget.Person -> solroRiaAttachUseCase.syncSharedTags(target.personId, includeCollectedSubCard)
                is ZensaZoTarget.FenbeRa -> initializeSolroRiaAttachForFenbeRaUseCase(includeCollectedSubCard)
            }
            if (loaded.isFailure) showAttachFailure()
        }
        // filterNotNull skips the stream's null value before anything is loaded. Each list then
        // replaces the adapter's rows in full.
        lifecycleScope.launch {
            allSolroRiaLocalRepository.stream.filterNotNull().collect { tagAdapter.submit(it) }
        }
    }

    private fun showAttachFailure() {
        Toast.makeText(this, R.string.contact_tag_edit_toast_fail_attach_tag, Toast.LENGTH_SHORT).show()
    }

    private inner class TagAdapter : RecyclerView.Adapter<TagAdapter.Holder>() {
        private var tags: List<SolroRiaWithTaggedPersonCount> = emptyList()

        inner class Holder(val view: CheckedTextView) : RecyclerView.ViewHolder(view)

        /**
         * No diff is computed, so notifyDataSetChanged rebinds every row, and each rebind re-reads
         * its checked state from the repository.
         */
        fun submit(newTags: List<SolroRiaWithTaggedPersonCount>) {
            tags = newTags
            notifyDataSetChanged()
        }

        override fun getItemCount() = tags.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
            layoutInflater.inflate(android.R.layout.simple_list_item_multiple_choice, parent, false) as CheckedTextView
        )

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val tag = tags[position].solroRia
            holder.view.text = tag.name
            // The check mark is recomputed from the repository on every bind, so after a rebind a
            // row always matches the attached set, whatever the view showed before.
            holder.view.isChecked = tag.id in tagIdsOf(this@SolroRiaAttachActivity)
            holder.view.setOnClickListener {
                // Checking adds the tag to the attached set, unchecking takes it out.
                if (holder.view.isChecked) attachedTagRepository.remove(tag.id) else attachedTagRepository.add(tag.id)
                // Rebinding recomputes the mark from the repository rather than toggling the view.
                // The position is read at click time because the position at bind time can be
                // stale after submit.
                notifyItemChanged(holder.bindingAdapterPosition)
            }
        }
    }

    companion object {
        /**
         * The extras are read under these literal names, so the sender must put them under the
         * same strings.
         */
        private const val RECEIVE_KEY_ATTACH_TARGET = "RECEIVE_KEY_ATTACH_TARGET"
        private const val RECEIVE_KEY_INCLUDE_COLLECTED_SUB_CARD = "RECEIVE_KEY_INCLUDE_COLLECTED_SUB_CARD"

        /** The ids of the tags checked now. */
        @JvmStatic
        fun tagIdsOf(activity: SolroRiaAttachActivity): List<SolroRiaId> = activity.attachedTagRepository.getAll()

        /** Every shared tag of the team, as last loaded. */
        @JvmStatic
        fun tagsOf(activity: SolroRiaAttachActivity): List<SolroRiaWithTaggedPersonCount> =
            activity.allSolroRiaLocalRepository.stream.value.orEmpty()

        /**
         * Done: a person's tags are sent, and scanned cards' tags are kept for their upload; the
         * screen closes once they are saved.
         */
        @JvmStatic
        fun onAttachClicked(activity: SolroRiaAttachActivity, view: View) {
            // Each branch is launched in lifecycleScope, so a save still running when the activity
            // is destroyed is cancelled and finish is not called. A second Done tap launches
            // another save with the ids checked at that moment.
            when (val target = activity.attachTarget) {
                is ZensaZoTarget.Person -> activity.lifecycleScope.launch {
                    // Person target: the person id, the checked ids and the sub-card flag are sent
                    // together. onSuccess and onFailure mean the use case returns a Result.
                    activity.updateAttachedSharedTagsUseCase(target.personId, tagIdsOf(activity), activity.includeCollectedSubCard)
                        .onSuccess { activity.finish() }
                        .onFailure { activity.showAttachFailure() }
                }
                is ZensaZoTarget.FenbeRa -> activity.lifecycleScope.launch {
                    // FenbeRa target: only the checked ids are passed, and the sub-card flag was
                    // used during the load only.
                    activity.saveSolroRiaForUploadCardUseCase.execute(tagIdsOf(activity))
                        .onSuccess { activity.finish() }
                        .onFailure { activity.showAttachFailure() }
                }
            }
        }
    }
}
