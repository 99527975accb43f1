/*
 * Renders a PersonDetailHeader into the icon, name and headline views. It hands the icon image to
 * the owner's binder. The headline view shows the header's company name.
 */
package personprofile

import android.widget.TextView
import de.hdodenhof.circleimageview.CircleImageView
import io.reactivex.rxjava3.functions.Consumer
import app.persondetail2.PersonDetailHeader

class PersonProfileHeaderBinder(
    val owner: PersonDetailHeaderHolder,
    val icon: CircleImageView,
    val nameView: TextView,
    val headlineView: TextView,
) : Consumer<PersonDetailHeader> {
    override fun accept(header: PersonDetailHeader) {
        owner.userIconImageBinder.bindProfileIcon(icon, header.icon, null)
        nameView.text = header.name
        headlineView.text = header.companyName
    }
}
