/*
 * Lets the user rename a label that arrives in the launching Intent. onCreate opens the keyboard
 * and binds the injected UpdateLabelPresenter's binder to the content view, passing the label's
 * current name only on a fresh launch. It then subscribes to the presenter's use-case events
 * filtered by UpdateLabelEventFilter, handing each to UpdateLabelEventConsumer, and ties that
 * subscription to the presenter's disposables. The done menu item is enabled only while the binder
 * has text. Pressing it either shows an error dialog for a name the validator rejects or submits a
 * UserDefined label with the original id and the new name.
 */
package net.dorviria.component.label.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.WindowManager
import dagger.android.support.DaggerAppCompatActivity
import disposable.toLiveData
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import javax.inject.Inject
import app.createpost.click.UpdateLabelEventConsumer
import app.createpost.click.UpdateLabelEventFilter
import app.createpost.click.UpdateLabelPresenter
import lazyinit.LazyFactory
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.domain.label.Label
import option.NoneOption
import option.SomeOption
import precondition.Checks
import io.reactivex.rxjava3.internal.functions.Functions
import app.cardimage.AppUiUtils
import usecase.ProgressType
import app.cardimage.getQuantityText

class LabelEditActivity : DaggerAppCompatActivity(), DisposableContainer by DisposableGroup() {

    companion object {
        /**
         * This key is used both when writing the extra in newIntent and when reading it in
         * readLabelExtra, so the two must stay the same.
         */
        private const val RECEIVE_KEY_LABEL = "RECEIVE_KEY_LABEL"

        /**
         * Callers should start the screen through this intent. Without the extra, readLabelExtra
         * fails the first time label is read.
         */
        fun newIntent(
            context: Context,
            label: Label
        ): Intent = Intent(context, LabelEditActivity::class.java).apply { putExtra(RECEIVE_KEY_LABEL, label) }
    }

    /**
     * The extra is read on first access to label. That happens in onCreate only when
     * savedInstanceState is null, otherwise on the first press of done.
     */
    private val labelDelegate = LazyFactory.create { readLabelExtra() }

    private val label: Label
        get() = labelDelegate.value

    @Inject
    lateinit var viewBinder: UpdateLabelPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // SOFT_INPUT_STATE_VISIBLE asks for the keyboard to be shown when the window gains focus,
        // so the user can type at once.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        setContentView(R.layout.activity_label_edit)
        setSupportActionBar(findViewById(R.id.tool_bar))
        AppUiUtils.setActionBarTitleRes(supportActionBar, true, R.string.tag_icon_menu_name_change_titlebar_title)

        // The label's name is pre-filled only on the first launch, not when the activity is restored.
        val getFirstLaunchedValue = {
            if (savedInstanceState == null) label.name
            else null
        }
        val firstLaunchedValue = getFirstLaunchedValue()
        // For example, a fresh launch with a label named "Work" passes SomeOption("Work"). A
        // restored activity passes NoneOption.
        val name = if (firstLaunchedValue != null) SomeOption(firstLaunchedValue) else NoneOption

        viewBinder.binder.bind(findViewById(android.R.id.content), name)

        val labelUpdates = viewBinder.useCaseDispatcher.events()
            .filter(UpdateLabelEventFilter())
            .toObservable()
        // Functions.ON_ERROR_MISSING sends any stream error to RxJava's global error handler as
        // OnErrorNotImplementedException instead of handling it here.
        val subscription = toLiveData(viewBinder.activity, labelUpdates)
            .subscribe(
                UpdateLabelEventConsumer(viewBinder),
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION
            )
        // The subscription is registered with viewBinder.disposables, not with this activity's own
        // DisposableGroup.
        with(viewBinder.disposables) { subscription.autoDispose() }

        // This registers viewBinder with the container that dispose() acts on in onDestroy.
        addChild(viewBinder)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_label_edit, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The done item's enabled state is refreshed only when the menu is prepared again. If menu is
     * null, the call falls through to the superclass.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        return menu?.let {
            it.findItem(R.id.done).isEnabled = viewBinder.binder.hasText
            true
        } ?: super.onPrepareOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    /**
     * Home and done are consumed and return true. Any other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        viewBinder.run {
            when (item.itemId) {
                android.R.id.home -> activity.finish()
                R.id.done -> {
                    val name = binder.currentName
                    // A rejected name opens a non-cancelable dialog. Its message is the plural
                    // string chosen with quantity 50, and the dialog is shown under an empty tag.
                    // An accepted name is sent to updateLabelUseCase with ProgressType.DELAYED.
                    if (!validator.isValidName(name)) {
                        val builder = AlertDialogFragment.Builder()
                        builder.titleId = R.string.common_connection_error_title
                        builder.message = activity.getQuantityText(
                            R.plurals.contact_dialog_message_label_error_over_length_string,
                            50
                        )
                        builder.positiveTextId = R.string.common_action_ok
                        builder.cancelable = false
                        builder.build().show(
                            activity.supportFragmentManager,
                            ""
                        )
                    } else updateLabelUseCase.subscribe(
                        net.dorviria.domain.label.Label.UserDefined(
                            label.id,
                            name.toString()
                        ),
                        ProgressType.DELAYED
                    )
                }
                else -> return super.onOptionsItemSelected(item)
            }
        }
        return true
    }

    /**
     * If the extra is present but not a Label, the cast throws ClassCastException.
     */
    private fun readLabelExtra(): Label {
        val parcelableExtra = intent.getParcelableExtra<Parcelable>(RECEIVE_KEY_LABEL)
        Checks.checkNotNull(parcelableExtra)
        return parcelableExtra as Label
    }
}
