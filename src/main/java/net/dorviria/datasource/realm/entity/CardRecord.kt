/*
 * Defines a Realm row for one company card, keyed by recordKey, plus a factory that fills one from
 * an already split CSV line. The interface overrides are plain one-field getters and setters. The
 * read-only properties expose the same fields under other names, so cardId is reached through
 * name, companyName and u(). hashedCode is derived from companyCode only inside fromCsvLine, and
 * no setter recomputes it.
 */
package net.dorviria.datasource.realm.entity

import app.company.CompanyProfileMapper
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.internal.RealmObjectProxy
import io.realm.u2_2
import java.net.URLDecoder
import app.text.KanaNormalizer

open class CardRecord : RealmObject(), u2_2 {
    /** The company id (company_id): a company's row is updated in place when it is stored again. */
    @PrimaryKey
    @JvmField var recordKey: String = ""

    @JvmField var cardId: String = ""

    /**
     * Comes from CSV column 3 and is the input of hashedCode. Changing it later with G leaves
     * hashedCode holding the value derived from the old code.
     */
    @JvmField var companyCode: String = ""

    @JvmField var companyReading: String = ""

    @JvmField var phone: String = ""

    @JvmField var ownerName: String = ""

    @JvmField var ownerReading: String = ""

    @JvmField var mail: String = ""

    @JvmField var memo: String = ""

    @JvmField var region: String = ""

    /**
     * This is the only field that init leaves null. fromCsvLine stores column 10 after URL
     * decoding it as UTF-8, so %2F becomes / and + becomes a space.
     */
    @JvmField var decodedUrl: String? = null

    @JvmField var flagA = false

    @JvmField var flagB = false

    @JvmField var flagC = false

    @JvmField var flagD = false

    @JvmField var rank = 0

    /**
     * No CSV column feeds this field, so a factory-built record keeps 0 until N2 sets it.
     */
    @JvmField var score = 0

    @JvmField var hashedCode: String = ""

    /** The company id (company_id), held in recordKey. */
    val id: String get() = recordKey

    /** The company name (company_name), held in cardId. */
    val name: String get() = cardId

    val companyName: String get() = cardId

    /** The logo image URL (logo_image_url), held in region. */
    val logoUrl: String get() = region

    val logo: String get() = region

    /** The theme image URL (theme_image_url), held in memo. */
    val themeImageUrl: String get() = memo

    /** The normalized company name reading, which the personal search queries, held in hashedCode. */
    val normalizedNameReading: String get() = hashedCode

    /**
     * Writes "" to each non-null String field through its setter, which matches the declared
     * defaults. decodedUrl, the four flags, rank and score keep their initializers.
     */
    init {
        if (this is RealmObjectProxy) K3()
        b("")
        i("")
        G("")
        u4("")
        g("")
        d4("")
        p("")
        k("")
        s1("")
        u2("")
        d5("")
    }

    /**
     * Each override below reads or writes exactly one field, with no checks or conversion. The
     * getter and setter names don't pair up by field; for example, B4 reads memo while u2 writes
     * it.
     */
    override fun B4(): String = memo

    override fun G(companyCode: String) {
        this.companyCode = companyCode
    }

    override fun I4(rank: Int) {
        this.rank = rank
    }

    override fun N0(): Boolean = flagC

    override fun N2(score: Int) {
        this.score = score
    }

    override fun Q0(): Int = rank

    override fun T0(flagD: Boolean) {
        this.flagD = flagD
    }

    override fun U3(): String? = decodedUrl

    override fun Y1(): String = companyReading

    override fun Z1(): String = hashedCode

    override fun a(): String = recordKey

    override fun a0(): String = companyCode

    override fun a4(): Int = score

    override fun b(recordKey: String) {
        this.recordKey = recordKey
    }

    override fun d1(): Boolean = flagB

    override fun d4(ownerReading: String) {
        this.ownerReading = ownerReading
    }

    override fun d5(hashedCode: String) {
        this.hashedCode = hashedCode
    }

    override fun g(ownerName: String) {
        this.ownerName = ownerName
    }

    override fun h3(decodedUrl: String?) {
        this.decodedUrl = decodedUrl
    }

    override fun i(cardId: String) {
        this.cardId = cardId
    }

    override fun k(mail: String) {
        this.mail = mail
    }

    override fun n(): String = mail

    override fun n0(): String = ownerReading

    override fun o2(): Boolean = flagD

    override fun p(phone: String) {
        this.phone = phone
    }

    override fun q2(): Boolean = flagA

    override fun r(): String = phone

    override fun s1(region: String) {
        this.region = region
    }

    override fun s4(flagB: Boolean) {
        this.flagB = flagB
    }

    override fun t(): String = ownerName

    override fun t0(): String = region

    override fun u(): String = cardId

    override fun u2(memo: String) {
        this.memo = memo
    }

    override fun u4(companyReading: String) {
        this.companyReading = companyReading
    }

    override fun v3(flagC: Boolean) {
        this.flagC = flagC
    }

    override fun z2(flagA: Boolean) {
        this.flagA = flagA
    }

    object CsvFactory {
        @JvmStatic
        fun fromCsvLine(line: Array<String>): CardRecord {
            return CardRecord().also {
                it.recordKey = line[0]
                it.i(line[1])
                it.companyReading = line[2]
                it.companyCode = line[3]
                it.phone = line[4]
                it.ownerName = line[5]
                it.ownerReading = line[6]
                it.mail = line[7]
                it.memo = line[8]
                it.region = line[9]
                // URLDecoder.decode throws IllegalArgumentException on a broken escape such as a
                // lone %, which aborts the whole record.
                it.decodedUrl = URLDecoder.decode(line[10], "UTF-8")
                // The flag columns don't follow field order: 11 is flagA, 12 is flagC, 13 is flagD
                // and 15 is flagB, with rank at 14 between them.
                it.flagA = CompanyProfileMapper.parseFlag(line[11])
                it.flagC = CompanyProfileMapper.parseFlag(line[12])
                it.flagD = CompanyProfileMapper.parseFlag(line[13])
                it.rank = line[14].toInt()
                it.flagB = CompanyProfileMapper.parseFlag(line[15])
                // Has to stay after companyCode is assigned, because it reads that field from the
                // same instance; moving it earlier would normalize the empty default instead.
                it.hashedCode = KanaNormalizer.normalizeKana(it.companyCode)
            }
        }
    }
}
