/*
 * Orders "|"-separated keys by their last non-empty segment read as a number, largest first; keys
 * with no such segment count as zero.
 */
package app.db

import java.util.Comparator

class SortKeyComparator<T> : Comparator<String> {

    // "|"区切りの末尾の数値の降順
    override fun compare(p0: String, p1: String): Int {
        return lastNumber(p1).compareTo(lastNumber(p0))
    }

    private fun lastNumber(value: String): Long {
        return value.split("|").lastOrNull { it.isNotEmpty() }?.toLong() ?: 0L//上から該当無しとかだったらエラーにせず0とし一番下の表示にしてごまかす
    }
}
