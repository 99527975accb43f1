/*
 * Shows the people attached to one label. The Label and a people count arrive as intent extras and
 * form the toolbar title. The people list is a RecyclerViewEmptySupport that uses the presenter's
 * adapter and shows an empty text and image when there are no rows. The presenter's store stream
 * drives a ToolbarTitleUpdater, imported as LabelDetailUpdateConsumer, which gets the content view
 * and the label name. The add item opens LabellingPeopleSelectActivity for this label, and all
 * subscriptions are disposed in onDestroy through a DisposableGroup.
 */
package net.dorviria.component.label.ui

import actionlog.ActionLogger
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import dagger.android.support.DaggerAppCompatActivity
import intents.FeatureProvider
import javax.inject.Inject
import app.createpost.click.LabelDetailPresenter
import app.createpost.click.ToolbarTitleUpdater as LabelDetailUpdateConsumer
import net.dorviria.R
import net.dorviria.common.ui.views.RecyclerViewEmptySupport
import net.dorviria.domain.actionlog.ActionId
import net.dorviria.domain.label.Label
import net.dorviria.domain.label.LabelId
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import extensions.configureActionBarWithTitle
import uiutil.requireIntExtra
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.disposables.Disposable

class LabelDetailActivity : DaggerAppCompatActivity(), DisposableContainer {
    @Inject
    lateinit var binder: LabelDetailPresenter

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var intentResolver: FeatureProvider

    companion object {
        /**
         * Both keys are private and written only by newIntent, so the activity must be started
         * through it.
         */
        private const val RECEIVE_KEY_LABEL = "RECEIVE_KEY_LABEL"
        private const val RECEIVE_KEY_NUMBER_OF_LABELLED_PEOPLE = "RECEIVE_KEY_NUMBER_OF_LABELLED_PEOPLE"

        @JvmStatic
        fun newIntent(context: Context, label: Label, numberOfLabelledPeople: Int): Intent {
            return Intent(context, LabelDetailActivity::class.java).apply {
                putExtra(RECEIVE_KEY_LABEL, label)
                putExtra(RECEIVE_KEY_NUMBER_OF_LABELLED_PEOPLE, numberOfLabelledPeople)
            }
        }
    }

    private val label: Label by lazy {
        // Read on first access, which is in onCreate; if the extra is missing, the !! throws a
        // NullPointerException there.
        intent.getParcelableExtra<Label>(RECEIVE_KEY_LABEL)!!
    }
    internal val numberOfLabelledPeople: Int by lazy {
        intent.requireIntExtra(RECEIVE_KEY_NUMBER_OF_LABELLED_PEOPLE)
    }
    internal val labelId: LabelId by lazy { label.id }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_label_detail)
        setSupportActionBar(findViewById(R.id.tool_bar))
        // The title joins the name and count with no space: a label named Sales with 3 people
        // gives Sales(3).
        supportActionBar.configureActionBarWithTitle(true, "${label.name}($numberOfLabelledPeople)")

        val view = findViewById<View>(android.R.id.content)
        val labelName = label.name
        val people = view.findViewById<View>(R.id.people) as RecyclerViewEmptySupport
        people.adapter = binder.adapter
        people.setEmptyText(R.string.contact_tag_no_user)
        people.setEmptyImage(R.drawable.icon_my_page_empty)
        with(binder) {
            // Inside with(binder), autoDispose registers the subscription in the presenter's own
            // container, and addChild below links that container into this activity's group.
            store.observe()
                .subscribe(LabelDetailUpdateConsumer(view, labelName, this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
                .autoDispose()
        }
        addChild(binder)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_label_detail, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            // Unlike home, this branch does not return early: it starts the selection screen, then
            // the method returns the result of super.onOptionsItemSelected.
            R.id.add -> {
                actionLogger.log(ActionId(999018002))
                val flowFeature = intentResolver.flowFeature
                val id = label.id
                // The Intent is built from flowFeature.context, not from this activity. The
                // literal extra key must match the one the selection screen reads.
                val selectIntent = Intent(flowFeature.context, LabellingPeopleSelectActivity::class.java)
                selectIntent.putExtra("RECEIVE_KEY_LABEL_ID", id)
                startActivity(selectIntent)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Initialized at construction despite its position, so it exists before onCreate calls
     * addChild.
     */
    private val disposableGroup = DisposableGroup()

    override fun add(disposable: Disposable, key: String?) {
        disposableGroup.add(disposable, key)
    }

    override fun add(disposable: Disposable) {
        disposableGroup.add(disposable)
    }

    override fun addChild(child: DisposableContainer) {
        disposableGroup.addChild(child)
    }

    override fun Disposable.autoDispose() {
        with(disposableGroup) { autoDispose() }
    }

    override fun Disposable.autoDispose(key: String?) {
        with(disposableGroup) { autoDispose(key) }
    }

    override fun dispose(key: String?) {
        disposableGroup.dispose(key)
    }

    override fun dispose() {
        disposableGroup.dispose(null)
    }
}
