/*
 * Shows a one-step tutorial overlay built around the rectangle carried by a TutorialInfo. The
 * caller creates it through newInstance, which stores that TutorialInfo in the arguments, and
 * onCreateView reads it back. onCreateView then builds a circle path from the rectangle, inflates
 * the step's layout into a ClipPathLayout made with that path, and sets the arrow's margins from
 * the same rectangle. Tapping OK passes the TutorialInfo to a Listener and removes the fragment;
 * pausing also removes it.
 */
package net.dorviria.component.main.ui.main.tutorial

import android.graphics.Path
import android.graphics.RectF
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import ui.image.ClipPathLayout
import net.dorviria.R
import app.util4.DimensionUtils
import app.util4.Preconditions

class EightTutorialFragment : Fragment() {

    interface Listener {
        fun openNext(tutorialInfo: TutorialInfo)
    }

    companion object {
        const val TAG = "EIGHT_TUTORIAL_FRAGMENT_TAG"
        private const val RECEIVE_KEY_TUTORIAL_TYPE = "RECEIVE_KEY_TUTORIAL_TYPE"

        fun newInstance(tutorialInfo: TutorialInfo): EightTutorialFragment {
            return EightTutorialFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(RECEIVE_KEY_TUTORIAL_TYPE, tutorialInfo)
                }
            }
        }
    }

    internal fun finish() {
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // newInstance is the only shown code that puts this key, so other ways of creating the
        // fragment leave the value null.
        val parcelable = requireArguments().getParcelable<Parcelable>(RECEIVE_KEY_TUTORIAL_TYPE)
        Preconditions.checkNotNull(parcelable)
        val tutorialInfo = parcelable as TutorialInfo
        val windowRect = tutorialInfo.windowRect
        val rectF = RectF(windowRect)

        val circle = Path().also {
            val center = rectF.centerX() to rectF.centerY()
            // Half the rectangle's height, so width plays no part: top 100 and bottom 180 give a
            // radius of 40 around the centre.
            val radius = (rectF.bottom - rectF.top) / 2
            it.addCircle(
                center.component1(),
                center.component2(),
                radius,
                Path.Direction.CW
            )
        }

        val container = ClipPathLayout(requireContext(), circle)

        // With a non-null root, inflate attaches the layout to the container and returns the
        // container, so root is the ClipPathLayout and later lookups search inside it.
        val root = inflater.inflate(tutorialInfo.layoutId, container)

        root.findViewById<ImageView>(R.id.arrow).apply {
            val params = layoutParams as ConstraintLayout.LayoutParams

            // Start margin is the circle's centre x minus arrowOffset in dp: centre 200px with
            // 16dp at density 2 gives 168px.
            val start = rectF.centerX().toInt() - DimensionUtils.dpToPx(requireContext(), tutorialInfo.arrowOffset)
            // Bottom margin is the rectangle's height plus 4dp, not its screen position.
            val top = (rectF.bottom - rectF.top) + DimensionUtils.dipToPx(requireContext(), 4).toFloat()

            params.setMargins(
                start,
                0,
                0,
                top.toInt()
            )
            layoutParams = params
        }

        // consume taps on the overlay so they do not reach the views below
        root.setOnClickListener { }

        root.findViewById<View>(R.id.button_ok)
            .setOnClickListener {
                // The listener runs before removal; if none is found, OK only closes the overlay.
                getListener()?.openNext(tutorialInfo)
                finish()
            }

        return root
    }

    override fun onPause() {
        super.onPause()
        // Removing on pause means the overlay does not outlive the screen it was shown on.
        finish()
    }

    /**
     * Returns the first Listener among activity, parent fragment and target fragment, in that
     * order, or null.
     */
    internal fun getListener(): Listener? {
        var listener: Listener? = null
        if (activity is Listener) {
            listener = activity as Listener
        }
        if (listener == null && parentFragment is Listener) {
            listener = parentFragment as Listener
        }
        if (listener == null && targetFragment is Listener) {
            listener = targetFragment as Listener
        }
        return listener
    }
}
