package app.cards

import app.companytag.CompanyTagCandidate
import app.persondetail.CardDetailItem
import app.persondetail.toViewState
import net.dorviria.component.postDetail.ui.postDetail.PostDetailActivity
import net.dorviria.datasource.realm.entity.PersonProfile
import option.Option

/**
 * caseIndex fixes the input type. Index 3 and above expect a CompanyTagCandidate, and only case 2
 * accepts null.
 */
class ItemMapper(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? = when (caseIndex) {
        0 -> (o as CardDetailItem).toViewState()
        1 -> (o as PersonProfile).tagListItem
        2 -> PostDetailActivity.mapOption(o as Option?)
        else -> (o as CompanyTagCandidate).tag
    }
}
