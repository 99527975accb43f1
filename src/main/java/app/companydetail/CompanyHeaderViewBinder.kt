/*
 * Fills the company header view from a display state. Empty leaves the view untouched, while
 * Contents binds the theme image, logo, name, address, URL and description. The address and URL
 * rows hide when their text is empty, and their clicks open the map app or website through
 * listeners that share the binder. Both description views get the same text. After the collapsed
 * view lays out, ShowMoreVisibilityUpdater decides whether Read more is shown.
 */
package app.companydetail

import android.text.util.Linkify
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.github.chuross.library.ExpandableLayout
import extensions.afterLayout
import extensions.setVisible
import app.company5.CompanyDisplayState as CompanyHeaderItem
import app.image4.loadImage
import linkify.LinkPatterns
import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.R
import app.company3.ThemeCurtain

class CompanyHeaderViewBinder<I : CompanyHeaderItem>(
    private val binder: CompanyDetailDisposables2,
    private val itemView: View
) : Consumer<I> {
    override fun accept(item: I) {
        when (item) {
            is CompanyHeaderItem.Empty -> { /* do nothing */
            }
            is CompanyHeaderItem.Contents -> {
                // The default curtain uses a bundled resource, while a URL theme loads through the
                // binder's image loader.
                itemView.findViewById<ImageView>(R.id.theme).also { view ->
                    @Suppress("DEPRECATION")
                    when (val theme = item.themeImage) {
                        is ThemeCurtain.CurtainDefault -> {
                            view.setImageResource(ThemeCurtain.CurtainDefault.curtainRes)
                        }
                        is ThemeCurtain.Url -> {
                            binder.imageLoader.loadImage(theme, view)
                        }
                    }
                }

                itemView.findViewById<ImageView>(R.id.icon).let { view ->
                    binder.companyLogoIconImageBinder.bindCompanyLogo(view, item.logoIcon)
                }

                itemView.findViewById<TextView>(R.id.name).apply {
                    text = item.name
                }

                // The address is trimmed first, so whitespace-only text counts as empty and hides
                // both the text and its icon. The click listener receives the trimmed text even
                // when it is empty.
                itemView.findViewById<TextView>(R.id.address).apply {
                    text = item.address.trim()
                    setVisible(this, text.isNotEmpty())
                }.also { textView ->
                    itemView.findViewById<View>(R.id.address_icon).apply {
                        setVisible(this, textView.text.isNotEmpty())
                    }
                    textView.setOnClickListener(MapAppClickListener(binder, textView.text.toString()))
                }

                itemView.findViewById<TextView>(R.id.url).apply {
                    text = item.url
                        .replace("https://", "")
                        .replace("http://", "")
                        .replace("www.", "")
                    setVisible(this, text.isNotEmpty())
                }.also { textView ->
                    itemView.findViewById<View>(R.id.url_icon).apply {
                        setVisible(this, textView.text.isNotEmpty())
                    }
                    textView.setOnClickListener(CompanyDetailClickListener(0, binder, item))
                }

                val descriptions = arrayOf(
                    itemView.findViewById<TextView>(R.id.collapsed_description),
                    itemView.findViewById<TextView>(R.id.expanded_description)
                )

                val readMoreView = itemView.findViewById<View>(R.id.read_more)

                val expandableLayout = itemView.findViewById<ExpandableLayout>(R.id.expandable_layout)

                descriptions.forEach {
                    it.text = item.description
                }

                // Line counts are known only after layout, so the Read more check waits until the
                // collapsed description has been laid out.
                afterLayout(
                    descriptions[0],
                    ShowMoreVisibilityUpdater(
                        readMoreView,
                        descriptions[1],
                        expandableLayout,
                        descriptions[0]
                    )
                )

                readMoreView.setOnClickListener(ExpandCollapseClickListener(0, expandableLayout, readMoreView))

                expandableLayout.setOnExpandListener(
                    ExpandListener(
                        descriptions[0]
                    )
                )

                // リンクをアクションにする
                descriptions.forEach {
                    // Links are added after the text is set, because Linkify works on the text the
                    // view holds at that moment.
                    @Suppress("DEPRECATION")
                    Linkify.addLinks(it, LinkPatterns.LINK, "")
                }
            }
        }
    }
}
