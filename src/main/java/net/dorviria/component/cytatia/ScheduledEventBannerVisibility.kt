/*
 * Shows or hides the scheduled-event banner in the bound fragment layout according to the given
 * flag.
 */
package net.dorviria.component.cytatia

import androidx.core.view.isVisible
import net.dorviria.component.cytatia.databinding.FragmentCaldaTiaBinding

fun setScheduledEventBannerVisibility(
    binding: FragmentCaldaTiaBinding,
    show: Boolean
) {
    binding.scheduledEventBanner.isVisible = show
}
