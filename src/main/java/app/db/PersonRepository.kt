/*
 * Reads and writes the PERSONS table, joined with each person's CARDS row whose DISPLAY_ORDER is
 * 1, and turns the rows into SQLitePerson objects through ColumnIndices and
 * PersonMapper.mapPerson. Loaded persons are kept in an in-memory cache keyed by person id. The
 * own profile, found through the card with CARD_KIND = 0, is held separately in an atomic
 * reference. Because of this, most reads return cached objects until evict or a forceReload call
 * drops or refreshes them. The repository methods that query or write open their own transaction
 * and close their cursor in a finally block, while the PersonMapper helpers take a database handle
 * and leave transactions to their caller. List screens get SQL from ListQueries for a CardQuery
 * label and a SortOrder; groupByMonth and groupBySection then split an already sorted cursor into
 * titled ContentPartition sections, and the activation and exchange-date writes evict a cache
 * entry before publishing a PersonEvent that observers filter by person.
 */
package app.db

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.DatabaseUtils
import android.text.TextUtils
import androidx.collection.LongSparseArray
import androidx.compose.runtime.internal.StabilityInferred
import app.database.DatabaseOpener
import app.db.CardDao.CardMapper
import app.database.SqlDatabase
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import app.util4.Patterns
import json.defaultLocale
import json.formatShortDate
import json.parseDateOrThrow
import net.dorviria.R
import net.dorviria.domain.card.Card
import net.dorviria.domain.label.LabelId
import net.dorviria.domain.person.PersonId
import subscription.SubscriptionStatus
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import com.jakewharton.rxrelay3.Relay

@StabilityInferred(
    parameters = 0
)
/**
 * Takes the Context for string resources and preferences and a DatabaseOpener for every query. The
 * caches and the event relay live in the instance, so separate instances do not see each other's
 * cached persons or events.
 */
public class PersonRepository(
    private val context: Context,
    val dbHelper: DatabaseOpener,
) {

    /**
     * Person cache keyed by PERSON_ID. Within this class it is only touched through getCached,
     * cachePerson and evict, which all lock on the repository instance. Entries stay until
     * evicted, so loadAll and the grouping methods hand out the cached object rather than the row
     * just read.
     */
    internal val personCache: LongSparseArray<SQLitePerson> = LongSparseArray()

    /**
     * Own profile, set by loadOwnProfile once a person whose id is not -1 is found. refreshOwnCard
     * and the premium-status methods patch this object in place rather than replacing it.
     */
    private val ownProfileRef: AtomicReference<SQLitePerson?> = AtomicReference()

    /**
     * PERSON_ID of the PERSON_KIND = 0 row, looked up lazily by updatePremiumStatus. -1 means not
     * yet found, so the lookup repeats on each call until such a row exists.
     */
    private var selfId: Long = -1L

    /**
     * Serialized so accept can be called from several threads. As a PublishRelay it replays
     * nothing, so subscribers only see events sent after they subscribe.
     */
    val events: Relay<PersonEvent> = PublishRelay.create<PersonEvent>().toSerialized()

    /**
     * Same as loadOwnProfile(false): returns the cached profile when there is one, otherwise reads
     * it from the database.
     */
    public fun getOwnProfile(): SQLitePerson
        /**
         * 自分のPerson情報を取得して返します
         *
         * @return 自分のPerson
         */ {
        return this.loadOwnProfile(false)
    }

    /**
     * Runs the same join and filter as the list query minus the ordering, so the count matches the
     * list for a label, except RECENTLY sorted by LAST_DISPLAY, which ListQueries builds
     * differently.
     */
    public fun countByLabel(label: CardQuery): Int
        /**
         * ラベル表示件数を取得する
         *
         * @param label ラベル情報
         * @return 件数
         */ {
        val db: SqlDatabase = this.dbHelper.openReadable()

        val query = StringBuilder()
        query.append("select COUNT(*) from ")
        query.append("PERSONS INNER JOIN ")
        query.append("( select * from CARDS where ")
        query.append(ListQueries.buildFilterClause(label))
        query.append(" AND DISPLAY_ORDER = 1")
        query.append(" ) AS CARDS ON PERSONS.PERSON_ID = CARDS.PERSON_ID")

        var cursor: Cursor? = null

        try {
            var count = 0
            db.beginTransaction()

            // COUNT(*) always yields exactly one row, so moveToFirst succeeds and column 0 holds
            // the count; no matching cards gives 0.
            cursor = db.rawQuery2(query.toString(), null)
            cursor.moveToFirst()

            db.setTransactionSuccessful()
            count = cursor.getInt(0)
            return count
        } finally {
            if (cursor != null) {
                cursor.close()
            }
            db.endTransaction()
        }
    }

    /**
     * Double-checked: the cache is tested before opening the database and again after
     * beginTransaction, so a caller that loses a race returns the other load's result. The lookup
     * has two stages. First it tries the person joined to its CARD_KIND = 0, DISPLAY_ORDER = 1
     * card. Failing that, it reads the PERSONS row of the Profile kind alone, keeping only its id
     * and premium status. When that row is missing too, it returns an empty SQLitePerson().
     */
    public fun loadOwnProfile(forceReload: Boolean): SQLitePerson
        /**
         * DBから自分のPerson(自分のプロフィール)ごとの名刺群を読み込んでキャッシュし、
         * 返します.
         *
         * @param forceReload キャッシュの有無に寄らず、強制的にDBから再読み込みするか
         * @return 自分のPerson
         */ {
        val ownCache: SQLitePerson? = this.ownProfileRef.get()
        if (ownCache != null && !forceReload) {
            return ownCache
        } else {
            val db: SqlDatabase = dbHelper.openReadable()
            var cursor: Cursor? = null
            try {
                db.beginTransaction()
                val currentCache: SQLitePerson? = ownProfileRef.get()
                if (currentCache != null && !forceReload) {
                    return currentCache
                }

                val query = StringBuilder()
                query.append("SELECT * FROM ")
                query.append("PERSONS INNER JOIN ")
                query.append("( select * from CARDS where ")
                query.append("CARD_KIND = 0")
                query.append(" AND DISPLAY_ORDER = 1")
                query.append(") AS CARDS ON PERSONS.PERSON_ID = CARDS.PERSON_ID")
                query.append(";")

                cursor = db.rawQuery2(query.toString(), null)
                val person: SQLitePerson
                if (cursor.moveToFirst()) {
                    person = PersonMapper.mapPerson(cursor, ColumnIndices(cursor))
                } else {
                    // The first cursor is closed here because the variable is reassigned below;
                    // the finally block only closes the cursor held last.
                    cursor.close()
                    val queryPerson = StringBuilder()
                    queryPerson.append("SELECT * FROM ")
                    queryPerson.append("PERSONS")
                    queryPerson.append(" WHERE ")
                    queryPerson.append("PERSON_KIND = ")
                    queryPerson.append(SQLitePerson.PersonKind.Profile.value)
                    queryPerson.append(";")

                    cursor = db.rawQuery2(queryPerson.toString(), null)
                    if (cursor.moveToFirst()) {
                        val personId = cursor.getLong(cursor.getColumnIndex("PERSON_ID"))
                        val subPremiumStatus =
                            SubscriptionStatus.fromValue(cursor.getInt(cursor.getColumnIndex("PREMIUM_STATUS")))
                        person = SQLitePerson(personId, subPremiumStatus)
                    } else {
                        person = SQLitePerson()
                    }
                }

                // A result with personId -1 is not cached, so the next call goes to the database
                // again instead of keeping an empty profile.
                if (person.personId != -1L) {
                    this.ownProfileRef.set(person)
                }
                db.setTransactionSuccessful()

                return person
            } finally {
                if (cursor != null) {
                    cursor.close()
                }
                db.endTransaction()
            }
        }
    }

    /**
     * Replaces firstCard on the cached own profile with the CARD_KIND = 0, DISPLAY_ORDER = 1 card.
     * It does nothing when no profile has been loaded yet, and leaves firstCard untouched when no
     * such card exists. The query is not filtered by PERSON_ID, so the first matching row of the
     * table is used.
     */
    public fun refreshOwnCard() {
        val ownPersonCache: SQLitePerson? = this.ownProfileRef.get()
        if (ownPersonCache == null) {
            return
        } else {
            val db: SqlDatabase = this.dbHelper.openReadable()
            var cursor: Cursor? = null
            try {
                db.beginTransaction()
                // Re-read inside the transaction; the object patched is the one the reference
                // holds at this point.
                val ownProfileCache: SQLitePerson? = this.ownProfileRef.get()
                if (ownProfileCache == null) {
                    return
                }

                val query = StringBuilder()
                query.append("SELECT * FROM ")
                query.append("CARDS")
                query.append(" where ")
                query.append("CARD_KIND = 0")
                query.append(" AND ")
                query.append("DISPLAY_ORDER = 1")
                query.append(";")

                cursor = db.rawQuery2(query.toString(), null)
                if (cursor.moveToFirst()) {
                    val card = CardMapper.fromCursor(cursor)
                    ownProfileCache.firstCard = card
                }

                db.setTransactionSuccessful()
            } finally {
                if (cursor != null) {
                    cursor.close()
                }
                db.endTransaction()
            }
        }
    }

    /**
     * Returns true at once, without writing or emitting, when the loaded profile already has the
     * requested status. Otherwise it updates every PERSONS row with PERSON_KIND = 0, patches the
     * cached profile and emits Refreshed after the transaction ends, which reaches observers of
     * every person. Example: the cache holds status A and B is requested; one profile row gives
     * true, while no profile row updates 0 rows and returns false, yet the event is still sent.
     */
    public fun updateOwnPremiumStatus(premiumStatus: SubscriptionStatus): Boolean
        /**
         * 自身のPersonのプレミアムステータスを更新し、イベントを通知します。
         *
         * @param premiumStatus プレミアムステータス
         * @return 更新された行があったか
         */ {
        val ownProfile: SQLitePerson = getOwnProfile()
        if (ownProfile.premiumStatus == premiumStatus) return true

        val personValue = ContentValues()

        val db: SqlDatabase = dbHelper.openReadable()
        personValue.put("PREMIUM_STATUS", premiumStatus.value)

        val result: Int
        try {
            db.beginTransaction()
            result = db.update("PERSONS", personValue, "PERSON_KIND = 0", null)
            val ownPerson = ownProfileRef.get()
            if (ownPerson != null) {
                ownPerson.premiumStatus = premiumStatus
            }

            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }

        emit(PersonEvent.Refreshed)
        return result != 0
    }

    /**
     * Builds one CompanyPersons for each non-empty COMPANY_ID, with companies ordered by their
     * newest NUMERICAL_EXCHANGE_TIMESTAMP first. SQL joins each card's name and yyyyMM as
     * name|yyyyMM and concatenates them per company with the separator. Kotlin splits them back,
     * sorts them by ReadingUtils.sortKey of the name part and drops the |yyyyMM suffix. Parsing
     * runs after the transaction has ended.
     */
    public fun loadCompanyGroups(): ArrayList<CompanyPersons>
        /**
         * 会社ごとにPersonの名前をまとめたリストを読み込む
         *
         * @return 会社ごとのPersonの名前のリスト
         */ {
        // Raw rows of (company id, newest yyyyMM, concatenated name|yyyyMM entries), collected
        // while the cursor is open.
        val rows = ArrayList<Triple<String?, Long, String?>>()
        val companies = ArrayList<CompanyPersons>()

        val db: SqlDatabase = dbHelper.openReadable()
        // group_concat で連結した名前の区切り文字
        val separator: String = Character.toChars(14).concatToString()
        var cursor: Cursor? = null
        try {
            db.beginTransaction()
            // MAX picks each company's newest yyyyMM for both the ordering and the month label.
            // Restricting to DISPLAY_ORDER = 1 joins one card per person, so each person appears
            // once in its company.
            cursor = db.rawQuery2(
                ("SELECT COMPANY_ID,"
                        + " MAX(NUMERICAL_EXCHANGE_TIMESTAMP) AS MAX_EXCHANGE_TIMESTAMP,"
                        + " group_concat(CARDS.FRONT_FULL_NAME || \"|\" ||NUMERICAL_EXCHANGE_TIMESTAMP, '"
                        + separator
                        + "')"
                        + " FROM PERSONS INNER JOIN CARDS ON PERSONS.PERSON_ID = CARDS.PERSON_ID"
                        + " where DISPLAY_ORDER = 1"
                        + " GROUP BY COMPANY_ID"
                        + " ORDER BY MAX_EXCHANGE_TIMESTAMP DESC"), null
            )
            if (cursor.moveToFirst()) {
                do {

                    rows.add(
                        Triple(
                            cursor.getString(0),
                            cursor.getLong(1),
                            cursor.getString(2)
                        )
                    )
                } while (cursor.moveToNext())
            }

            db.setTransactionSuccessful()
        } finally {
            cursor?.close()
            db.endTransaction()
        }

        for (row in rows) {
            val companyId: String = row.first!!
            // Persons with an empty company id are left out of the grouping.
            if (companyId.length <= 0) continue

            val companyMaxExchangeTime: Long = row.second
            // Example: "Sato|202401" + separator + "Abe|202312" splits into two entries;
            // dropLastWhile removes trailing empty pieces.
            val names: List<String> = row.third!!.split(separator.toRegex()).dropLastWhile { it.isEmpty() }

            // The comparator sorts on sortKey of the text before '|', and the map afterwards keeps
            // that same text, so each company's list holds bare names in sortKey order.
            val mapped: List<String> =
                names.sortedWith { left: String, right: String ->
                    val leftName: String = left.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                    val rightName: String = right.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                    val leftKey: String = ReadingUtils.sortKey(leftName)
                    val rightKey: String = ReadingUtils.sortKey(rightName)
                    leftKey.compareTo(rightKey)
                }.map { item ->
                    item.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.first()
                }

            // formatMonth turns the company's newest yyyyMM into the short month label stored with
            // it.
            companies.add(
                CompanyPersons(
                    companyId,
                    formatMonth(companyMaxExchangeTime),
                    ArrayList(mapped)
                )
            )
        }

        return companies
    }

    /**
     * Reads under the same lock as cachePerson and evict; returns null on a miss.
     */
    public fun getCached(personId: Long): SQLitePerson?
        /**
         * Personキャッシュを取得する
         *
         * @param personId 取得対象のperson ID
         * @return 取得されたPerson
         */ {
        synchronized(this) {
            return this.personCache.get(personId)
        }
    }

    /**
     * Returns one ContentPartition with an empty title that holds every row in query order; this
     * method does no grouping by month or first character. Every mapped person overwrites its
     * cache entry, whereas loadAll keeps cached objects.
     */
    public fun listSections(
        label: CardQuery,
        orderBy: SortOrder
    ): List<ContentPartition>
        /**
         * 名刺閲覧ビューで使用する名刺リストを取得する
         *
         * @param label   ラベル情報
         * @param orderBy ソート条件
         * @return 取得された名刺リスト
         */ {
        val query = ListQueries.buildListQuery(label, orderBy)

        val db: SqlDatabase = dbHelper.openReadable()
        var cursor: Cursor? = null

        try {
            db.beginTransaction()
            cursor = db.rawQuery2(query, null)

            val list: ArrayList<SQLitePerson> = ArrayList<SQLitePerson>()
            // Column positions are resolved once for the cursor and reused for every row.
            val indices = ColumnIndices(cursor)

            // A fresh cursor sits before its first row, so moveToNext alone visits every row. An
            // empty result still gives one partition with an empty list.
            while (cursor.moveToNext()) {
                val person = PersonMapper.mapPerson(cursor, indices)
                cachePerson(person)
                list.add(person)
            }

            val partition = ContentPartition("", list)
            db.setTransactionSuccessful()

            return listOf<ContentPartition>(partition)
        } finally {
            cursor?.close()
            db.endTransaction()
        }
    }

    /**
     * Returns the cached person unless forceReload is set or there is no entry. Otherwise it reads
     * the person joined with its display-order-1 card and caches it. A person without such a card
     * gives null, and any entry already cached is left in place.
     */
    public fun loadPerson(personId: Long, forceReload: Boolean): SQLitePerson?
        /**
         * personIDを指定して対象のPersonを読み込む
         *
         * @param personId      読み込み対象のperson ID
         * @param forceReload キャッシュ有無に寄らず、強制的にDBから再読み込みするか
         * @return 読み込み結果
         */ {
        val person = getCached(personId)
        if (person != null && !forceReload) {
            return person
        } else {
            var found: SQLitePerson? = person
            val db: SqlDatabase = dbHelper.openReadable()
            var cursor: Cursor? = null
            try {
                db.beginTransaction()

                // The inner select narrows CARDS to this person's display-order-1 card before the
                // join; moveToFirst below takes the first joined row.
                val query = (
                        "SELECT * FROM "
                                + "PERSONS INNER JOIN "
                                + "( select * from CARDS where PERSON_ID="
                                + personId + " AND DISPLAY_ORDER = 1"
                                + " ) AS CARDS ON "
                                + "PERSONS.PERSON_ID = CARDS.PERSON_ID"
                                + " ORDER BY CARDS.NAME_FILTER_NUMERICAL_INDEX "
                                + " , CARDS.FRONT_FULL_NAME_READING "
                                + ";")
                cursor = db.rawQuery2(query, null)
                found = if (cursor.moveToFirst()) {
                    PersonMapper.mapPerson(cursor, ColumnIndices(cursor))
                } else {
                    null
                }
                db.setTransactionSuccessful()
            } finally {
                if (cursor != null) {
                    cursor.close()
                }

                db.endTransaction()

                // Only a found person is cached; a null result leaves the cache as it was.
                if (found != null) {
                    cachePerson(found)
                }
            }

            return found
        }
    }

    /**
     * Returns every person whose display-order-1 card is not of the Profile kind, in the chosen
     * order, or in the database's own order when sortOrder is null. A person already cached comes
     * back as that cached object, so database changes made since caching show only after evict or
     * a forced load.
     */
    public fun loadAll(sortOrder: SortOrder?): ArrayList<SQLitePerson>
        /**
         * DBからプロフィール以外の全Personを読み込んでキャッシュし、
         * 返します.
         *
         * @param sortOrder ソート条件
         * @return 取得されたPerson一覧
         */ {
        val results = ArrayList<SQLitePerson>()

        val db: SqlDatabase = this.dbHelper.openReadable()

        var orderClause: String = ""

        // EXCHANGE here sorts by the text EXCHANGE_TIMESTAMP alone, while ListQueries sorts by the
        // numerical yyyyMM first; both put the newest first.
        if (sortOrder != null) {
            when (sortOrder) {
                SortOrder.NAME -> orderClause =
                    (" ORDER BY CARDS.NAME_FILTER_NUMERICAL_INDEX"
                            + " , CARDS.NAME_SORT_TEXT"
                            + " ;")
                SortOrder.COMPANY -> orderClause =
                    (" ORDER BY CARDS.COMPANY_FILTER_NUMERICAL_INDEX"
                            + " , CARDS.FRONT_COMPANY_NAME_READING"
                            + " ;")
                SortOrder.EXCHANGE -> orderClause =
                    (" ORDER BY " + "PERSONS.EXCHANGE_TIMESTAMP DESC;")
                SortOrder.CREATED_AT -> orderClause =
                    (" ORDER BY " + "CARDS.CREATED_AT DESC;")
                SortOrder.LAST_DISPLAY -> orderClause =
                    (" ORDER BY " + "PERSONS.LAST_DISPLAY_DATETIME DESC;")
            }
        }

        var cursor: Cursor? = null

        // The order clause brings its own ';'; with no sortOrder the statement is sent without
        // one.
        val cardQuery = ("SELECT * FROM " + "PERSONS INNER JOIN "
                + "( select * from CARDS where "
                + "CARD_KIND != " + Card.CardKind.Profile.value
                + " AND DISPLAY_ORDER " + " = 1"
                + " ) AS CARDS ON "
                + "PERSONS.PERSON_ID = CARDS.PERSON_ID")
        val cardSort = orderClause

        try {
            db.beginTransaction()
            cursor = db.rawQuery2(cardQuery + cardSort, null)
            val indices = ColumnIndices(cursor)
            if (cursor.moveToFirst()) {
                do {
                    val personId = cursor.getLong(indices.personIdIndex)
                    var person = getCached(personId)
                    if (person == null) {
                        person = PersonMapper.mapPerson(cursor, indices)
                        cachePerson(person)
                    }

                    results.add(person)
                } while (cursor.moveToNext())
            }

            db.setTransactionSuccessful()
        } finally {
            cursor?.close()
            db.endTransaction()
        }

        return results
    }

    /**
     * Expects the cursor sorted by NUMERICAL_EXCHANGE_TIMESTAMP. A new section starts whenever the
     * value differs from the previous row, so equal months that are not adjacent become separate
     * sections. Example: rows with 202405, 202405 and 202403 give a May 2024 section with two
     * persons and a March 2024 section with one. An empty cursor gives an empty list, and cached
     * persons are reused.
     */
    public fun groupByMonth(cursor: Cursor): ArrayList<ContentPartition>
        /**
         * カーソルのPersonを交換月ごとのセクションにまとめる
         *
         * @param cursor 交換月順に並んだPersonのカーソル
         * @return 交換月ごとのセクション
         */ {
        val sections = ArrayList<ContentPartition>()
        var persons: MutableList<SQLitePerson> = ArrayList()
        val indices = ColumnIndices(cursor)
        if (cursor.moveToFirst()) {
            val monthIndex = indices.numericalExchangeTimestampIndex
            var month = cursor.getLong(monthIndex)
            // The first section is opened before the loop with the first row's month, and persons
            // is the list that section holds; later rows go into that same list until the month
            // changes.
            sections.add(ContentPartition(formatMonth(month), persons))
            while (true) {
                val personId = cursor.getLong(indices.personIdIndex)
                val currentMonth = cursor.getLong(monthIndex)
                var person = getCached(personId)
                if (person == null) {
                    person = PersonMapper.mapPerson(cursor, indices)
                    cachePerson(person)
                }
                // month still holds the previous row's value here; it is advanced at the end of
                // the loop, after the row has been placed.
                if (month != currentMonth) {
                    sections.last().contentList = persons
                    persons = ArrayList()
                    sections.add(ContentPartition(formatMonth(currentMonth), persons))
                }
                persons.add(person)
                // On the last row the final section's list is set again, so it refers to the list
                // just filled.
                if (!cursor.moveToNext()) {
                    sections.last().contentList = persons
                    return sections
                }
                month = currentMonth
            }
        }
        return sections
    }

    /**
     * Uses the same adjacency rule as groupByMonth, keyed by the first-character code point column
     * for either the name or the company. Runs go into four buckets: 12352–12447 (the Hiragana
     * block), 65–127, 48–57, and everything else. Example: code points 12354, 12354, 66, 49 give a
     * 'あ' section with two persons and a 'B' and a '1' section with one each.
     */
    public fun groupBySection(cursor: Cursor, sortOrder: SortOrder): ArrayList<ContentPartition>
        /**
         * カーソルのPersonを先頭文字ごとのセクションにまとめる。
         * ひらがな、英字、数字、その他の順に並べる。
         *
         * @param cursor    先頭文字順に並んだPersonのカーソル
         * @param sortOrder NAMEなら名前、それ以外は会社名の先頭文字でまとめる
         * @return 先頭文字ごとのセクション
         */ {
        val kanaSections = ArrayList<ContentPartition>()
        val alphabetSections = ArrayList<ContentPartition>()
        val digitSections = ArrayList<ContentPartition>()
        var persons: MutableList<SQLitePerson> = ArrayList()
        val indices = ColumnIndices(cursor)
        var otherSection: ContentPartition? = null
        if (cursor.moveToFirst()) {
            val filterIndex = if (sortOrder == SortOrder.NAME) {
                indices.nameFilterNumericalIndex
            } else {
                indices.companyFilterNumericalIndex
            }
            // codePoint is the key of the run being collected. A run is filed only when a row with
            // a different key appears, or at the end of the cursor.
            var codePoint = cursor.getInt(filterIndex)
            while (true) {
                val personId = cursor.getLong(indices.personIdIndex)
                val currentCodePoint = cursor.getInt(filterIndex)
                var person = getCached(personId)
                if (person == null) {
                    person = PersonMapper.mapPerson(cursor, indices)
                    cachePerson(person)
                }
                // The finished run is filed under the previous key, codePoint, not under the
                // current row's key.
                if (codePoint != currentCodePoint) {
                    if (codePoint in 12352 until 12448) {
                        kanaSections.add(ContentPartition(String(intArrayOf(codePoint), 0, 1), persons))
                    } else if (codePoint in 65 until 128) {
                        alphabetSections.add(ContentPartition(String(intArrayOf(codePoint), 0, 1), persons))
                    } else if (codePoint in 48 until 58) {
                        digitSections.add(ContentPartition(String(intArrayOf(codePoint), 0, 1), persons))
                    } else if (otherSection == null) {
                        // All runs outside the three ranges share one section titled from a string
                        // resource. Later runs are prepended to it, so the 'other' section lists
                        // the last such run first.
                        otherSection = ContentPartition(
                            context.getString(R.string.fragment_card_list_other_section),
                            persons
                        )
                    } else {
                        otherSection.contentList = persons + otherSection.contentList
                    }
                    persons = ArrayList()
                }
                persons.add(person)
                // At the end the open run is filed under the current row's key, which equals
                // codePoint because a change of key would already have started a new run.
                if (!cursor.moveToNext()) {
                    if (persons.isNotEmpty()) {
                        if (currentCodePoint in 12352 until 12448) {
                            kanaSections.add(ContentPartition(String(intArrayOf(currentCodePoint), 0, 1), persons))
                        } else if (currentCodePoint in 65 until 128) {
                            alphabetSections.add(ContentPartition(String(intArrayOf(currentCodePoint), 0, 1), persons))
                        } else if (currentCodePoint in 48 until 58) {
                            digitSections.add(ContentPartition(String(intArrayOf(currentCodePoint), 0, 1), persons))
                        } else if (otherSection == null) {
                            otherSection = ContentPartition(
                                context.getString(R.string.fragment_card_list_other_section),
                                persons
                            )
                        } else {
                            otherSection.contentList = persons + otherSection.contentList
                        }
                    }
                    break
                }
                codePoint = currentCodePoint
            }
        }
        // Buckets are joined in the fixed order kana, 65–127, digits, other, whatever order the
        // cursor had.
        kanaSections.addAll(alphabetSections)
        kanaSections.addAll(digitSections)
        if (otherSection != null) {
            kanaSections.add(otherSection)
        }
        return kanaSections
    }

    /**
     * Expects yyyyMM. Example: 202403 gives year 2024 and month 3, which is set on the Calendar as
     * year 2024, month index 2, day 1 and then formatted by formatShortDate. The other Calendar
     * fields keep the current time.
     */
    public fun formatMonth(yyyymm: Long): String
        /**
         * formatted month string
         *
         * @param yyyymm expects numerical yyyymm
         * @return formatted month string
         */ {
        val yp = yyyymm.toInt() / 100
        val mp = yyyymm.toInt() % 100

        val format = Calendar.getInstance(defaultLocale())
        format[yp, mp - 1] = 1


        val date = format.time

        return formatShortDate(date, context)
    }

    /**
     * Drops one cache entry under the same lock as getCached, so the next loadPerson or list load
     * maps a fresh object from the database. The own profile in ownProfileRef is not affected.
     */
    public fun evict(personId: PersonId)
        /**
         * 対象のpersonIdのキャッシュを削除する
         *
         * @param personId 対象のperson ID
         */ {
        synchronized(this) {
            this.personCache.remove(personId.value)
        }
    }

    public fun emit(event: PersonEvent)
        /**
         * イベントを通知します
         */ {
        this.events.accept(event)
    }

    /** The change events that pass filter. */
    public fun observeChanges(filter: (PersonEvent) -> Boolean): Observable<PersonEvent> = events.filter(filter)

    /** The change events of one person, and the resets and refreshes that concern every person. */
    public fun observePerson(personId: PersonId): Observable<PersonEvent> = observeChanges {
        // The when has no else branch, so every PersonEvent type needs its own rule here.
        when (it) {
            is PersonEvent.Created -> it.personId == personId
            is PersonEvent.ExchangeDate -> it.personId == personId
            is PersonEvent.Updated -> it.personId == personId
            // Reset and Refreshed pass for every person.
            PersonEvent.Reset, PersonEvent.Refreshed -> true
        }
    }

    /**
     * Sends PersonEvent.Created for this person, which observePerson passes on to that person's
     * observers.
     */
    public fun notifyPersonUpdated(personId: PersonId)
        /**
         * Personの変更をイベントとして通知します
         *
         * @param personId 変更のあったPersonのID
         */ {
        this.events.accept(PersonEvent.Created(personId))
    }

    /**
     * Sends PersonEvent.Updated for this person.
     */
    public fun notifyPersonRemoved(personId: PersonId)
        /**
         * Personの変更をイベントとして通知します
         *
         * @param personId 変更のあったPersonのID
         */ {
        this.events.accept(PersonEvent.Updated(personId))
    }

    /**
     * Writes PHOTO_URL only, and a null photoUrl stores NULL. No cache entry is evicted and no
     * event is sent, so cached persons keep the old URL until they are reloaded.
     */
    public fun updatePhotoUrl(personId: Long, photoUrl: String?)
        /**
         * updating the person's photo URL
         *
         * @param personId 対象のperson ID
         * @param photoUrl 設定する写真のURL
         */ {
        val db: SqlDatabase = this.dbHelper.openReadable()
        try {
            db.beginTransaction()
            val values = ContentValues()
            values.put("PHOTO_URL", photoUrl)
            db.update("PERSONS", values, "PERSON_ID = ?", arrayOf<String?>(personId.toString()))
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /** Marks the person's Profile cards activated and sends an update event. */
    public fun updateIsProfileCardActivated(personId: PersonId) {
        val db: SqlDatabase = this.dbHelper.openWritable()
        try {
            db.beginTransaction()
            val values = ContentValues()
            values.put("IS_ACTIVATED", 1)
            db.update(
                "CARDS", values, "CARD_KIND = ? AND PERSON_ID = ?",
                arrayOf<String?>(Card.CardKind.Profile.value.toString(), personId.value.toString()),
            )
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        // Order matters. The write commits first; then the stale cache entry is dropped and the
        // own profile's first card is re-read, which happens only when a profile is loaded.
        // Observers are told last, so any reload they trigger sees the new value.
        evict(personId)
        refreshOwnCard()
        notifyPersonUpdated(personId)
    }

    /** Stores whether the own profile card has been sent. */
    public fun setProfileCardSent(sent: Boolean) {
        // apply writes to disk asynchronously, and the new value is visible at once to readers of
        // the same SharedPreferences.
        context.getSharedPreferences("person", Context.MODE_PRIVATE).edit()
            .putBoolean("profile_card_sent", sent).apply()
    }

    public fun updateExchangeTimestamp(personId: PersonId, date: Date)
        /**
         * 交換日更新用のDB操作メソッド
         *
         * @param personId 変更したい対象者のペルソナID
         * @param date       変更したい交換日
         */ {
        // updateExchangeTime runs inside this transaction; the cache entry is evicted after the
        // commit and ExchangeDate is then sent for this person.
        val db: SqlDatabase = this.dbHelper.openWritable()

        try {
            db.beginTransaction()
            PersonMapper.updateExchangeTime(db, personId.value, date)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }

        evict(personId)
        this.events.accept(PersonEvent.ExchangeDate(personId))
    }

    /**
     * Routes the update. An id equal to the own PERSON_KIND = 0 row goes through
     * updateOwnPremiumStatus, which also emits Refreshed. Any other id, -1 included, only updates
     * the PERSONS row with that id and sends no event. Example: with selfId 5, personId 5 takes
     * the own path and personId 7 a plain update.
     */
    public fun updatePremiumStatus(personId: Long, premiumStatus: SubscriptionStatus)
        /**
         * 与えられたpersonIdをもとにpremium status値を更新する
         *
         * @param personId データベースに格納されているペルソナID
         * @param premiumStatus 更新対象のpremiumStatus値
         */ {
        if (personId != -1L) {
            // The own id is looked up once; after a successful lookup it is reused. The cursor is
            // closed by use before the transaction ends.
            if (selfId == -1L) {
                val rdb: SqlDatabase = dbHelper.openReadable()
                rdb.beginTransaction()
                try {
                    val cursor = rdb.query2(
                        "PERSONS",
                        arrayOf("PERSON_ID"),

                        "PERSON_KIND = 0", null, null
                    )
                    cursor.use { c ->
                        if (c.moveToFirst()) {
                            selfId = c.getLong(0)
                        }
                        rdb.setTransactionSuccessful()
                    }
                } finally {
                    rdb.endTransaction()
                }
            }
            // 自身の場合は自身のPersonとして更新する
            if (personId == selfId) {
                updateOwnPremiumStatus(premiumStatus)
                return
            }
        }

        // 他人の場合は更新だけ
        val db: SqlDatabase = dbHelper.openReadable()
        val values = ContentValues()
        values.put("PREMIUM_STATUS", premiumStatus.value)

        try {
            db.beginTransaction()

            db.update("PERSONS", values, "PERSON_ID = ?", arrayOf<String?>(personId.toString()))

            // Keeps the cached profile in step when it has this id.
            val ownPerson = ownProfileRef.get()
            if (ownPerson != null && ownPerson.personId == personId) {
                ownPerson.premiumStatus = premiumStatus
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Adds or replaces the entry for person.personId under the repository lock.
     */
    private fun cachePerson(person: SQLitePerson)
        /**
         * 人をキャッシュします.
         *
         * @param person キャッシュしたい対象のcontactをまとめたPerson
         */ {
        synchronized(this) {
            this.personCache.put(person.personId, person)
        }
    }

    /**
     * Resolves each column name to its position in the cursor, or -1 when the cursor has no such
     * column, so mapPerson can read every row by position. Build one for each cursor after the
     * query, since the positions depend on the SELECT.
     */
    public class ColumnIndices(cursor: Cursor) {
        // Personの共通情報
        val personIdIndex: Int
        val exchangeTimestampIndex: Int
        val numericalExchangeTimestampIndex: Int
        val personKindIndex: Int
        val premiumStatusIndex: Int
        val photoUrlIndex: Int

        val contactIdIndex: Int

        // Card情報
        val cardIdIndex: Int
        val cardKindIndex: Int
        val frontFullNameIndex: Int
        val frontFullNameReadingIndex: Int
        val frontCompanyNameIndex: Int
        val frontCompanyNameReadingIndex: Int
        val frontEmailIndex: Int
        val frontDepartmentIndex: Int
        val frontTitleIndex: Int
        val frontPostalCodeIndex: Int
        val frontAddressIndex: Int
        val frontCompanyPhoneIndex: Int
        val frontDepartmentNumberIndex: Int
        val frontDirectLineIndex: Int
        val frontCompanyFaxIndex: Int
        val frontMobilePhoneIndex: Int
        val frontUrlIndex: Int
        val carrierDateFromIndex: Int
        val carrierDateToIndex: Int
        val displayOrderIndex: Int
        val createdAtIndex: Int
        val updatedAtIndex: Int
        val entryStatusIndex: Int
        val nameFilterNumericalIndex: Int
        val companyFilterNumericalIndex: Int
        val reEntryStatusIndex: Int
        val fullEntryStatusIndex: Int
        val companyIdIndex: Int
        val deliveryStatusIndex: Int
        val jobStatusIndex: Int
        val isPrimaryIndex: Int
        val isActivatedIndex: Int

        init {
            // The joined queries contain PERSON_ID from both PERSONS and CARDS; either match holds
            // the same value because of the join condition.
            this.personIdIndex = cursor.getColumnIndex("PERSON_ID")
            this.exchangeTimestampIndex = cursor.getColumnIndex("EXCHANGE_TIMESTAMP")
            this.numericalExchangeTimestampIndex =
                cursor.getColumnIndex("NUMERICAL_EXCHANGE_TIMESTAMP")
            this.personKindIndex = cursor.getColumnIndex("PERSON_KIND")
            cursor.getColumnIndex("LAST_DISPLAY_DATETIME")
            this.premiumStatusIndex = cursor.getColumnIndex("PREMIUM_STATUS")
            this.photoUrlIndex = cursor.getColumnIndex("PHOTO_URL")
            this.contactIdIndex = cursor.getColumnIndex("CONTACT_ID")

            cardIdIndex = cursor.getColumnIndex("CARD_ID")
            cardKindIndex = cursor.getColumnIndex("CARD_KIND")
            frontFullNameIndex = cursor.getColumnIndex("FRONT_FULL_NAME")
            frontFullNameReadingIndex = cursor.getColumnIndex("FRONT_FULL_NAME_READING")
            frontCompanyNameIndex = cursor.getColumnIndex("FRONT_COMPANY_NAME")
            frontCompanyNameReadingIndex = cursor.getColumnIndex("FRONT_COMPANY_NAME_READING")
            frontEmailIndex = cursor.getColumnIndex("FRONT_EMAIL")
            frontDepartmentIndex = cursor.getColumnIndex("FRONT_DEPARTMENT")
            frontTitleIndex = cursor.getColumnIndex("FRONT_TITLE")
            frontPostalCodeIndex = cursor.getColumnIndex("FRONT_POSTAL_CODE")
            frontAddressIndex = cursor.getColumnIndex("FRONT_ADDRESS")
            frontCompanyPhoneIndex = cursor.getColumnIndex("FRONT_COMPANY_PHONE_NUMBER")
            frontDepartmentNumberIndex = cursor.getColumnIndex("FRONT_DEPARTMENT_NUMBER")
            frontDirectLineIndex = cursor.getColumnIndex("FRONT_DIRECT_LINE_NUMBER")
            frontCompanyFaxIndex = cursor.getColumnIndex("FRONT_COMPANY_FAX_NUMBER")
            frontMobilePhoneIndex = cursor.getColumnIndex("FRONT_MOBILE_PHONE_NUMBER")
            frontUrlIndex = cursor.getColumnIndex("FRONT_URL1")
            carrierDateFromIndex = cursor.getColumnIndex("CARRIER_DATE_FROM")
            carrierDateToIndex = cursor.getColumnIndex("CARRIER_DATE_TO")
            displayOrderIndex = cursor.getColumnIndex("DISPLAY_ORDER")
            createdAtIndex = cursor.getColumnIndex("CREATED_AT")
            updatedAtIndex = cursor.getColumnIndex("UPDATED_AT")
            entryStatusIndex = cursor.getColumnIndex("ENTRY_STATUS")
            cursor.getColumnIndex("NAME_FILTER_INDEX")
            nameFilterNumericalIndex = cursor.getColumnIndex("NAME_FILTER_NUMERICAL_INDEX")
            cursor.getColumnIndex("COMPANY_FILTER_INDEX")
            companyFilterNumericalIndex = cursor.getColumnIndex("COMPANY_FILTER_NUMERICAL_INDEX")

            reEntryStatusIndex = cursor.getColumnIndex("RE_ENTRY_STATUS")
            fullEntryStatusIndex = cursor.getColumnIndex("FULL_ENTRY_STATUS")
            companyIdIndex = cursor.getColumnIndex("COMPANY_ID")
            deliveryStatusIndex = cursor.getColumnIndex("DELIVERY_STATUS")
            cursor.getColumnIndex("NAME_SORT_TEXT")
            jobStatusIndex = cursor.getColumnIndex("JOB_STATUS")
            isPrimaryIndex = cursor.getColumnIndex("IS_PRIMARY")
            isActivatedIndex = cursor.getColumnIndex("IS_ACTIVATED")
        }
    }

    /**
     * Static helpers that work on a database handle the caller supplies and open no transaction
     * themselves, so callers wrap them in their own. They read or write PERSONS and leave the
     * repository cache and events untouched.
     */
    public companion object PersonMapper {
        /** The SQL that lists the persons of a label in the given order. */
        fun buildListQuery(label: CardQuery, orderBy: SortOrder): String = ListQueries.buildListQuery(label, orderBy)

        /**
         * Copies the card's name, company and their readings into the FIRST_CARD_* columns of the
         * card's person. The name filter key is the full name when Patterns.startsWithLetter
         * accepts it, otherwise the reading, and is then reduced by ReadingUtils.firstKana. The
         * company key is firstKana of the company reading. Friend cards also set
         * FIRST_CARD_ENTRY_STATUS to 40, and other kinds leave it unchanged.
         */
        @SuppressLint("VisibleForTests")
        @JvmStatic
        fun updateFirstCard(db: SqlDatabase, card: Card)
            /**
             * PersonのFirstCard情報を更新する
             *
             * @param db           追加先のDB
             * @param card 更新対象のCard
             */ {
            val values = ContentValues()
            val fullName = card.fullName
            val fullNameReading = card.fullNameReading
            var nameSortKey = ""
            // A null or empty name keeps the key empty even when a reading exists.
            if (fullName != null && fullName.length != 0) {
                if (Patterns.startsWithLetter(fullName)) {
                    nameSortKey = fullName
                } else if (fullNameReading != null) {
                    nameSortKey = fullNameReading
                }
            }

            nameSortKey = ReadingUtils.firstKana(nameSortKey)
            ReadingUtils.firstCodePoint(nameSortKey)
            values.put("FIRST_CARD_FULL_NAME", fullName)
            values.put("FIRST_CARD_FULL_NAME_READING", fullNameReading)
            values.put("FIRST_CARD_NAME_FILTER_INDEX", nameSortKey)

            values.put("FIRST_CARD_COMPANY_NAME", card.companyName)
            val companyNameReading = card.companyNameReading
            values.put("FIRST_CARD_COMPANY_NAME_READING", companyNameReading)
            values.put("FIRST_CARD_COMPANY_FILTER_INDEX", ReadingUtils.firstKana(companyNameReading))

            if (card.cardKind === Card.CardKind.Friend) {
                values.put("FIRST_CARD_ENTRY_STATUS", 40)
            }

            db.update("PERSONS", values, "PERSON_ID = ?", arrayOf<String?>(card.personId.toString()))
        }

        /**
         * Builds the person from the joined row, which the cursor must already be positioned on.
         * The card columns go to CardMapper.mapCursorRow as the first card, and the PERSONS
         * columns fill the rest. NULL text columns become empty strings.
         */
        @JvmStatic
        fun mapPerson(cr: Cursor, columnIndex: ColumnIndices): SQLitePerson
            /**
             * カーソルからPersonを生成します。
             *
             * @param cr       読み込むカーソル
             * @param columnIndex カラムインデックスをあらかじめ取得しておいたもの。
             * @return 読み込まれたPerson
             */ {
            val firstCard = CardMapper.mapCursorRow(
                cr,
                columnIndex.personIdIndex, columnIndex.cardIdIndex, columnIndex.cardKindIndex,
                columnIndex.frontFullNameIndex, columnIndex.frontFullNameReadingIndex,
                columnIndex.frontCompanyNameIndex, columnIndex.frontCompanyNameReadingIndex,
                columnIndex.frontEmailIndex, columnIndex.frontDepartmentIndex,
                columnIndex.frontTitleIndex, columnIndex.frontPostalCodeIndex,
                columnIndex.frontAddressIndex,
                columnIndex.frontCompanyPhoneIndex, columnIndex.frontDepartmentNumberIndex,
                columnIndex.frontDirectLineIndex, columnIndex.frontCompanyFaxIndex,
                columnIndex.frontMobilePhoneIndex,
                columnIndex.frontUrlIndex, columnIndex.carrierDateFromIndex,
                columnIndex.carrierDateToIndex, columnIndex.displayOrderIndex,
                columnIndex.updatedAtIndex, columnIndex.createdAtIndex,
                columnIndex.entryStatusIndex,
                columnIndex.reEntryStatusIndex, columnIndex.fullEntryStatusIndex,
                columnIndex.companyIdIndex,
                columnIndex.deliveryStatusIndex, columnIndex.jobStatusIndex,
                columnIndex.isPrimaryIndex, columnIndex.isActivatedIndex
            )

            val personId = cr.getLong(columnIndex.personIdIndex)
            val personStatus =
                SubscriptionStatus.fromValue(cr.getInt(columnIndex.premiumStatusIndex))
            val personKind =
                SQLitePerson.PersonKind.Companion.fromValue(cr.getInt(columnIndex.personKindIndex))
            val exchangeTimestamp = cr.getString(columnIndex.exchangeTimestampIndex) ?: ""
            val numericalExchangeTimestamp =
                cr.getLong(columnIndex.numericalExchangeTimestampIndex)
            val photoUrl = cr.getString(columnIndex.photoUrlIndex) ?: ""

            // isNull is checked first so a NULL CONTACT_ID stays null instead of whatever getLong
            // yields for NULL.
            val contactId = if (cr.isNull(columnIndex.contactIdIndex))
                null
            else cr.getLong(columnIndex.contactIdIndex)


            return SQLitePerson(
                personId, personStatus, personKind,
                exchangeTimestamp, numericalExchangeTimestamp,
                firstCard,
                photoUrl,
                contactId
            )
        }

        /**
         * Stores the date as text in the yyyy-MM-dd'T'HH:mm:ssZ pattern with US locale, and as a
         * yyyyMM number. Example: a date in July 2023 has year field 123 and month field 6, giving
         * (123 + 1900) * 100 + 7 = 202307. Both values are taken in the device's default time
         * zone.
         */
        @JvmStatic
        fun updateExchangeTime(db: SqlDatabase, personId: Long, date: Date)
            /**
             * DB更新用のメソッド
             *
             * @param db                DB操作用のインターフェース
             * @param personId        ペルソナID
             * @param date   日付
             */ {
            val finalDate: String =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(date)

            val numericalFinalDate =
                ((date.year + 1900) * 100 + (date.month + 1)).toLong()

            val values = ContentValues()
            values.put("EXCHANGE_TIMESTAMP", finalDate)
            values.put("NUMERICAL_EXCHANGE_TIMESTAMP", numericalFinalDate)

            // updateしたい交換日のpersonを更新
            db.update("PERSONS", values, "PERSON_ID = ?", arrayOf<String?>(personId.toString()))
        }

        /**
         * Writes PERSON_KIND from the card kind's value, EXCHANGE_TIMESTAMP and its yyyyMM number
         * onto the card's existing PERSONS row. It uses update only, so nothing is written when
         * the row is missing. A null or empty timestamp returns at once, and the timestamp is
         * parsed by parseDateOrThrow before any write.
         */
        @JvmStatic
        fun insertPerson(db: SqlDatabase, firstCard: Card, exchangeTimestamp: String?)
        /**
         * Personの種別と交換日付を更新します。
         *
         * @param db                     更新先のDB
         * @param firstCard     対象のCard
         * @param exchangeTimestamp 交換日付
         */ {
            if (TextUtils.isEmpty(exchangeTimestamp)) {
                return
            }

            val kind = SQLitePerson.PersonKind.Companion.fromValue(
                firstCard.cardKind.value
            )
            val personValues = ContentValues()
            val fcPersonId = firstCard.personId
            personValues.put("PERSON_ID", fcPersonId)
            personValues.put("PERSON_KIND", kind.value)
            personValues.put("EXCHANGE_TIMESTAMP", exchangeTimestamp)

            val exchangeDate = parseDateOrThrow(exchangeTimestamp!!)
            val cal = Calendar.getInstance()
            cal.time = exchangeDate
            // Calendar.MONTH is 0-based: March 2024 gives 2024 * 100 + 2 + 1 = 202403.
            val numericalExchangeTimestamp =
                cal.get(Calendar.YEAR) * 100 + cal.get(Calendar.MONTH) + 1
            personValues.put("NUMERICAL_EXCHANGE_TIMESTAMP", numericalExchangeTimestamp.toLong())
            db.update("PERSONS", personValues, "PERSON_ID = ?", arrayOf<String?>(fcPersonId.toString()))
        }

        /**
         * Updates the PERSONS row for personId and inserts one when no row was updated.
         * PERSON_KIND is always written, but the timestamp and photo only when non-empty, so an
         * update never clears them. A timestamp that fails to parse is still stored as text, while
         * its number falls back to 201201.
         */
        @JvmStatic
        fun upsertPerson(
            db: SqlDatabase,
            personId: Long,
            personKind: SQLitePerson.PersonKind,
            exchangeTimestamp: String?,
            photoUrl: String?
        )
        /**
         * personのinsert or update用クエリ
         */ {
            val values = ContentValues()
            values.put("PERSON_ID", personId)
            values.put("PERSON_KIND", personKind.value)

            // Fallback yyyyMM, used when parsing fails.
            var numericalDefaultTimestamp: Long = 201201

            if (!TextUtils.isEmpty(exchangeTimestamp)) {
                values.put("EXCHANGE_TIMESTAMP", exchangeTimestamp)
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
                try {
                    val date = sdf.parse(exchangeTimestamp)!!
                    val numericalExchangeTimestamp =
                        (date.year + 1900) * 100 + (date.month + 1) //(yyyyMM format)
                    numericalDefaultTimestamp =
                        numericalExchangeTimestamp.toLong()
                } catch (e: ParseException) {
                    // do nothing
                }
                values.put("NUMERICAL_EXCHANGE_TIMESTAMP", numericalDefaultTimestamp)
            }
            if (!TextUtils.isEmpty(photoUrl)) {
                values.put("PHOTO_URL", photoUrl)
            }

            val updateCount =
                db.update("PERSONS", values, "PERSON_ID = ?", arrayOf<String?>(personId.toString()))
            // Insert path: a new row without a timestamp gets a fixed default text timestamp and
            // its yyyyMM. It also gets FIRST_CARD_ENTRY_STATUS -1 and PREMIUM_STATUS 1, which the
            // update path never sets.
            if (updateCount == 0) {
                if (TextUtils.isEmpty(exchangeTimestamp)) {
                    val defaultExchangeTimestamp = "2012-01-01T00:00:00+0900"
                    values.put("EXCHANGE_TIMESTAMP", defaultExchangeTimestamp)

                    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
                    try {
                        val date = sdf.parse(defaultExchangeTimestamp)!!
                        val numericalExchangeTimestamp =
                            (date.year + 1900) * 100 + (date.month + 1) //(yyyyMM format)
                        numericalDefaultTimestamp =
                            numericalExchangeTimestamp.toLong()
                    } catch (e: ParseException) {
                        // do nothing
                    }
                    values.put("NUMERICAL_EXCHANGE_TIMESTAMP", numericalDefaultTimestamp)
                }

                values.put("FIRST_CARD_ENTRY_STATUS", -1)
                values.put("PREMIUM_STATUS", 1)

                db.insert("PERSONS", values)
            }
        }
    }

    /**
     * Sort orders read by ListQueries.buildListQuery and loadAll; groupBySection groups by name
     * for NAME and by company for every other value.
     */
    public enum class SortOrder {
        COMPANY,
        NAME,
        EXCHANGE,
        CREATED_AT,
        LAST_DISPLAY,
    }

    /**
     * Builds the SQL text for the list and count queries. The filter clause is written for the
     * inner select over CARDS that both callers wrap around it.
     */
    private object ListQueries {
        /**
         * RECENTLY sorted by LAST_DISPLAY joins the non-kind-0, display-order-1 cards with the 20
         * latest RECENTACCESS rows and orders by their LAST_DISPLAY_DATETIME. Every other case
         * filters cards through buildFilterClause and appends the ordering. EXCHANGE sorts by
         * yyyyMM, then timestamp text, then name, which keeps one month's persons adjacent for
         * groupByMonth. NAME and COMPANY sort by the filter code point first, which keeps
         * groupBySection's runs together.
         */
        fun buildListQuery(
            label: CardQuery,
            orderBy: SortOrder
        ): String
            /**
             * 条件に則ったlist用のクエリ文字列を作成する
             *
             * @param label   ラベル情報
             * @param orderBy ソート条件
             * @return クエリ文字列
             */ {
            val query = StringBuilder()

            if (label.labelId == LabelId.RECENTLY && orderBy == SortOrder.LAST_DISPLAY) {
                query.append("SELECT * FROM ")
                query.append("PERSONS INNER JOIN ")
                query.append("( ") // CARDS2

                query.append("( select * from CARDS where CARD_KIND != 0")
                query.append(" AND DISPLAY_ORDER = 1")
                query.append(" ) AS CARDS INNER JOIN ") // CARDS

                query.append("( select * from RECENTACCESS ORDER BY LAST_DISPLAY_DATETIME DESC LIMIT 20")
                query.append(" ) AS RECENTACCESS ON CARDS.PERSON_ID = RECENTACCESS.PERSON_ID")

                query.append(" ) AS CARDS2 ON PERSONS.PERSON_ID = CARDS2.PERSON_ID")
                query.append(" ORDER BY CARDS2.LAST_DISPLAY_DATETIME DESC;")
            } else {
                query.append("SELECT * FROM ")
                query.append("PERSONS INNER JOIN ")
                query.append("( select * from CARDS where ")
                query.append(buildFilterClause(label))
                query.append(" AND DISPLAY_ORDER = 1")
                query.append(" ) AS CARDS ON PERSONS.PERSON_ID = CARDS.PERSON_ID")
                query.append(" ORDER BY ")

                when (orderBy) {
                    SortOrder.NAME -> query.append("CARDS.NAME_FILTER_NUMERICAL_INDEX")
                        .append(" , CARDS.NAME_SORT_TEXT ")
                        .append(";")
                    SortOrder.COMPANY -> query.append("CARDS.COMPANY_FILTER_NUMERICAL_INDEX")
                        .append(" , CARDS.FRONT_COMPANY_NAME_READING ")
                        .append(";")
                    SortOrder.EXCHANGE -> query.append("PERSONS.NUMERICAL_EXCHANGE_TIMESTAMP DESC")
                        .append(" , PERSONS.EXCHANGE_TIMESTAMP DESC")
                        .append(", CARDS.FRONT_FULL_NAME ")
                        .append(";")
                    SortOrder.CREATED_AT -> query.append("CARDS.CREATED_AT DESC").append(";")
                    SortOrder.LAST_DISPLAY -> query.append("PERSONS.LAST_DISPLAY_DATETIME DESC;")
                }
            }

            return query.toString()
        }

        /**
         * Maps a label to a WHERE condition on CARDS: a company filter, all non-kind-0 cards,
         * those whose ENTRY_STATUS is not 40, the 20 most recently accessed persons, persons with
         * no LABELLING row, CARD_KIND 1 only, or persons labelled with a valid label id. A label
         * matching none of these gives an empty string.
         */
        fun buildFilterClause(label: CardQuery): String
            /**
             * ラベル表示の判定になるクエリ文字列を作成する
             *
             * @param label 検索処理に使うラベル
             * @return クエリ文字列
             */ {
            val query = StringBuilder()

            if (label.labelId == LabelId.RESERVED_ID_NEG8) {
                // 会社名で絞り込む。会社名が空の場合は会社名が未設定の名刺を対象にする
                query.append("CARD_KIND != 0 AND ")

                // A null or empty company name matches cards whose company is empty or NULL.
                // Otherwise sqlEscapeString quotes the name so it is compared as a single SQL
                // string literal.
                if (TextUtils.isEmpty(label.companyName)) {
                    query.append(" ( FRONT_COMPANY_NAME = \"\" OR ")
                    query.append("FRONT_COMPANY_NAME is NULL ) ")
                } else {
                    query.append("FRONT_COMPANY_NAME = ").append(DatabaseUtils.sqlEscapeString(label.companyName))
                }
            } else if (label.labelId == LabelId.RESERVED_ID_NEG2) {
                query.append("CARD_KIND != 0")
            } else if (label.labelId == LabelId.RESERVED_ID_NEG3) {
                query.append("CARD_KIND != 0 AND ")
                query.append("ENTRY_STATUS != 40")
            } else if (label.labelId == LabelId.RECENTLY) {
                query.append("CARD_KIND != 0 AND ")
                query.append("PERSON_ID IN ( SELECT PERSON_ID FROM RECENTACCESS ORDER BY LAST_DISPLAY_DATETIME DESC LIMIT 20)")
            } else if (label.labelId == LabelId.RESERVED_ID_NEG6) {
                query.append("CARD_KIND != 0 AND ")
                query.append("PERSON_ID NOT IN ( SELECT PERSON_ID FROM LABELLING)")
            } else if (label.labelId == LabelId.EIGHT) {
                query.append("CARD_KIND = 1 ")
            } else if (label.labelId.valid) {
                query.append("CARD_KIND != 0 AND ")
                query.append("PERSON_ID IN ")
                query.append("( SELECT PERSON_ID FROM LABELLING WHERE LABEL_ID = ")
                query.append(label.labelId.value).append(")")
            }

            return query.toString()
        }
    }
}
