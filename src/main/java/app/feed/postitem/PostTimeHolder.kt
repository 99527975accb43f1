/*
 * Fills the PersonHeader contract for a post row. The user icon, name, department and posted-at
 * time are casts of LazyFactory fields built from this holder, and view returns the root passed
 * in.
 */
package app.feed.postitem

import android.view.View
import android.widget.TextView
import app.personDetail.ralriNex.RalriNexActionLambda
import app.personDetail.ralriNex.RalriNexViewBinder
import app.aldanor.LazyCardAldaNor
import app.aldanor.LazyLayoutLookup
import com.github.curioustechizen.ago.RelativeTimeTextView
import de.hdodenhof.circleimageview.CircleImageView
import lazyinit.LazyFactory
import ui.lookup.AldaNorOne

class PostTimeHolder(@JvmField val rootView: View) : PersonHeader {
    @JvmField val avatarImage = LazyFactory.create(LazyLayoutLookup(this, 1))
    @JvmField val nameText = LazyFactory.create(RalriNexActionLambda(this, 2))
    @JvmField val subtitleText = LazyFactory.create(RalriNexViewBinder(this, 2))
    @JvmField val timeText = LazyFactory.create(LazyCardAldaNor(this, 1))
    /**
     * actionButton is not among the PersonHeader overrides, so it is read raw through the field.
     */
    @JvmField val actionButton = LazyFactory.create(AldaNorOne(this, 2))

    override val userIcon: CircleImageView
        get() = avatarImage.value as CircleImageView

    override val name: TextView
        get() = nameText.value as TextView

    /**
     * department reads subtitleText, so the view the contract calls department is the field named
     * subtitle here.
     */
    override val department: TextView
        get() = subtitleText.value as TextView

    override val postedAt: RelativeTimeTextView
        get() = timeText.value as RelativeTimeTextView

    override val view: View
        get() = rootView
}
