/*
 * Hosts the company tag picker for a post draft and writes each tag toggle back into the shared
 * PostComposer state. onCreate sets the layout and toolbar, then registers the lazily built
 * presenter. The presenter creates an adapter that observes the same model, so each state change
 * made in select redraws the list. Every exit through finish reports RESULT_OK without data, so
 * callers read the outcome from the model, not from the intent.
 */
package net.dorviria.component.createPost.ui.selectCompanyTag

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.internal.StabilityInferred

import app.actionlog.ActionLogger
import app.cardimage.AppUiUtils
import app.companytag.CompanyTagCandidate
import app.feed.createpost.PostComposer
import app.feed.createpost.PostComposer.ComposeState.OgpPreview
import app.image4.EightImageLoader
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup

import dagger.android.support.DaggerAppCompatActivity

import intents.FeatureProvider

import javax.inject.Inject

import net.dorviria.R

@StabilityInferred(parameters = 0)
class SelectCompanyTagActivity : DaggerAppCompatActivity(),
    DisposableContainer by DisposableGroup(),
    SelectCompanyTagAdapter.SelectCompanyTagListener {

    @Inject lateinit var model: PostComposer
    @Inject lateinit var imageLoader: EightImageLoader
    @Inject lateinit var activityIntentResolver: FeatureProvider
    @Inject lateinit var actionLogger: ActionLogger

    /**
     * Built on first access, so it must not be touched before setContentView, because it looks up
     * android.R.id.content and the presenter finds the list inside it right away.
     */
    internal val presenter by lazy {
        SelectCompanyTagPresenter(
            findViewById(android.R.id.content),
            model,
            imageLoader,
            this
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_select_company_tag)

        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))
        // The presenter is first accessed here; registering it as a child lets dispose in
        // onDestroy reach the presenter and, through it, the adapter's subscription.
        addChild(presenter)

        AppUiUtils.setActionBarTitleRes(supportActionBar, true, R.string.feed_create_post_company_tag_title)
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun finish() {
        setResult(Activity.RESULT_OK, null)
        super.finish()
        // Logged after super.finish, so one done-select event is recorded for each exit through
        // finish, including the home arrow.
        actionLogger.logStringRes(R.string.action_log_activity_select_company_tag_done_select)
    }

    override fun select(candidate: CompanyTagCandidate, isSelected: Boolean) {
        if (isSelected) {
            actionLogger.logStringRes(R.string.action_log_activity_select_company_tag_select_tag)
        } else {
            actionLogger.logStringRes(R.string.action_log_activity_select_company_tag_deselect_tag)
        }
        // Fails with ClassCastException unless the current state is an OgpPreview.
        val current = model.composeState.value as OgpPreview
        val selectedCompanyTags = if (isSelected) {
            current.selectedCompanyTags + candidate
        } else {
            current.selectedCompanyTags - candidate
        }
        // Keeps the same subtype and ogpInfo and swaps only the tag collection; for example,
        // Detected with tags {A} plus a tap selecting B becomes Detected with {A, B}.
        val newState = when (current) {
            is OgpPreview.Shared -> OgpPreview.Shared(current.ogpInfo, selectedCompanyTags)
            is OgpPreview.Detected -> OgpPreview.Detected(current.ogpInfo, selectedCompanyTags)
        }
        model.updateState(newState)
    }

    override fun openHelp() {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(getString(R.string.url_about_company_tag))
            )
        )
    }
}
