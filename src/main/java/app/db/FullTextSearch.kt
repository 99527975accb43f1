/*
 * Keeps a full-text index of persons and searches it. FtsIndexer.indexCard flattens one card's
 * text fields and memos into a single WORDS string per person in PERSONFTS, and adds a COMPANYFTS
 * row holding the company name and its reading. A search first turns the user's text into a MATCH
 * expression with buildMatchExpression. FtsIndexer.buildSearchSql then wraps that expression, plus
 * its hiragana and katakana variants, in a query over PERSONS and CARDS, and search maps each
 * resulting row to an SQLitePerson. Indexing works on a database handle supplied by the caller,
 * while search opens its own readable one.
 */
package app.db

import android.database.DatabaseUtils
import app.database.DatabaseOpener
import app.database.DatabaseStatement
import app.database.SqlDatabase
import app.util.appendSpaced
import app.util.toHiragana
import app.util.toKatakana
import net.dorviria.domain.card.Card
import kotlin.math.min

/**
 * The opener is used only by search; the indexer and the expression builder take no state from
 * this instance.
 */
class FullTextSearch(internal val dbHelper: DatabaseOpener) {

    object FtsIndexer {

        /**
         * 人をFTSテーブルにINSERTする.
         */
        internal fun indexCard(db: SqlDatabase, firstCard: Card, memos: ArrayList<SQLiteMemo>?) {
            // Both statements are compiled up front and closed together in the finally block,
            // whether indexing succeeds or throws.
            val statement = db.compileStatement("insert into PERSONFTS(PERSON_ID,WORDS) values(?,?);")
            val companyFtsStatement = db.compileStatement("insert into COMPANYFTS(COMPANY_NAME,WORDS) values(?,?);")

            try {
            // Removing the person's existing PERSONFTS rows first makes reindexing replace the
            // entry rather than add a second one; COMPANYFTS rows are not cleared here.
            db.delete("PERSONFTS", "PERSON_ID=" + firstCard.personId, null)

            insertRows(
                statement,
                companyFtsStatement,
                firstCard.personId,
                firstCard.fullName,
                firstCard.fullNameReading,
                firstCard.email,
                firstCard.companyName,
                firstCard.companyNameReading,
                firstCard.department,
                firstCard.title,
                firstCard.postalCode,
                firstCard.address,
                firstCard.companyPhoneNumber,
                firstCard.departmentNumber,
                firstCard.directLineNumber,
                firstCard.companyFaxNumber,
                firstCard.mobilePhoneNumber,
                firstCard.url,
                memos
            )
            } finally {
                statement.close()
                companyFtsStatement.close()
            }
        }

        private fun insertRows(
            statement: DatabaseStatement,
            companyFtsStatement: DatabaseStatement,
            personId: Long,
            name: String?,
            yomi: String?,
            email: String?,
            company: String?,
            companyYomi: String?,
            department: String?,
            title: String?,
            postalCode: String?,
            address: String?,
            tel: String?,
            mobile: String?,
            officeTel: String?,
            fax: String?,
            smallCompanyPhoneNumber: String?,
            website: String?,
            memos: ArrayList<SQLiteMemo>?
        ) {
            // WORDS receives the fields in a fixed order, each through appendSpaced, with null
            // values handed to it as they are.
            val words = StringBuilder()
            words.appendSpaced(name)
            words.appendSpaced(yomi)
            words.appendSpaced(email)
            // The company text is built in its own builder so the same string can be reused below
            // as the COMPANYFTS words; a null company contributes an empty string.
            val companyWords = if (company == null) "" else {
                val sb = StringBuilder()
                sb.appendSpaced(company)
                sb.toString()
            }
            words.append(companyWords)
            // The company reading is kept the same way, so the COMPANYFTS row gets the company
            // string followed by the reading string, exactly as they appear inside WORDS.
            val companyYomiWords = if (companyYomi == null) "" else {
                val sb = StringBuilder()
                sb.appendSpaced(companyYomi)
                sb.toString()
            }
            words.append(companyYomiWords)
            words.appendSpaced(department)
            words.appendSpaced(title)
            words.appendSpaced(postalCode)
            words.appendSpaced(address)
            words.appendSpaced(tel)
            words.appendSpaced(mobile)
            words.appendSpaced(officeTel)
            words.appendSpaced(fax)
            words.appendSpaced(smallCompanyPhoneNumber)
            words.appendSpaced(website)
            // Memo texts are appended last, in list order; a null or empty list adds nothing.
            if (memos != null && memos.size > 0) {
                for (memo in memos) {
                    words.appendSpaced(memo.text)
                }
            }
            // One PERSONFTS row is written per call, even when every field is null.
            statement.bindLong(1, personId)
            statement.bindString(2, words.toString())
            statement.execute()

            // A company row is written only when the company name is non-null and non-empty, and
            // it is keyed by that name.
            if (!company.isNullOrEmpty()) {
                companyFtsStatement.bindString(1, company)
                companyFtsStatement.bindString(2, companyWords + companyYomiWords)
                companyFtsStatement.execute()
            }
        }

        /**
         * 全文検索用のSQLを組み立てる.
         * 平仮名・片仮名に変換した検索文字列でもMATCHさせる
         * @param words　検索文字列の条件
         * @param orderBy 名前・会社・最終表示・作成・交換 のいずれか
         * @return SQL文
         */
        internal fun buildSearchSql(words: String, orderBy: PersonRepository.SortOrder):String {
            // The subquery keeps cards whose CARD_KIND is not 0 and whose DISPLAY_ORDER is 1 and
            // whose person matches any MATCH term added below; the outer query joins those cards
            // to their persons.
            val sql = StringBuilder("SELECT * FROM PERSONS INNER JOIN ( select * from CARDS where CARD_KIND != 0 AND PERSON_ID IN (SELECT PERSON_ID FROM PERSONFTS WHERE WORDS MATCH ")
            val hiragana = toHiragana(words)
            val katakana = toKatakana(words)
            // sqlEscapeString turns the term into a single-quoted SQL literal with embedded quotes
            // doubled; each "." is prefixed with a backslash before escaping.
            sql.append(DatabaseUtils.sqlEscapeString(words.replace(".", "\\.")))
            sql.append(" ")


            // A variant is added with UNION only when conversion changed the text, so input that
            // converts to itself yields a single MATCH and no duplicate subquery.
            if (words != hiragana) {
                // 平仮名
                sql.append(" union SELECT PERSON_ID FROM PERSONFTS WHERE WORDS MATCH ")
                sql.append(DatabaseUtils.sqlEscapeString(hiragana.replace(".", "\\.")))
                sql.append(" ")
            }
            if (words != katakana) {
                // 片仮名
                sql.append(" union SELECT PERSON_ID FROM PERSONFTS WHERE WORDS MATCH ")
                sql.append(DatabaseUtils.sqlEscapeString(katakana.replace(".", "\\.")))
                sql.append(" ")
            }
            // This closes the IN list and the CARDS subquery, leaving ORDER BY open for the when
            // below to finish.
            sql.append(") AND DISPLAY_ORDER = 1 ) AS CARDS ON PERSONS.PERSON_ID = CARDS.PERSON_ID ORDER BY ")


            // NAME and COMPANY sort by a filter index and then by reading; EXCHANGE, CREATED_AT
            // and LAST_DISPLAY sort newest first.
            when(orderBy) {
                PersonRepository.SortOrder.NAME -> sql.append("CARDS.NAME_FILTER_NUMERICAL_INDEX , CARDS.FRONT_FULL_NAME_READING ;")
                PersonRepository.SortOrder.COMPANY -> sql.append("CARDS.COMPANY_FILTER_NUMERICAL_INDEX , CARDS.FRONT_COMPANY_NAME_READING ;")
                PersonRepository.SortOrder.EXCHANGE -> sql.append("PERSONS.NUMERICAL_EXCHANGE_TIMESTAMP DESC , PERSONS.EXCHANGE_TIMESTAMP DESC, CARDS.FRONT_FULL_NAME ;")
                PersonRepository.SortOrder.CREATED_AT -> sql.append("CARDS.CREATED_AT DESC;")
                PersonRepository.SortOrder.LAST_DISPLAY -> sql.append("PERSONS.LAST_DISPLAY_DATETIME DESC;")
            }


            return sql.toString()
        }
    }

    /**
     * 全文検索する[SQLitePerson]のlist
     * @param words　検索文字列の条件
     * @param orderBy 名前・会社・最終表示・作成・交換 のいずれか
     */
    fun search(words: CharSequence, orderBy: PersonRepository.SortOrder): ArrayList<SQLitePerson> {
        // The words pass through buildMatchExpression before the SQL is built, so the escaping and
        // kana conversion in buildSearchSql act on the generated MATCH expression, not on the raw
        // input.
        val db = dbHelper.openReadable()
        val regex = buildMatchExpression(words)
        val sql = FtsIndexer.buildSearchSql(regex, orderBy)
        try {
            // The read runs inside a transaction that is marked successful only after every row
            // has been mapped; endTransaction in finally runs even if the query or the mapping
            // throws.
            db.beginTransaction()
            val result = ArrayList<SQLitePerson>()
            val cursor = db.rawQuery2(sql, null)
            cursor.use {
                // Column positions are resolved once per cursor and reused for every row.
                val cr = PersonRepository.ColumnIndices(cursor)
                while (cursor.moveToNext()) {
                    result.add(PersonRepository.PersonMapper.mapPerson(cursor, cr))
                }
            }
            db.setTransactionSuccessful()
            return result
        } finally {
            db.endTransaction()
        }
    }

    companion object {
        /**
         * MATCH構文用
         * 先頭13文字までを1文字ずつ""で囲み、空白を挟まず続く文字同士は NEAR/0 でつなぐ.
         * 空白（半角・全角）はまとまりの区切りとして半角スペースにする.
         *
         * @param target 検索文字列
         * @return MATCH機能用文字列
         */
        internal fun buildMatchExpression(target: CharSequence): String {
            // Only the first 13 characters are read, spaces included; shorter input is read in
            // full, and empty input returns an empty string.
            val limit = min(target.length, 13)
            //合体文字列
            val sb = StringBuilder()
            //現在の蓄積分
            var i = 0

            //注力文字
            var c = ' '

            //先頭の文字が何フラグ
            var startFlg = true

            while (i < limit) {

                c = target[i]

                //空白区切りで2件以上ある場合は現在のまとめの結び自体を消す
                if (c == ' ' || c == '　') {
                    // A half- or full-width space resets startFlg so the next character starts a
                    // new group, and emits one half-width space; consecutive spaces emit one space
                    // each.
                    startFlg = true
                    sb.append(" ")
                } else if (c != '"') {
                    // "はエスケープ検索の文字になるので入れずに読み飛ばす
                    if (startFlg) {
                        startFlg = false
                    } else {
                        // Characters within a group are chained with NEAR/0; for "ab c" the result
                        // is "a" NEAR/0 "b" "c", with each character in its own double quotes.
                        sb.append(" NEAR/0 ")
                    }
                    // Double quotes in the input are dropped without starting a new group, so the
                    // characters on either side of one are still joined by NEAR/0.
                    sb.append("\"").append(c).append("\"")
                }
                i++
            }
            return sb.toString()
        }
    }
}
