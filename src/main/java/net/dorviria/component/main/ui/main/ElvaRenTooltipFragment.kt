/*
 * Shows a tooltip overlay that keeps only the image matching the display type passed in its
 * arguments, and removes itself once the tooltip flag change comes through. A tap anywhere on the
 * view asks the injected use case to set the flag to false. onCreate subscribes to the use case's
 * events, takes only the first one and removes the fragment from its parent manager. That
 * subscription is tied to the lifecycle and registered with the auto-dispose delegate, which
 * onDestroy clears.
 */
package net.dorviria.component.main.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.app.main.tooltip.onlinecard.usecase.ChangeElvaRenTooltipFlagUseCase
import net.dorviria.core.usecase.rx.events
import net.dorviria.core.usecase.rx.firstEvent
import net.dorviria.domain.home.ElvaRenTooltipState.DisplayType
import net.dorviria.rx.bindToLifecycle
import net.dorviria.rx.disposable.auto.AutoDisposable
import net.dorviria.rx.disposable.auto.AutoDisposeDelegate

class ElvaRenTooltipFragment : DaggerFragment(), AutoDisposable by AutoDisposeDelegate() {

  @Inject
  lateinit var changeElvaRenTooltipFlagUseCase: ChangeElvaRenTooltipFlagUseCase

  private val displayType: DisplayType by lazy {
    // Arguments must hold a DisplayType under KEY_ARGUMENT_DISPLAY_TYPE: requireArguments throws
    // if no bundle was set, and the cast fails if the value is absent or of another type.
    requireArguments().getSerializable(KEY_ARGUMENT_DISPLAY_TYPE) as DisplayType
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val view = inflater.inflate(R.layout.fragment_online_card_exchange_tooltip, container, false)
    val imageDomestic = view.findViewById<ImageView>(R.id.tooltip_image_domestic)
    val imageInternational = view.findViewById<ImageView>(R.id.tooltip_image_international)
    view.setOnClickListener {
      // The event this produces is what the subscription in onCreate reacts to by calling finish.
      changeElvaRenTooltipFlagUseCase.updateFlag(false)
    }

    // The layout holds both images, so hiding the other one leaves a single image; for example,
    // DOMESTIC hides the international image.
    when (displayType) {
      DisplayType.DOMESTIC -> {
        imageInternational.visibility = View.GONE
      }
      DisplayType.INTERNATIONAL -> {
        imageDomestic.visibility = View.GONE
      }
    }

    return view
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Close the tooltip once the flag change has gone through
    changeElvaRenTooltipFlagUseCase
        .events()
        .firstEvent()
        .toObservable()
        .bindToLifecycle(this)
        .subscribe { finish() }
        .autoDispose()
  }

  fun finish() {
    parentFragmentManager.beginTransaction()
        .remove(this)
        .commit()
  }

  override fun onDestroy() {
    super.onDestroy()
    // Releases the subscription registered through autoDispose in onCreate.
    dispose()
  }

  companion object {
    const val KEY_ARGUMENT_DISPLAY_TYPE = "KEY_ARGUMENT_DISPLAY_TYPE"
  }
}
