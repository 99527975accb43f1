/*
 * Supplies a ViewPager with one image page per URL in imageUrls. instantiateItem inflates a
 * slide-show page, starts a cropped image load with a company-image placeholder, adds the page to
 * the container and returns the page view as its key. isViewFromObject therefore just compares the
 * view with that key, and destroyItem detaches it.
 */
package net.dorviria.component.companyDetail.ui.hiring

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewpager.widget.PagerAdapter
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.image4.EightImageLoader
import net.dorviria.R
import app.cardimage.AppUiUtils

@StabilityInferred(parameters = 0)
class FenraBexImagePagerAdapter(
    val eightImageLoader: EightImageLoader
) : PagerAdapter(),
    DisposableContainer by DisposableGroup() {
    /**
     * getCount reads this list. After replacing it, notifyDataSetChanged must be called so the
     * pager picks up the new size.
     */
    var imageUrls = emptyList<String>()

    override fun getCount(): Int {
        return imageUrls.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageUrl = imageUrls[position]
        val itemView = AppUiUtils.inflateView(container, R.layout.activity_training_slide_show_pager_item, false)
        val slideShowImageView = itemView.findViewById<ImageView>(R.id.activity_training_slide_show_image)
        slideShowImageView.scaleType = ImageView.ScaleType.CENTER_CROP
        eightImageLoader.loadImageOrPlaceholder(
            slideShowImageView,
            imageUrl,
            R.drawable.default_company_image,
            true
        )

        container.addView(itemView)

        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The cast holds because instantiateItem returns the inflated View itself as the page key.
        container.removeView(obj as View)
    }
}
