/*
 * Lets dated rows test whether two items fall on the same calendar day.
 */
package net.dorviria.component.chat.ui.room

import java.util.Calendar

interface DatedItem {
    val date: Calendar

    /**
     * Year is compared too, since day-of-year values repeat every year.
     */
    fun isSameDay(other: DatedItem): Boolean =
            (date[Calendar.YEAR] == other.date[Calendar.YEAR]) && (date[Calendar.DAY_OF_YEAR] == other.date[Calendar.DAY_OF_YEAR])
}
