/*
 * Shows a list of skill tags from an injected adapter and routes a row tap to the tagged-person
 * screen for that tag, through openSkillTaggedDetail. The fragment passes the adapter to addChild
 * before its view exists, and ends the disposable group in onDestroy. Each onResume re-runs the
 * summary sync use case. A help button opens a web page whose URL comes from a string resource.
 */
package net.dorviria.component.label.ui.search

import actionlog.ActionLogger
import actionlog.toJson
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dagger.android.support.DaggerFragment
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import intents.FeatureProvider
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.domain.skill.SkillTag
import app.skilltag.GalriLiaSummarySyncUseCase

/**
 * Shows the skill tag list. Row taps come back through GalriLiaActions as
 * openSkillTaggedDetail.
 */
class SkillTagListFragment : DaggerFragment(), DisposableContainer by DisposableGroup(), GalriLiaItemAdapter.GalriLiaActions {

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var loadGalriLiaSummaryUseCase: GalriLiaSummarySyncUseCase

    @Inject
    lateinit var galriLiaItemAdapter: GalriLiaItemAdapter

    @Inject
    lateinit var activityIntentResolver: FeatureProvider

    /**
     * Adds the adapter with addChild during creation, so the dispose() call in onDestroy also
     * reaches it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addChild(galriLiaItemAdapter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_tab_skill_tag, container, false).also { view ->
            view.findViewById<View>(R.id.list).apply {
                // This cast throws ClassCastException if the view with id list is not a
                // RecyclerView; after it, adapter resolves to RecyclerView.adapter.
                this as RecyclerView
                // Qualified this reaches the fragment's injected adapter, because inside apply
                // this is the list view.
                adapter = this@SkillTagListFragment.galriLiaItemAdapter
            }

            view.findViewById<TextView>(R.id.help_button).setOnClickListener { openHelpPage() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy and ends the group's subscriptions, including those of the
        // child added in onCreate.
        dispose()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the sync starts again each time the fragment comes back to
        // the foreground, not only once.
        loadGalriLiaSummaryUseCase.subscribeWithDefaults()
    }

    override fun openSkillTaggedDetail(skillTag: SkillTag) {
        // Logs the tap with the tag's id written as JSON under the skill_tag_id key, before the
        // screen switch.
        actionLogger.logIndexed(
            999016004,
            mapOf(
                "skill_tag_id" to skillTag.id.value,
            )
                .toJson()
        )

        // requireContext throws IllegalStateException if the fragment is not attached when a tap
        // arrives.
        requireContext().let {
            startActivity(
                SkillTaggedPersonListActivity.createIntent(
                    it,
                    skillTag,
                    selectCollaboration = false,
                )
            )
        }
    }

    /**
     * Builds a web view intent for the help URL with no QR contents and enabled set to false, then
     * starts it at once.
     */
    private fun openHelpPage() {
        activityIntentResolver.qrFeature.createWebViewIntent(
            qrContents = null,
            url = getString(R.string.url_skill_tag_help),
            enabled = false,
        )
            .also(::startActivity)
    }
}
