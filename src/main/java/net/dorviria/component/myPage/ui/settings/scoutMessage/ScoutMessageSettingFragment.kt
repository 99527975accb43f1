/*
 * Hosts the scout message setting screen. It inflates the layout, attaches an options view that
 * reads the injected state source, and acts as that view's listener. Choosing receive or reject
 * hands the matching value to the injected updater. The fragment watches the executor's event
 * stream for that updater's events and finishes the host activity on success or error. All
 * subscriptions, including the child view's, belong to the delegated disposable group and are
 * released in onDestroyView.
 */
package net.dorviria.component.myPage.ui.settings.scoutMessage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.android.support.DaggerFragment
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import javax.inject.Inject
import net.dorviria.R
import app.profile.ScoutMessageStateUpdater
import app.fenrabex.recommend.RecommendationResponse
import app.fenrabex.recommend.RecommendationResponse.RECEIVE
import app.fenrabex.recommend.RecommendationResponse.REJECT
import observable.store.StateSource
import usecase.ProgressType
import usecase.UseCase as UseCaseEvents
import usecase.UseCaseExecutor

class ScoutMessageSettingFragment :
    DaggerFragment(),
    DisposableContainer by DisposableGroup(),
    ScoutMessageOptionsView.ScoutMessageOptionsListener {

    /**
     * Dagger fills these fields, and onCreateView reads them, so injection must happen before the
     * view is created.
     */
    @Inject
    lateinit var receiveScoutMessageStateStore: StateSource<RecommendationResponse>
    @Inject
    lateinit var putScoutMessageOptionUseCase: ScoutMessageStateUpdater
    @Inject
    lateinit var useCaseDispatcher: UseCaseExecutor

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Opts into options menu callbacks, although no menu method is overridden here.
        setHasOptionsMenu(true)

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val layout = inflater.inflate(R.layout.fragment_scout_message_setting, container, false)

        // Passing this fragment as the listener routes item taps to receive and reject below.
        addChild(ScoutMessageOptionsView(layout, receiveScoutMessageStateStore, this))

        // Close the screen once the option update has either succeeded or failed
        useCaseDispatcher.events
                .filter { it.useCase == putScoutMessageOptionUseCase }
                .subscribe {
                    // Any event type other than success or error falls through to Unit, so the
                    // screen stays open until the update finishes one way or the other.
                    when (it) {
                        is UseCaseEvents.UseCaseEvent.SuccessEvent<*> -> activity?.finish()
                        is UseCaseEvents.UseCaseEvent.ErrorEvent -> activity?.finish()
                        else -> Unit
                    }
                }
                .autoDispose()

        return layout
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        // Disposing here drops the event subscription and the child view's subscription, so
        // nothing after the view is destroyed finishes the activity or updates the checks.
        dispose()
        super.onDestroyView()
    }

    override fun receive() {
        // Receive goes through subscribeWithDefaults with a delayed progress type, while reject
        // uses plain subscribe with only the value. Either way, closing the screen depends on the
        // executor emitting a success or error event for this updater.
        putScoutMessageOptionUseCase.subscribeWithDefaults(RECEIVE, ProgressType.DELAYED)
    }

    override fun reject() {
        putScoutMessageOptionUseCase.subscribe(REJECT)
    }
}
