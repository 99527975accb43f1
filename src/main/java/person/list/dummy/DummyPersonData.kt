/*
 * Supplies a fixed list of three placeholder people. Each entry pairs four string resources (name,
 * company name, department, title) with two drawable resource ids, for the card image and the user
 * icon.
 */
package person.list.dummy

import net.dorviria.R

object DummyPersonData {
    /**
     * The list order is fixed: entry n uses the strings suffixed _n, and its two drawable ids fill
     * the positions that DummyPersonListItem declares for cardImageRes and userIconRes.
     */
    val dummyPersonItems: List<DummyPersonListItem> = listOf(
        DummyPersonListItem(
            R.string.dummy_person_name_1,
            R.string.dummy_person_company_name_1,
            R.string.dummy_person_department_1,
            R.string.dummy_person_title_1,
            2131231038,
            2131231041,
        ),
        DummyPersonListItem(
            R.string.dummy_person_name_2,
            R.string.dummy_person_company_name_2,
            R.string.dummy_person_department_2,
            R.string.dummy_person_title_2,
            2131231039,
            2131231042,

        ),
        DummyPersonListItem(
            R.string.dummy_person_name_3,
            R.string.dummy_person_company_name_3,
            R.string.dummy_person_department_3,
            R.string.dummy_person_title_3,
            2131231040,
            2131231043,
        )
    )
}
