/*
 * Holds the friend-card checklist: month sections, each a title row followed by card rows, loaded
 * from the database and optionally limited to the last year. It also holds the set of checked
 * first-card ids, saved as JSON in preferences. Building it restores the saved ids and filter mode
 * and loads the items. applyFilterMode and toggle change that state, save the ids and emit a
 * ListChange on the relay that observeChanges exposes, while get, size and iterator read the
 * current items.
 */
package net.dorviria.component.upload_card.ui.friend_select

import android.database.Cursor
import app.preferences.AppPreferences
import app.preferences.SharedPreferenceKey
import app.observable.list.ObservableList
import app.observable.list.ObservableList.ListChange
import app.observable.list.ObservableListIterator
import net.dorviria.domain.card.Card
import app.json2.JsonParsing
import app.db.PersonRepository
import app.range.TimeRange
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import java.util.Calendar
import java.util.Date

class FriendCardList(
        val sharedPreferences: AppPreferences,
        private val personDao: PersonRepository
) : ObservableList<CardCheckListItem> {

    /**
     * Restores the saved ids, using an empty set when parsing gives null; LinkedHashSet drops
     * duplicates and keeps order. It must be declared before items, because building the card rows
     * receives this set.
     */
    val checkedPersonIds: LinkedHashSet<Long> = (JsonParsing.fromJson(
            sharedPreferences.getString(SharedPreferenceKey.SHARED_KEY_CHECK_FRIEND_LIST),
            sharedPreferences.gson,
            Array<Long>::class.java
    ) ?: emptyArray())
            .toCollection(LinkedHashSet())

    /**
     * A PublishRelay emits only to current subscribers and never terminates, so changes sent
     * before anyone subscribes are lost.
     */
    internal val subject = PublishRelay.create<ListChange>()

    /**
     * Property initializers run top to bottom, so checkedPersonIds and subject exist when this
     * loads; valueOf throws if the stored name is no TimeRange constant.
     */
    var items: List<CardCheckListItem> = filterByMode(TimeRange.valueOf(sharedPreferences.cardCheckListFilterModeRow))

    override fun observeChanges(): Observable<ListChange> {
        // hide stops callers from casting back to the relay, and share lets all subscribers use
        // one upstream subscription.
        return subject.hide().share()
    }

    private fun loadFriendCards(): List<CardCheckListItem> {
        val sortOrder = PersonRepository.SortOrder.EXCHANGE

        // Joins each person to their friend-kind card rows, keeping only rows with the fixed entry
        // status and display order shown.
        val sql = StringBuilder("SELECT * FROM PERSONS INNER JOIN ( select * from CARDS where CARD_KIND")
        sql.append(" = " + Card.CardKind.Friend.value)
        sql.append(" AND ENTRY_STATUS == 40 AND DISPLAY_ORDER = 1 ) AS CARDS ON PERSONS.PERSON_ID = CARDS.PERSON_ID ORDER BY ")
        when (sortOrder) {
            PersonRepository.SortOrder.NAME ->
                sql.append("CARDS.NAME_FILTER_NUMERICAL_INDEX , CARDS.FRONT_FULL_NAME_READING ;")
            PersonRepository.SortOrder.COMPANY ->
                sql.append("CARDS.COMPANY_FILTER_NUMERICAL_INDEX , CARDS.FRONT_COMPANY_NAME_READING ;")
            PersonRepository.SortOrder.EXCHANGE ->
                sql.append("PERSONS.NUMERICAL_EXCHANGE_TIMESTAMP DESC , PERSONS.EXCHANGE_TIMESTAMP DESC, CARDS.FRONT_FULL_NAME ;")
            PersonRepository.SortOrder.CREATED_AT ->
                sql.append("CARDS.CREATED_AT DESC;")
            PersonRepository.SortOrder.LAST_DISPLAY ->
                sql.append("PERSONS.LAST_DISPLAY_DATETIME DESC;")
        }
        val query = sql.toString()

        val database = personDao.dbHelper.openReadable()
        var cursor: Cursor? = null
        // Any exception gives null and thus an empty list; finally always closes the cursor and
        // ends the transaction, which rolls back unless marked successful.
        val persons = try {
            database.beginTransaction()
            cursor = database.rawQuery(query, null)
            val result = personDao.groupByMonth(cursor).toMutableList()
            database.setTransactionSuccessful()
            result
        } catch (e: Exception) {
            // 読み込みに失敗した場合は空のリストを返す
            null
        } finally {
            cursor?.close()
            database.endTransaction()
        }

        // Each month section contributes one section title followed by its card items. contentList
        // must be non-empty, as the title takes the first entry's exchange time.
        return persons?.flatMap { card ->
            val header = listOf(
                    CardCheckListItem.SectionTitle(card.partitionName, card.contentList[0].getLazyValue())
            )

            val items = card.contentList.map {
                CardCheckListItem.Card(it, it.getLazyValue(), checkedPersonIds)
            }

            header + items
        } ?: emptyList()
    }


    /**
     * ONE_YEAR keeps rows, titles included, whose timestamp is after oneYearAgo, so a title whose
     * first entry is 13 months old is dropped even when later entries in its section are kept.
     */
    private fun filterByMode(mode: TimeRange): List<CardCheckListItem> {
        val cards = loadFriendCards()
        return when (mode) {
            TimeRange.ALL -> cards
            TimeRange.ONE_YEAR -> cards.filter {
                Date(it.timestamp).after(oneYearAgo)
            }
        }
    }

    /**
     * Saves the mode, reloads, then replaces the checked set with the first-card id of every
     * visible card, so all shown cards start checked and hidden ones unchecked; DataSetChanged is
     * sent because the whole list may differ.
     */
    fun applyFilterMode(mode: TimeRange) {
        sharedPreferences.cardCheckListFilterModeRow = mode.name
        items = filterByMode(mode)

        val autoCheckedPersonIds = items
                .filterIsInstance(CardCheckListItem.Card::class.java)
                .map { it.person.firstCard.cardId }
        checkedPersonIds.clear()
        checkedPersonIds.addAll(autoCheckedPersonIds)
        saveCheckedIds()

        subject.accept(ListChange.DataSetChanged())
    }

    /** Checks or unchecks one card (by its first card's id), saves the selection and redraws that row. */
    fun toggle(item: CardCheckListItem.Card) {
        val cardId = item.person.firstCard.cardId
        // remove returns false when the id is absent, so one call toggles: a present id is
        // removed, an absent one is added.
        if (!checkedPersonIds.remove(cardId)) {
            checkedPersonIds.add(cardId)
        }
        saveCheckedIds()
        subject.accept(ListChange.ItemChanged(items.indexOf(item)))
    }

    private fun saveCheckedIds() {
        // Saved as a JSON array of Longs, the same form parsed when the set is restored.
        val ids = checkedPersonIds.toTypedArray()
        sharedPreferences.putString(
                SharedPreferenceKey.SHARED_KEY_CHECK_FRIEND_LIST,
                sharedPreferences.gson.toJson(ids)
        )
    }

    override fun get(index: Int): CardCheckListItem {
        return items[index]
    }
    override val size: Int
        get() = items.size

    override fun iterator(): Iterator<CardCheckListItem> {
        return ObservableListIterator(this)
    }

    companion object {
        /**
         * Computed once when the companion is first initialized, from the clock at that moment.
         */
        private val oneYearAgo = Date(Calendar.getInstance().apply {
            add(Calendar.YEAR, -1)
        }.timeInMillis)
    }
}
