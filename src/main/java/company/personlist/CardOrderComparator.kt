/*
 * Orders people by getLazyValue descending, so the largest value comes first.
 */
package company.personlist

import app.db.SQLitePerson

class CardOrderComparator : Comparator<SQLitePerson> {
    override fun compare(o1: SQLitePerson, o2: SQLitePerson): Int =
        compareValues(o2.getLazyValue(), o1.getLazyValue())
}
