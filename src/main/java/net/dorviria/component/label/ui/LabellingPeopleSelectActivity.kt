/*
 * Screen for choosing which people get a label: the label id arrives as a Parcelable extra, and
 * the injected presenter supplies the list adapter, selection store and attach use case, which the
 * activity wires together. A selection flag derived from the presenter's store toggles the Done
 * menu item through invalidateOptionsMenu and onPrepareOptionsMenu. Pressing Done sends the
 * selected person ids to the attach use case; its success event finishes the screen and its errors
 * show a server error dialog. The presenter is registered as a child of the activity's disposable
 * group, which is disposed in onDestroy.
 */
package net.dorviria.component.label.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem

import dagger.android.support.DaggerAppCompatActivity

import javax.inject.Inject

import app.createpost.click.FinishActivityConsumer
import app.createpost.click.LabellingPeoplePresenter
import app.createpost.click.SelectedPeopleCheck
import app.createpost.click.ServerErrorDialogConsumer

import net.dorviria.R
import net.dorviria.common.ui.views.RecyclerViewEmptySupport
import net.dorviria.domain.label.LabelId

import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import disposable.bindToLifecycle as bindToActivity

import usecase.ProgressType

import app.cardimage.AppUiUtils
import utils.filterError
import utils.filterSuccess
import utils.toStateSource

import app.util4.Preconditions


class LabellingPeopleSelectActivity : DaggerAppCompatActivity(), DisposableContainer by DisposableGroup() {

    companion object {
        @JvmStatic
        fun newIntent(context: Context, id: LabelId): Intent {
            return Intent(context, LabellingPeopleSelectActivity::class.java)
                    .putExtra(RECEIVE_KEY_LABEL_ID, id)

        }

        private const val RECEIVE_KEY_LABEL_ID = "RECEIVE_KEY_LABEL_ID"
    }

    @Inject lateinit var binder: LabellingPeoplePresenter

    /**
     * Read lazily from the launching intent, so a missing extra or a Parcelable of another type
     * fails on first access rather than at launch.
     */
    internal val labelId: LabelId by lazy {
        val parcelableExtra = intent.getParcelableExtra<Parcelable>(RECEIVE_KEY_LABEL_ID)
        Preconditions.checkNotNull(parcelableExtra)
        parcelableExtra as LabelId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_labelling_people_select)
        setSupportActionBar(findViewById(R.id.tool_bar))
        AppUiUtils.setActionBarTitleRes(supportActionBar, true, R.string.tag_icon_item_titlebar_add_title)
        findViewById<android.view.View>(android.R.id.content).apply {
            findViewById<RecyclerViewEmptySupport>(R.id.people).apply {
                adapter = binder.adapter
                setEmptyImage(R.drawable.icon_business_card_empty)
                setEmptyText(R.string.contact_tag_edit_no_tag)
            }
        }

        // Subscriptions are owned by the binder and released together with it
        with(binder) {
            // distinctUntilChanged rebuilds the menu only when the flag flips; selecting a second
            // person leaves it true and triggers nothing. hasChanges is set before
            // invalidateOptionsMenu because onPrepareOptionsMenu reads it.
            store.observe().map(SelectedPeopleCheck(this)).distinctUntilChanged()
                .subscribe { hasSelection ->
                    hasChanges = hasSelection
                    activity.invalidateOptionsMenu()
                }
                .autoDispose()

            // Only success events end the screen; other states from this source are ignored here.
            attachLabelToPersonUseCase.toStateSource()
                .ofType(usecase.UseCase.UseCaseEvent.SuccessEvent::class.java)
                .subscribe(FinishActivityConsumer(this))
                .autoDispose()

            // Errors are bound to the activity lifecycle before reaching the dialog consumer,
            // separately from the success stream above.
            val errors = attachLabelToPersonUseCase.toStateSource().filterError().toObservable()
            bindToActivity(activity, errors)
                .subscribe(ServerErrorDialogConsumer(this))
                .autoDispose()
        }

        addChild(binder)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes this activity's container, to which the presenter was added at the end of
        // onCreate.
        dispose()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_labelling_people_select, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Done stays disabled until the selection check reports a selection; with a null menu only the
     * super call runs.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.apply {
            findItem(R.id.done).isEnabled = binder.hasChanges
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up navigation closes the screen without attaching anything.
            android.R.id.home -> {
                binder.activity.finish()
                return true
            }
            R.id.done -> {
                binder.actionLogger.logIndex(999019001)
                // Collects the person id of each row whose isSelected is set, keeping the adapter
                // store's order.
                val selectedIds = binder.adapter.store.filter { it.isSelected }.map { it.personId }
                // Returns without finishing; the screen closes later, when the success
                // subscription from onCreate receives its event.
                binder.attachLabelToPersonUseCase.subscribeWithProgress(
                    binder.labelId, selectedIds,
                    ProgressType.DELAYED, false
                )
            }
        }
        return super.onOptionsItemSelected(item)
    }

}
