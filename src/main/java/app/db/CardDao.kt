/*
 * Moves business-card rows between server JSON, the CARDS table and Card objects, and tells
 * listeners when cards change. CardMapper and the companion functions work on an SqlDatabase or
 * statement the caller passes in, and leave transactions and notifications to that caller. The
 * DAO's own readers open a readable database, usually wrap one query in a transaction, and map
 * each row through fromCursor and then mapCursorRow. deleteAndSaveCardsByCardId deletes and
 * reorders Profile cards in one transaction, then pushes a CardChange on the changes relay.
 * CompanyCards turns that relay into a stream that rebuilds the per-company list on the io
 * scheduler after every change.
 */
package app.db

import android.content.ContentValues
import android.database.Cursor
import app.database.DatabaseOpener
import app.database.DatabaseStatement
import app.database.SqlDatabase
import app.util4.Patterns
import json.getIntOr
import json.getRequiredInt
import json.getRequiredString
import json.getStringOr
import career.model.DeliveryStatus
import career.model.EntryStatus
import career.model.JobStatus
import com.fasterxml.jackson.databind.JsonNode
import net.dorviria.domain.card.Card
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * databaseHelper is asked for a fresh readable or writable database inside each method; the DAO
 * holds no database of its own between calls.
 */
class CardDao(
    val databaseHelper: DatabaseOpener,
) {
    /**
     * Events carried on the changes relay. UpdatedChange and Deleted name a card kind and the
     * affected ids; EmptyChange carries no data.
     */
    sealed class CardChange {
        class UpdatedChange(val kind: Card.CardKind, val cardIdList: List<Long>) : CardChange()

        data class Deleted(val kind: Card.CardKind, val cardIdList: List<Long>) : CardChange()

        class EmptyChange : CardChange()
    }

    /**
     * Stateless mapping between JSON nodes, bound statements, ContentValues and cursor rows. None
     * of its functions open, commit or notify; the caller owns the database and any transaction.
     */
    object CardMapper {
        /**
         * Binds one JSON card into the caller's compiled statement and executes it, so one
         * statement can be reused across a batch of cards. The row is always written, but a Card
         * is returned only when its display order is 1; otherwise the result is null.
         */
        fun insertCardFromJson(stmp: DatabaseStatement, cardNode: JsonNode, cardKind: Card.CardKind): Card? {
            val cardId = cardNode.get("id").asLong()
            // Eight and Profile cards take their owner from person_id, and every other kind takes
            // it from object_person_id. With Jackson, get returns null for an absent key, so a
            // missing id or front_ field fails on the asLong or asText call.
            val personId =
                if (cardKind != Card.CardKind.Eight && cardKind != Card.CardKind.Profile) {
                    cardNode.get("object_person_id").asLong()
                } else {
                    cardNode.get("person_id").asLong()
                }
            val frontFullName = cardNode.get("front_full_name").asText()
            val frontFullNameReading = cardNode.get("front_full_name_reading").asText()
            val frontEmail = cardNode.get("front_email").asText()
            val frontCompanyName = cardNode.get("front_company_name").asText()
            val frontCompanyNameReading = cardNode.get("front_company_name_reading").asText()
            val frontDepartment = cardNode.get("front_department").asText()
            val frontTitle = cardNode.get("front_title").asText()
            val frontPostalCode = cardNode.get("front_postal_code").asText()
            val frontAddress = cardNode.get("front_address").asText()
            val frontCompanyPhoneNumber = cardNode.get("front_company_phone_number").asText()
            val frontDepartmentNumber = cardNode.get("front_department_number").asText()
            val frontDirectLineNumber = cardNode.get("front_direct_line_number").asText()
            val frontCompanyFaxNumber = cardNode.get("front_company_fax_number").asText()
            val frontMobilePhoneNumber = cardNode.get("front_mobile_phone_number").asText()
            // company_id is optional and defaults to the empty string, which loadByCompany later
            // filters out together with NULL.
            val companyId = if (cardNode.has("company_id")) cardNode.get("company_id").asText() else ""
            val frontUrl1 = cardNode.get("front_url1").asText()

            // asInt with a default returns that default when the node cannot be read as a number,
            // so such input maps to EntryStatus.UNKNOWN.
            val entryStatus = EntryStatus.of(cardNode.get("entry_status").asInt(EntryStatus.UNKNOWN.value))
            val displayOrder: Int
            val careerDateFrom: String
            val careerDateTo: String
            // Only Eight and Profile cards carry display_order, with a default of 1, and career
            // dates. Every other kind is fixed at order 1 with empty dates, so those cards always
            // reach the returned Card.
            if (cardKind == Card.CardKind.Eight || cardKind == Card.CardKind.Profile) {
                displayOrder = cardNode.get("display_order").asInt(1)
                careerDateFrom = cardNode.getStringOr("career_date_from", "")
                careerDateTo = cardNode.getStringOr("career_date_to", "")
            } else {
                displayOrder = 1
                careerDateFrom = ""
                careerDateTo = ""
            }

            val createdAt = cardNode.get("created_at").asText()
            val updatedAt = cardNode.get("updated_at").asText()
            val reEntryFlag: Int
            val fullEntryFlag: Int
            // The re-entry and full-entry flags are read only for Friend cards, and Friend JSON
            // must contain both keys. All other kinds store 0.
            if (cardKind == Card.CardKind.Friend) {
                reEntryFlag = cardNode.get("reentry_flag").asInt()
                fullEntryFlag = cardNode.get("full_entry_flag").asInt()
            } else {
                reEntryFlag = 0
                fullEntryFlag = 0
            }

            // delivery_status is optional; when it is absent, getIntOr supplies UNKNOWN's integer
            // before fromValue maps it.
            val deliveryStatus = DeliveryStatus.fromValue(cardNode.getIntOr("delivery_status", DeliveryStatus.UNKNOWN.toInt()))
            // Friend cards are always stored as current-job and primary. Other kinds must provide
            // job_status and is_primary through the getRequired helpers.
            val jobStatus =
                if (cardKind == Card.CardKind.Friend) {
                    JobStatus.CURRENT_JOB
                } else {
                    JobStatus.fromValue(getRequiredString("job_status", cardNode))
                }
            val isPrimary =
                if (cardKind == Card.CardKind.Friend) {
                    1
                } else {
                    getRequiredInt("is_primary", cardNode)
                }

            // is_activated is kept only for Profile cards and defaults to 0. Every other kind
            // stores 0, which reads back as false.
            val isActivated = if (cardKind == Card.CardKind.Profile) cardNode.getIntOr("is_activated", 0) else 0

            // bindCard takes these values by position, so this argument list must follow its
            // parameter order exactly. A swap between two String arguments would still compile but
            // would write the values into the wrong columns.
            with(CardStatementBinder) { stmp.bindCard(
                personId,
                cardId,
                cardKind,
                frontFullName,
                frontFullNameReading,
                frontEmail,
                frontCompanyName,
                frontCompanyNameReading,
                frontDepartment,
                frontTitle,
                frontPostalCode,
                frontAddress,
                frontCompanyPhoneNumber,
                frontDepartmentNumber,
                frontDirectLineNumber,
                frontCompanyFaxNumber,
                frontMobilePhoneNumber,
                frontUrl1,
                displayOrder,
                careerDateFrom,
                careerDateTo,
                createdAt,
                updatedAt,
                entryStatus,
                reEntryFlag,
                fullEntryFlag,
                companyId,
                deliveryStatus,
                jobStatus,
                isPrimary,
                isActivated,
            ) }
            // The statement runs before the Card is built, so a row is inserted even when the
            // function then returns null.
            stmp.execute()

            // Example: a Profile node with display_order 2 inserts its row and returns null. A
            // Friend node, whose order is forced to 1, always returns its Card.
            val returnCard =
                if (displayOrder == 1) {
                    // 1枚目の名刺だけ返却する。
                    Card(
                        personId = personId,
                        cardId = cardId,
                        cardKind = cardKind,
                        fullName = frontFullName,
                        fullNameReading = frontFullNameReading,
                        email = frontEmail,
                        companyName = frontCompanyName,
                        companyNameReading = frontCompanyNameReading,
                        department = frontDepartment,
                        title = frontTitle,
                        postalCode = frontPostalCode,
                        address = frontAddress,
                        companyPhoneNumber = frontCompanyPhoneNumber,
                        departmentNumber = frontDepartmentNumber,
                        directLineNumber = frontDirectLineNumber,
                        companyFaxNumber = frontCompanyFaxNumber,
                        mobilePhoneNumber = frontMobilePhoneNumber,
                        url = frontUrl1,
                        careerDateFrom = careerDateFrom,
                        careerDateTo = careerDateTo,
                        cardDisplayNum = displayOrder,
                        createdAt = createdAt,
                        updatedAt = updatedAt,
                        entryStatus = entryStatus,
                        reEntryFlag = reEntryFlag,
                        fullEntryStatus = fullEntryFlag,
                        companyId = companyId,
                        cardDeliveryStatus = deliveryStatus,
                        jobStatus = jobStatus,
                        isActivated = isActivated == 1,
                        isPrimary = isPrimary == 1,
                    )
                } else {
                    null
                }

            return returnCard
        }

        /**
         * 名刺情報を更新する。
         */
        fun updateCard(db: SqlDatabase, card: Card) {
            val fullName = card.fullName
            val fullNameReading = card.fullNameReading
            // The sort text is empty for an empty name. It is the name itself when
            // Patterns.startsWithLetter accepts it; otherwise it is the reading, or empty when the
            // reading is null. For example, "Smith" sorts as "Smith", while a name that fails the
            // letter test sorts by its reading. Both filter indexes are then derived from this
            // text, not from the raw name.
            val nameSortText = when {
                fullName.isNullOrEmpty() -> ""
                Patterns.startsWithLetter(fullName) -> fullName
                else -> fullNameReading ?: ""
            }
            val nameFilterIndex = ReadingUtils.firstKana(nameSortText)
            val nameFilterNumericalIndex = ReadingUtils.firstCodePoint(nameFilterIndex)
            val cv =
                ContentValues().apply {
                    put("FRONT_FULL_NAME", fullName)
                    put("FRONT_FULL_NAME_READING", fullNameReading)
                    put("FRONT_COMPANY_NAME", card.companyName)
                    put("FRONT_COMPANY_NAME_READING", card.companyNameReading)
                    put("FRONT_EMAIL", card.email)
                    put("FRONT_DEPARTMENT", card.department)
                    put("FRONT_TITLE", card.title)
                    put("FRONT_POSTAL_CODE", card.postalCode)
                    put("FRONT_ADDRESS", card.address)
                    put("FRONT_COMPANY_PHONE_NUMBER", card.companyPhoneNumber)
                    put("FRONT_DEPARTMENT_NUMBER", card.departmentNumber)
                    put("FRONT_DIRECT_LINE_NUMBER", card.directLineNumber)
                    put("FRONT_COMPANY_FAX_NUMBER", card.companyFaxNumber)
                    put("FRONT_MOBILE_PHONE_NUMBER", card.mobilePhoneNumber)
                    put("FRONT_URL1", card.url)

                    put("NAME_FILTER_INDEX", nameFilterIndex)
                    put("NAME_FILTER_NUMERICAL_INDEX", nameFilterNumericalIndex)

                    // The company index comes straight from the company-name reading and ignores
                    // the company name's first letter, unlike the name index.
                    put("COMPANY_FILTER_INDEX", ReadingUtils.firstKana(card.companyNameReading))

                    // Each kind adds its own columns. Friend writes the fixed ENTRY_STATUS 40
                    // instead of card.entryStatus, and Profile writes the career dates into the
                    // CARRIER_DATE columns that fromCursor reads back as career dates.
                    when (card.cardKind) {
                        Card.CardKind.Friend -> {
                            put("ENTRY_STATUS", 40)
                        }

                        Card.CardKind.Profile -> {
                            put("CARRIER_DATE_FROM", card.careerDateFrom)
                            put("CARRIER_DATE_TO", card.careerDateTo)
                        }

                        Card.CardKind.Eight -> {
                            TODO("現状 Card.Kind.Eight での呼び出しを考慮していません。必要になったら実装してください。")
                        }
                    }
                    put("NAME_SORT_TEXT", nameSortText)
                }

            // The WHERE clause matches CARD_ID alone, so every row with that id is updated
            // whatever its CARD_KIND. updateFriendCard, by contrast, also restricts the kind.
            db.update("CARDS", cv, "CARD_ID = ?", arrayOf(card.cardId.toString()))
        }

        /**
         * Writes the same derived name and company fields as updateCard, plus company id,
         * statuses, delivery status and UPDATED_AT from the Card. Only rows whose CARD_KIND is
         * Friend are touched, and an id with no Friend row updates nothing.
         */
        fun updateFriendCard(db: SqlDatabase, card: Card) {
            val fullName = card.fullName
            val fullNameReading = card.fullNameReading
            val nameSortText = when {
                fullName.isNullOrEmpty() -> ""
                Patterns.startsWithLetter(fullName) -> fullName
                else -> fullNameReading ?: ""
            }
            val nameFilterIndex = ReadingUtils.firstKana(nameSortText)
            val nameFilterNumericalIndex = ReadingUtils.firstCodePoint(nameFilterIndex)
            val cv =
                ContentValues().apply {
                    put("FRONT_FULL_NAME", fullName)
                    put("FRONT_FULL_NAME_READING", fullNameReading)
                    put("FRONT_COMPANY_NAME", card.companyName)
                    put("FRONT_COMPANY_NAME_READING", card.companyNameReading)
                    put("FRONT_EMAIL", card.email)
                    put("FRONT_DEPARTMENT", card.department)
                    put("FRONT_TITLE", card.title)
                    put("FRONT_POSTAL_CODE", card.postalCode)
                    put("FRONT_ADDRESS", card.address)
                    put("FRONT_COMPANY_PHONE_NUMBER", card.companyPhoneNumber)
                    put("FRONT_DEPARTMENT_NUMBER", card.departmentNumber)
                    put("FRONT_DIRECT_LINE_NUMBER", card.directLineNumber)
                    put("FRONT_COMPANY_FAX_NUMBER", card.companyFaxNumber)
                    put("FRONT_MOBILE_PHONE_NUMBER", card.mobilePhoneNumber)
                    put("FRONT_URL1", card.url)
                    put("NAME_FILTER_INDEX", nameFilterIndex)
                    put("NAME_FILTER_NUMERICAL_INDEX", nameFilterNumericalIndex)
                    put("COMPANY_FILTER_INDEX", ReadingUtils.firstKana(card.companyNameReading))

                    put("COMPANY_ID", card.companyId)
                    put("ENTRY_STATUS", card.entryStatus.value)
                    put("UPDATED_AT", card.updatedAt)
                    put("RE_ENTRY_STATUS", card.reEntryFlag)
                    put("FULL_ENTRY_STATUS", card.fullEntryStatus)
                    put("DELIVERY_STATUS", card.cardDeliveryStatus.toInt())
                    put("NAME_SORT_TEXT", nameSortText)
                }

            db.update(
                "CARDS",
                cv,
                "CARD_ID = ? AND CARD_KIND = ${Card.CardKind.Friend.value}",
                arrayOf<String?>(card.cardId.toString()),
            )
        }

        /**
         * Returns a Card only when exactly one row matches both id and kind. Checking count first
         * means that two rows sharing the id and kind yield null instead of the first of them.
         */
        fun findCard(db: SqlDatabase, cardId: Long, cardKind: Card.CardKind): Card? {
            return db.query2(
                "CARDS",
                null,
                "CARD_ID = ? AND CARD_KIND=?",
                arrayOf<String?>(cardId.toString(), cardKind.value.toString()),
                null,
            ).use {
                if (it.count != 1 || !it.moveToFirst()) {
                    null
                } else {
                    fromCursor(it)
                }
            }
        }

        /**
         * Resolves each column index by name on every call, so the cursor must contain all of
         * these CARDS columns; select * from CARDS satisfies this. Loops that call it once per row
         * repeat the name lookups for each row.
         */
        fun fromCursor(cr: Cursor): Card {
            return mapCursorRow(
                cr,
                cr.getColumnIndex("PERSON_ID"),
                cr.getColumnIndex("CARD_ID"),
                cr.getColumnIndex("CARD_KIND"),
                cr.getColumnIndex("FRONT_FULL_NAME"),
                cr.getColumnIndex("FRONT_FULL_NAME_READING"),
                cr.getColumnIndex("FRONT_COMPANY_NAME"),
                cr.getColumnIndex("FRONT_COMPANY_NAME_READING"),
                cr.getColumnIndex("FRONT_EMAIL"),
                cr.getColumnIndex("FRONT_DEPARTMENT"),
                cr.getColumnIndex("FRONT_TITLE"),
                cr.getColumnIndex("FRONT_POSTAL_CODE"),
                cr.getColumnIndex("FRONT_ADDRESS"),
                cr.getColumnIndex("FRONT_COMPANY_PHONE_NUMBER"),
                cr.getColumnIndex("FRONT_DEPARTMENT_NUMBER"),
                cr.getColumnIndex("FRONT_DIRECT_LINE_NUMBER"),
                cr.getColumnIndex("FRONT_COMPANY_FAX_NUMBER"),
                cr.getColumnIndex("FRONT_MOBILE_PHONE_NUMBER"),
                cr.getColumnIndex("FRONT_URL1"),
                cr.getColumnIndex("CARRIER_DATE_FROM"),
                cr.getColumnIndex("CARRIER_DATE_TO"),
                cr.getColumnIndex("DISPLAY_ORDER"),
                cr.getColumnIndex("CREATED_AT"),
                cr.getColumnIndex("UPDATED_AT"),
                cr.getColumnIndex("ENTRY_STATUS"),
                cr.getColumnIndex("RE_ENTRY_STATUS"),
                cr.getColumnIndex("FULL_ENTRY_STATUS"),
                cr.getColumnIndex("COMPANY_ID"),
                cr.getColumnIndex("DELIVERY_STATUS"),
                cr.getColumnIndex("JOB_STATUS"),
                cr.getColumnIndex("IS_PRIMARY"),
                cr.getColumnIndex("IS_ACTIVATED"),
            )
        }

        /**
         * Taking column indexes instead of names lets a caller resolve them once and map many
         * rows. The indexes must point at the columns their parameter names describe, because
         * nothing here checks them.
         */
        internal fun mapCursorRow(
            cr: Cursor,
            cPersonId: Int,
            cId: Int,
            cKind: Int,
            cFrontFullName: Int,
            cFrontFullNameReading: Int,
            cFrontCompanyName: Int,
            cFrontCompanyNameReading: Int,
            cFrontEmail: Int,
            cFrontDepartment: Int,
            cFrontTitle: Int,
            cFrontPostalCode: Int,
            cFrontAddress: Int,
            cFrontCompanyPhoneNumber: Int,
            cFrontDepartmentNumber: Int,
            cFrontDirectLineNumber: Int,
            cFrontCompanyFaxNumber: Int,
            cFrontMobilePhoneNumber: Int,
            cFrontUrl1: Int,
            cCareerDateFrom: Int,
            cCareerDateTo: Int,
            cDisplayOrder: Int,
            cCreatedAt: Int,
            cUpdatedAt: Int,
            cEntryStatus: Int,
            cReEntryFlag: Int,
            cFullEntryFlag: Int,
            cCompanyId: Int,
            cCardDeliveryStatus: Int,
            cJobStatus: Int,
            cIsPrimary: Int,
            cIsActivated: Int,
        ): Card {
            val personId = cr.getLong(cPersonId)
            val cardId = cr.getLong(cId)
            val cardKind = Card.CardKind.fromValue(cr.getInt(cKind))
            // Every text column that reads as NULL becomes "", so the text fields of a Card loaded
            // from the database are never null. The exception is jobStatus, which is passed to
            // JobStatus.fromValue as read.
            val fullName = cr.getString(cFrontFullName) ?: ""
            val fullNameReading = cr.getString(cFrontFullNameReading) ?: ""
            val email = cr.getString(cFrontEmail) ?: ""
            val companyName = cr.getString(cFrontCompanyName) ?: ""
            val companyNameReading = cr.getString(cFrontCompanyNameReading) ?: ""
            val department = cr.getString(cFrontDepartment) ?: ""
            val title = cr.getString(cFrontTitle) ?: ""
            val postalCode = cr.getString(cFrontPostalCode) ?: ""
            val address = cr.getString(cFrontAddress) ?: ""
            val companyPhoneNumber = cr.getString(cFrontCompanyPhoneNumber) ?: ""
            val departmentNumber = cr.getString(cFrontDepartmentNumber) ?: ""
            val directLineNumber = cr.getString(cFrontDirectLineNumber) ?: ""
            val companyFaxNumber = cr.getString(cFrontCompanyFaxNumber) ?: ""
            val mobilePhoneNumber = cr.getString(cFrontMobilePhoneNumber) ?: ""
            val url = cr.getString(cFrontUrl1) ?: ""
            val careerDateFrom = cr.getString(cCareerDateFrom) ?: ""
            val careerDateTo = cr.getString(cCareerDateTo) ?: ""
            val displayOrder = cr.getInt(cDisplayOrder)
            val createdAt = cr.getString(cCreatedAt) ?: ""
            val updatedAt = cr.getString(cUpdatedAt) ?: ""
            val entryStatus = cr.getInt(cEntryStatus)
            val reEntryFlag = cr.getInt(cReEntryFlag)
            val fullEntryFlag = cr.getInt(cFullEntryFlag)
            val companyId = cr.getString(cCompanyId) ?: ""
            val cardDeliveryStatus = cr.getInt(cCardDeliveryStatus)
            val jobStatus = cr.getString(cJobStatus)
            // The flags are stored as integers and only the value 1 counts as true. For example, 0
            // or 2 both give false.
            val isPrimary = cr.getInt(cIsPrimary) == 1
            val isActivated = cr.getInt(cIsActivated) == 1
            // The Card constructor is called positionally here, unlike the named call in
            // insertCardFromJson, so this order must track the constructor's parameter order.
            return Card(
                personId,
                cardId,
                cardKind,
                fullName,
                fullNameReading,
                email,
                companyName,
                companyNameReading,
                department,
                title,
                postalCode,
                address,
                companyPhoneNumber,
                departmentNumber,
                directLineNumber,
                companyFaxNumber,
                mobilePhoneNumber,
                url,
                careerDateFrom,
                careerDateTo,
                displayOrder,
                createdAt,
                updatedAt,
                EntryStatus.of(entryStatus),
                reEntryFlag,
                fullEntryFlag,
                companyId,
                DeliveryStatus.fromValue(cardDeliveryStatus),
                JobStatus.fromValue(jobStatus),
                isPrimary,
                isActivated,
            )
        }
    }

    /**
     * 変更通知
     */
    internal val changes: PublishRelay<CardChange> = PublishRelay.create()

    /**
     * The lookup runs inside a transaction on the readable database. endTransaction sits in
     * finally, so the transaction is closed even when the query or the mapping throws.
     */
    fun findCard(cardId: Long, cardKind: Card.CardKind): Card? {
        val db = databaseHelper.openReadable()
        try {
            db.beginTransaction()
            val card = CardMapper.findCard(db, cardId, cardKind)
            db.setTransactionSuccessful()
            return card
        } finally {
            db.endTransaction()
        }
    }

    /**
     * @return DISPLAY_ORDER順の名刺のリスト
     */
    fun getCardsByPersonId(cardOwnerId: Long): List<Card> {
        // Unlike the other readers, this query runs without a transaction.
        val db = databaseHelper.openReadable()

        val SELECT_CARDS_BY_PERSON_ID = """
            select * from CARDS where PERSON_ID=?
            ORDER BY DISPLAY_ORDER;
            """

        // toList runs inside the use block, so every row is read before the cursor closes.
        // Returning the lazy sequence instead would read from a cursor that is already closed. A
        // person with no cards gets an empty list.
        db.rawQuery(SELECT_CARDS_BY_PERSON_ID, arrayOf(cardOwnerId.toString())).use { cursor ->
            return sequence {
                if (cursor.moveToFirst()) {
                    do {
                        yield(CardMapper.fromCursor(cursor))
                    } while (cursor.moveToNext())
                }
            }.toList()
        }
    }

    /**
     * Runs the same query as getCardsByPersonId but maps only the first row, which is the card
     * with the lowest DISPLAY_ORDER. It returns null when the person has no cards.
     */
    fun findFirstByPersonId(cardOwnerId: Long): Card? {
        val db = databaseHelper.openReadable()
        try {
            db.beginTransaction()
            val c = db.rawQuery(
                """
            select * from CARDS where PERSON_ID=?
            ORDER BY DISPLAY_ORDER;
            """,
                arrayOf(cardOwnerId.toString()),
            )

            val card = c.use { cursor ->
                if (cursor.moveToFirst()) {
                    return@use CardMapper.fromCursor(cursor)
                } else {
                    return@use null
                }
            }
            db.setTransactionSuccessful()
            return card
        } finally {
            db.endTransaction()
        }
    }

    /**
     * CARD_KIND = 0 の名刺カードのリスト取得
     *
     * @return カードリスト
     *
     */
    fun getKindZeroCards(): ArrayList<Card> {
        // A new cursor starts before the first row, so calling moveToNext before each read visits
        // every row in DISPLAY_ORDER. No match gives an empty list.
        val db = databaseHelper.openReadable()
        try {
            db.beginTransaction()
            val cursorList = ArrayList<Card>()

            db.rawQuery(
                """
                    select * from CARDS where CARD_KIND=0
                    ORDER BY DISPLAY_ORDER;
                    """,
                null,
            ).use { c ->
                while (c.moveToNext()) {
                    val card = CardMapper.fromCursor(c)
                    cursorList.add(card)
                }
            }
            db.setTransactionSuccessful()
            return cursorList
        } finally {
            db.endTransaction()
        }
    }

    /**
     * カードリスト中のカード1つを返す
     *
     * 戻り値
     * - 名刺カードリスト中DisplayOrderが1のもの
     * - 無ければnull
     */
    fun getProfileCard(): Card? {
        // Matches Profile cards with DISPLAY_ORDER 1. If several rows qualify, the first one the
        // cursor yields is returned.
        val db = databaseHelper.openReadable()

        try {
            db.beginTransaction()
            val card = db.query2(
                "CARDS",
                null,
                "CARD_KIND = ? AND DISPLAY_ORDER = ?",
                arrayOf<String?>(Card.CardKind.Profile.value.toString(), "1"),
                null,
            ).use { c ->
                if (c.moveToFirst()) CardMapper.fromCursor(c) else null
            }
            db.setTransactionSuccessful()
            return card
        } finally {
            db.endTransaction()
        }
    }

    /**
     * 指定した人物の現職の名刺リストを返す。
     */
    fun getCurrentJobCards(personId: Long): ArrayList<Card> {
        // Keeps only rows whose JOB_STATUS is current_job for the given person, ordered by
        // DISPLAY_ORDER. No match gives an empty list.
        val db = databaseHelper.openReadable()
        try {
            db.beginTransaction()
            val cardList = java.util.ArrayList<Card>()

            db.rawQuery(
                """
                select * from CARDS 
                where JOB_STATUS="current_job"
                AND PERSON_ID=?
                ORDER BY DISPLAY_ORDER;
            """,
                arrayOf(personId.toString()),
            ).use { c ->
                while (c.moveToNext()) {
                    val card = CardMapper.fromCursor(c)
                    cardList.add(card)
                }
            }

            db.setTransactionSuccessful()
            return cardList
        } finally {
            db.endTransaction()
        }
    }

    /**
     * 変更を通知する。
     */
    fun publishChange(cardId: Long, cardKind: Card.CardKind) {
        // Wraps a single id in a one-element list so listeners always receive the same
        // UpdatedChange shape.
        publishChanges(cardKind, listOf(cardId))
    }

    /**
     * 変更を通知する。
     */
    fun publishChanges(cardKind: Card.CardKind, cardIdList: List<Long>) {
        // PublishRelay hands the event to current subscribers only, on the calling thread, and
        // keeps no history. A subscriber that attaches later never sees earlier changes.
        CardChange.UpdatedChange(cardKind, cardIdList).let { c ->
            this.changes.accept(c)
        }
    }

    /**
     * 変更をObservableとして返す。
     */
    fun asObservable() = this.changes.hide()

    /** How companyCards() groups the cards. */
    sealed class Selector {
        /** One entry per company id of the persons' primary cards, newest exchange first. */
        class ByCompany : Selector()
    }

    /**
     * The persons' primary cards, read again on the io scheduler at subscription and after every
     * card change.
     */
    inner class CompanyCards {
        /**
         * Each change, whatever its kind or ids, becomes Unit, so any card change triggers a full
         * reload. startWithItem adds one load at subscription time. Because observeOn follows it,
         * both that first load and every later reload run loadByCompany on the io scheduler rather
         * than on the thread that published the change.
         */
        fun select(selector: Selector): Observable<List<CompanyPersons>> =
            asObservable()
                .map { Unit }
                .startWithItem(Unit)
                .observeOn(Schedulers.io())
                .map {
                    // Selector is sealed, so this when must list every subclass. A new Selector
                    // subclass will not compile until it is handled here.
                    when (selector) {
                        is Selector.ByCompany -> loadByCompany()
                    }
                }
    }

    /**
     * Each call returns a new CompanyCards. Being an inner class, it listens to this DAO's relay
     * and reads through this DAO's database.
     */
    fun companyCards(): CompanyCards = CompanyCards()

    /**
     * One CompanyPersons per non-empty COMPANY_ID, newest exchange first. exchangeDate holds the
     * company's latest NUMERICAL_EXCHANGE_TIMESTAMP (yyyymm) as read; names are sorted by reading.
     */
    private fun loadByCompany(): List<CompanyPersons> {
        // A one-character separator that is bound into group_concat and later used to split the
        // result. A full name that contains this character would be split into two entries.
        val separator: String = Character.toChars(14).concatToString()
        val companies = ArrayList<CompanyPersons>()
        val db = databaseHelper.openReadable()
        var cursor: Cursor? = null
        try {
            db.beginTransaction()
            // Joins PERSONS to CARDS and keeps only cards with DISPLAY_ORDER 1 and a company id
            // that is neither NULL nor empty. Rows are grouped per company and ordered by the
            // company's latest NUMERICAL_EXCHANGE_TIMESTAMP, newest first. The bound arguments
            // supply the separator, "1" and "".
            cursor = db.rawQuery2(
                "SELECT COMPANY_ID, MAX(NUMERICAL_EXCHANGE_TIMESTAMP) AS MAX_EXCHANGE_TIMESTAMP," +
                    " group_concat(CARDS.FRONT_FULL_NAME, ?)" +
                    " FROM PERSONS INNER JOIN CARDS ON PERSONS.PERSON_ID = CARDS.PERSON_ID" +
                    " WHERE DISPLAY_ORDER = ? AND COMPANY_ID IS NOT NULL AND COMPANY_ID != ?" +
                    " GROUP BY COMPANY_ID ORDER BY MAX_EXCHANGE_TIMESTAMP DESC",
                arrayOf(separator, "1", "")
            )
            while (cursor.moveToNext()) {
                // orEmpty turns a NULL concatenation into "". Splitting "" yields one empty
                // string, which filter drops, so a company whose names are all empty gets an empty
                // list. The remaining names are sorted by ReadingUtils.sortKey.
                val names = cursor.getString(2).orEmpty().split(separator).filter { it.isNotEmpty() }
                    .sortedBy { ReadingUtils.sortKey(it) }
                // Column 1, the maximum timestamp, is read as a long and stored as its decimal
                // text.
                companies.add(CompanyPersons(cursor.getString(0), cursor.getLong(1).toString(), ArrayList(names)))
            }
            db.setTransactionSuccessful()
        } finally {
            // The cursor is closed before the transaction ends. It stays null if rawQuery2 throws,
            // so the safe call skips close in that case.
            cursor?.close()
            db.endTransaction()
        }
        return companies
    }

    /**
     * Deletes the Profile cards whose ids are not in cardIds, then stores the order of cardIds as
     * DISPLAY_ORDER with primaryCardId as the primary card.
     */
    fun deleteAndSaveCardsByCardId(cardIds: List<Long>, primaryCardId: Long) {
        // The delete and the reordering share one write transaction. If either step throws,
        // setTransactionSuccessful is never reached and neither change is committed. The exception
        // then propagates, so publishChanges runs only after a successful commit.
        val db = databaseHelper.openWritable()
        try {
            db.beginTransaction()
            // One placeholder is built per id, and the Profile kind is prepended so the arguments
            // line up with the placeholders. For example, with cardIds [5, 3], the clause is NOT
            // IN (?,?) and the arguments are the kind value, "5" and "3".
            val placeholders = cardIds.joinToString(",") { "?" }
            db.delete(
                "CARDS",
                "CARD_KIND = ? AND CARD_ID NOT IN ($placeholders)",
                arrayOf<String?>(Card.CardKind.Profile.value.toString()) + cardIds.map { it.toString() },
            )
            // Continuing the example with primaryCardId 3: card 5 gets DISPLAY_ORDER 1 and
            // IS_PRIMARY 0, and card 3 gets DISPLAY_ORDER 2 and IS_PRIMARY 1.
            updateDisplayOrder(db, ArrayList(cardIds), primaryCardId)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        publishChanges(Card.CardKind.Profile, cardIds)
    }

    companion object {
        val kanaIndex: CharArray = charArrayOf(
            'あ', 'あ', 'い', 'い', 'う', 'う', 'え', 'え', 'お', 'お',
            'か', 'か', 'き', 'き', 'く', 'く', 'け', 'け', 'こ', 'こ',
            'さ', 'さ', 'し', 'し', 'す', 'す', 'せ', 'せ', 'そ', 'そ',
            'た', 'た', 'ち', 'ち', 'つ', 'つ', 'つ', 'て', 'て', 'と', 'と',
            'な', 'に', 'ぬ', 'ね', 'の', 'は', 'は', 'は', 'ひ', 'ひ',
            'ひ', 'ふ', 'ふ', 'ふ', 'へ', 'へ', 'へ', 'ほ', 'ほ', 'ほ',
            'ま', 'み', 'む', 'め', 'も', 'や', 'や', 'ゆ', 'ゆ', 'よ', 'よ',
            'ら', 'り', 'る', 'れ', 'ろ', 'わ', 'わ', 'ゐ', 'ゑ', 'を',
            'ん', 'う', 'か', 'け'
        )

        /**
         * Updates only the Profile card with this id; any other kind sharing the id is left
         * untouched. A null date is stored as NULL, which fromCursor later reads as "". The caller
         * owns the transaction and any change notification.
         */
        fun updateCareerDates(db: SqlDatabase, cardId: Long, dateFrom: String?, dateTo: String?) {
            val contentValues = ContentValues().apply {
                put("CARRIER_DATE_FROM", dateFrom)
                put("CARRIER_DATE_TO", dateTo)
            }

            db.update(
                "CARDS",
                contentValues,
                "CARD_KIND =? AND CARD_ID =?",
                arrayOf(Card.CardKind.Profile.value.toString(), cardId.toString()),
            )
        }

        /**
         * Compiles the UPDATE once and rebinds it for each id. DISPLAY_ORDER comes from list
         * position starting at 1. Only the id equal to activateCardId gets IS_PRIMARY 1, so if
         * that id is absent from the list, no card ends up primary. Ids with no Profile row change
         * nothing, and a repeated id keeps the values from its last position.
         */
        fun updateDisplayOrder(db: SqlDatabase, cardIds: ArrayList<Long>, activateCardId: Long) {
            val statement = db.compileStatement(
                "UPDATE CARDS SET DISPLAY_ORDER = ?, IS_PRIMARY = ? WHERE CARD_KIND =? AND CARD_ID =?",
            )

            try {
                cardIds.forEachIndexed { index, activationId ->
                    val displayOrder = index + 1

                    // Bind indexes start at 1 and follow the order of the placeholders: display
                    // order, primary flag, kind, then card id.
                    statement.bindLong(1, displayOrder.toLong())
                    statement.bindLong(2, if (activationId == activateCardId) 1 else 0)
                    statement.bindString(3, Card.CardKind.Profile.value.toString())
                    statement.bindString(4, activationId.toString())
                    statement.execute()
                }
            } finally {
                // Closing in finally releases the compiled statement even when an execute call
                // throws partway through the list.
                statement.close()
            }
        }
    }
}
