/*
 * Bundles several RxJava callbacks that each cast data to a different type, plus an error
 * corrector that works over the field object held in data. correctErrors evaluates syndromes of
 * the received word and runs a Euclidean-style division loop that yields an error locator and
 * evaluator. It then finds the error positions and magnitudes and xors the corrections into the
 * caller's array. accept either switches the shared contacts adapter between grouped and ungrouped
 * mode from a sort order, or rebuilds the settings item list from a user status. The apply
 * overloads build shared contact list items from a list and a flag, or load the profile as a
 * single Unit result.
 */
package app.binding

import com.google.zxing.common.reedsolomon.ReedSolomonException
import app.contact.ContactSortOrder
import app.friendphoto.FriendPhotoItems
import app.injection3.GaloisFieldPoly
import json.getVersionName
import java.util.Locale
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import mycard.UserStatus
import net.dorviria.component.main.ui.main.contact.SharedContactsPresenter
import app.onboarding.JsonResponseToUnitMapper
import app.onboarding.OcrResultUploader
import app.person.SharedContactListItemStore
import app.person.ToSharedContactListItemsSuspend
import subscription.SubscriptionStatus
import app.viewitem.SettingsItem
import app.viewitem.SettingsItem.Row.SettingsTextRow

/**
 * Each method casts data to the type it needs, so an instance works only for the methods that
 * match what it was built with; kind is read only by accept, where 0 selects the sort-order branch
 * and any other value the settings branch.
 */
class ChainedHandler(val data: Any, val kind: Int) : Consumer<Any>, BiFunction<Any, Any, Any>, Function<Any, Any> {
    @Throws(ReedSolomonException::class)
    fun correctErrors(syndromeBytes: Int, received: IntArray): Int {
        var receivedCoefficients = received
        // An empty word has no polynomial form and is rejected before anything else.
        if (received.isEmpty()) {
            throw IllegalArgumentException()
        }
        val receivedLength = received.size
        // Leading zero coefficients are stripped, as for a polynomial
        if (receivedLength > 1 && received[0] == 0) {
            var firstNonZero = 1
            while (firstNonZero < receivedLength && received[firstNonZero] == 0) {
                firstNonZero++
            }
            // A word of only zeros collapses to the single-coefficient zero polynomial; for
            // example [0,0,5,3] becomes [5,3] and [0,0] becomes [0].
            if (firstNonZero == receivedLength) {
                receivedCoefficients = intArrayOf(0)
            } else {
                val strippedLength = receivedLength - firstNonZero
                receivedCoefficients = IntArray(strippedLength)
                System.arraycopy(received, firstNonZero, receivedCoefficients, 0, strippedLength)
            }
        }
        // One syndrome per check symbol; with syndromeBytes 0 the loop does nothing, noError stays
        // true and the method returns 0.
        val syndromeCoefficients = IntArray(syndromeBytes)
        var noError = true
        val galoisField = data as w6.a_2
        for (i in 0 until syndromeBytes) {
            // Evaluation points are read from a at offsets g, g+1 and so on, one per syndrome.
            val point = galoisField.a[galoisField.g + i]
            val evaluation: Int
            // At point 0 only the constant term survives, and that is the last stored coefficient.
            if (point == 0) {
                evaluation = receivedCoefficients[receivedCoefficients.size - 1]
            } else if (point == 1) {
                var sum = 0
                for (coefficient in receivedCoefficients) {
                    // Reads the static field; has no other effect
                    w6.a_2.h
                    sum = sum xor coefficient
                }
                evaluation = sum
            } else {
                // Any other point is folded in from the leading coefficient: each step passes the
                // point and the running result to b, then xors in the next coefficient.
                var result = receivedCoefficients[0]
                for (j in 1 until receivedCoefficients.size) {
                    result = galoisField.b(point, result) xor receivedCoefficients[j]
                }
                evaluation = result
            }
            // Syndrome i goes to index syndromeBytes-1-i, so the first syndrome becomes the
            // lowest-order coefficient of the syndrome polynomial.
            syndromeCoefficients[syndromeBytes - 1 - i] = evaluation
            if (evaluation != 0) {
                noError = false
            }
        }
        // When all syndromes are zero, received is returned untouched.
        if (noError) {
            return 0
        }
        var rLast = GaloisFieldPoly(galoisField, syndromeCoefficients)
        if (syndromeBytes < 0) {
            throw IllegalArgumentException()
        }
        // This is a leading 1 followed by zeros, the monomial of degree syndromeBytes in
        // highest-first order; for example, syndromeBytes 4 gives [1,0,0,0,0].
        val monomialCoefficients = IntArray(syndromeBytes + 1)
        monomialCoefficients[0] = 1
        var r = GaloisFieldPoly(galoisField, monomialCoefficients)
        // The order is set so that, after the loop's first swap, r holds the higher-degree
        // polynomial being divided and rLast holds the divisor.
        if (r.getDegree() >= rLast.getDegree()) {
            val swap = r
            r = rLast
            rLast = swap
        }
        // tLast starts at zero and t at d; they follow the multiplier recurrence alongside the
        // remainders, and t at exit is the unnormalised locator.
        val zero: GaloisFieldPoly = galoisField.c
        var t: GaloisFieldPoly = galoisField.d
        var tLast: GaloisFieldPoly = zero
        while (true) {
            val swap = r
            r = rLast
            rLast = swap
            // The loop ends once rLast's degree is below half the syndrome count; for example,
            // with 4 syndromes it stops when rLast has degree 1 or less, and rLast is then kept as
            // the evaluator.
            if (rLast.getDegree() * 2 < syndromeBytes) {
                break
            }
            // A zero divisor cannot be divided by, so decoding fails here with
            // ReedSolomonException.
            if (rLast.isZero()) {
                throw ReedSolomonException("r_{i-1} was zero")
            }
            // dltInverse comes from rLast's leading coefficient, is computed once per round and is
            // reused for every quotient term.
            val dltInverse = galoisField.a(rLast.getCoefficient(rLast.getDegree()))
            var q = zero
            // Each pass cancels r's leading term by subtracting a scaled copy of rLast shifted by
            // degreeDiff and records the same term in q. It stops when r's degree falls below
            // rLast's or r becomes zero.
            while (r.getDegree() >= rLast.getDegree() && !r.isZero()) {
                val degreeDiff = r.getDegree() - rLast.getDegree()
                val scale = galoisField.b(r.getCoefficient(r.getDegree()), dltInverse)
                if (degreeDiff < 0) {
                    throw IllegalArgumentException()
                }
                // A zero scale adds nothing, so the shared zero polynomial is used rather than a
                // monomial with a zero leading coefficient.
                val monomial: GaloisFieldPoly = if (scale == 0) {
                    zero
                } else {
                    val coefficients = IntArray(degreeDiff + 1)
                    coefficients[0] = scale
                    GaloisFieldPoly(galoisField, coefficients)
                }
                q = q.addOrSubtract(monomial)
                if (degreeDiff < 0) {
                    throw IllegalArgumentException()
                }
                val rLastField = rLast.field as w6.a_2
                val product: GaloisFieldPoly = if (scale == 0) {
                    rLastField.c
                } else {
                    val coefficients = rLast.coefficients as IntArray
                    val length = coefficients.size
                    // The array is degreeDiff entries longer than rLast's; those trailing entries
                    // stay zero, which raises every term of rLast by degreeDiff degrees.
                    val productCoefficients = IntArray(degreeDiff + length)
                    for (k in 0 until length) {
                        productCoefficients[k] = rLastField.b(coefficients[k], scale)
                    }
                    GaloisFieldPoly(rLastField, productCoefficients)
                }
                r = r.addOrSubtract(product)
            }
            val tField = t.field as w6.a_2
            val qField = q.field as w6.a_2
            if (qField != tField) {
                throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
            }
            // This multiplies q by t: coefficients k of q and m of t are combined and xored into
            // entry k+m, giving qLength+tLength-1 entries, so 2 and 3 entries give 4; if either
            // operand is zero, the zero polynomial is used.
            val product: GaloisFieldPoly = if (!q.isZero() && !t.isZero()) {
                val qCoefficients = q.coefficients as IntArray
                val qLength = qCoefficients.size
                val tCoefficients = t.coefficients as IntArray
                val tLength = tCoefficients.size
                val productCoefficients = IntArray(qLength + tLength - 1)
                for (k in 0 until qLength) {
                    val qCoefficient = qCoefficients[k]
                    for (m in 0 until tLength) {
                        productCoefficients[k + m] = productCoefficients[k + m] xor qField.b(qCoefficient, tCoefficients[m])
                    }
                }
                GaloisFieldPoly(qField, productCoefficients)
            } else {
                qField.c
            }
            // The next multiplier is q·t combined with tLast, following the extended Euclidean
            // recurrence.
            val nextT = product.addOrSubtract(tLast)
            // This guards progress: if the division left r at or above rLast's degree, the next
            // round could not shrink the remainder.
            if (r.getDegree() >= rLast.getDegree()) {
                throw IllegalStateException("Division algorithm failed to reduce polynomial? r: $r, rLast: $rLast")
            }
            tLast = t
            t = nextT
        }
        // sigma and omega are both scaled by a factor derived from t's constant term, so a zero
        // constant term is rejected before scaling.
        val sigmaTildeAtZero = t.getCoefficient(0)
        if (sigmaTildeAtZero == 0) {
            throw ReedSolomonException("sigmaTilde(0) was zero")
        }
        val inverse = galoisField.a(sigmaTildeAtZero)
        val sigma = t.multiplyByScalar(inverse)
        val omega = rLast.multiplyByScalar(inverse)
        // The degree of sigma is taken as the number of errors to find.
        val numErrors = sigma.getDegree()
        val errorLocations: IntArray
        // For a single error, the location is read straight from sigma's degree-1 coefficient and
        // the search is skipped.
        if (numErrors == 1) {
            errorLocations = intArrayOf(sigma.getCoefficient(1))
        } else {
            errorLocations = IntArray(numErrors)
            var count = 0
            var i = 1
            // Otherwise each candidate i from 1 up to below e is tried, and each root is turned
            // into a location with a; the search stops as soon as numErrors roots are found.
            while (i < galoisField.e && count < numErrors) {
                if (sigma.evaluateAt(i) == 0) {
                    errorLocations[count] = galoisField.a(i)
                    count++
                }
                i++
            }
            // Finding fewer roots than sigma's degree fails decoding before any correction is
            // written to received.
            if (count != numErrors) {
                throw ReedSolomonException("Error locator degree does not match number of roots")
            }
        }
        val length = errorLocations.size
        val errorMagnitudes = IntArray(length)
        // Each magnitude combines omega evaluated at xiInverse with the product, over all other
        // locations, of a term built from that location and xiInverse.
        for (i in 0 until length) {
            val xiInverse = galoisField.a(errorLocations[i])
            var productOfDifferences = 1
            for (j in 0 until length) {
                if (i != j) {
                    val diff = galoisField.b(errorLocations[j], xiInverse)
                    // The conditional flips the lowest bit of diff, the same as diff xor 1; for
                    // example, 6 becomes 7 and 5 becomes 4.
                    productOfDifferences = galoisField.b(productOfDifferences, if ((diff and 0x1) == 0) (diff or 0x1) else (diff and 0x1.inv()))
                }
            }
            val magnitude = galoisField.b(omega.evaluateAt(xiInverse), galoisField.a(productOfDifferences))
            errorMagnitudes[i] = magnitude
            // When the offset g is non-zero, the magnitude is combined once more with xiInverse.
            if (galoisField.g != 0) {
                errorMagnitudes[i] = galoisField.b(magnitude, xiInverse)
            }
        }
        for (i in errorLocations.indices) {
            // Positions count back from the end of the caller's original array, not the stripped
            // copy, so corrections land on the caller's indices.
            val lastPosition = received.size - 1
            val location = errorLocations[i]
            // A zero location is rejected with IllegalArgumentException before it is used as an
            // index into b.
            if (location == 0) {
                throw IllegalArgumentException()
            }
            val position = lastPosition - galoisField.b[location]
            // A location that maps before index 0 ends decoding with ReedSolomonException, but
            // corrections from earlier iterations stay in received.
            if (position < 0) {
                throw ReedSolomonException("Bad error location")
            }
            // The correction is xored in, so applying the same magnitude twice restores the
            // original symbol.
            received[position] = received[position] xor errorMagnitudes[i]
        }
        return errorLocations.size
    }

    override fun accept(o1: Any) {
        when (kind) {
            0 -> {
                val sortOrder = o1 as ContactSortOrder
                val adapter = (data as SharedContactsPresenter).adapter
                // Grouping is on for every sort order except EXCHANGED_DATE, and the sections are
                // rebuilt right after so the adapter shows the new mode.
                adapter.grouped = sortOrder != ContactSortOrder.EXCHANGED_DATE
                adapter.rebuildSections()
            }
            else -> {
                val userStatus = o1 as UserStatus
                val settings = data as FriendPhotoItems
                val isOverTemporarySubscription =
                    SubscriptionStatus.fromValue(userStatus.premiumStatus).value >= SubscriptionStatus.Temporary.value
                val isJapan = userStatus.country == Locale.JAPAN.country
                val isResignable = userStatus.isResignable()
                // Accessed for its side effect only
                settings.hasUnsentFriendPhotoStore.value
                val premiumRow = if (isOverTemporarySubscription) {
                    SettingsTextRow.PremiumContractStatusRow
                } else {
                    SettingsTextRow.PremiumUnregisteredRow
                }
                val isTemporaryUser = userStatus.isTemporaryUser
                val loginRow = if (isTemporaryUser) SettingsTextRow.LoginInfoRow else SettingsTextRow.LoginInformationRow
                val identifierCodeRow = if (isJapan) SettingsTextRow.IdentifierCodeRow else SettingsTextRow.GetIdentifierCodeRow
                // listOfNotNull drops the null entries, so temporary users get no registered-user,
                // password or logout rows, and only users whose country matches Japan get the
                // company relationship, scout message and security rows.
                settings.items = listOfNotNull(
                    SettingsItem.Header.Premium,
                    premiumRow,
                    SettingsItem.Header.Settings,
                    if (isTemporaryUser) null else SettingsTextRow.RegisteredUserRow,
                    SettingsTextRow.NotificationSettingsRow,
                    loginRow,
                    if (isTemporaryUser) null else SettingsTextRow.PasswordRow,
                    SettingsTextRow.CountryOfUseRow,
                    SettingsTextRow.BusinessCytaTiaRow,
                    if (isJapan) SettingsTextRow.CompanyRelationshipRow else null,
                    if (isJapan) SettingsTextRow.ReceiveScoutMessageRow else null,
                    if (isJapan) SettingsTextRow.SecurityRow else null,
                    SettingsItem.Header.Other,
                    SettingsTextRow.AboutAppRow,
                    identifierCodeRow,
                    SettingsItem.Row.VersionNameRow(settings.context.getVersionName()),
                    SettingsTextRow.SyncNowRow,
                    if (isTemporaryUser) null else SettingsTextRow.LogoutRow(),
                    SettingsItem.Row.ResignRow(isTemporaryUser, isResignable),
                )
            }
        }
    }

    override fun apply(o1: Any, o2: Any): Any {
        val contacts = o1 as List<*>
        val booleanValue = o2 as Boolean
        val store = data as SharedContactListItemStore
        // The ToSharedContactListItemsSuspend sequence builder runs over the contacts, the flag
        // and the store, and toList collects it eagerly.
        return sequence(ToSharedContactListItemsSuspend(contacts, booleanValue, store, null)).toList()
    }

    override fun apply(o1: Any): Any {
        val uploader = data as OcrResultUploader
        // loadProfile's result is mapped to Unit and narrowed with singleOrError, which signals an
        // error unless exactly one item is emitted.
        return uploader.myProfileUseCase.loadProfile(uploader.context).map(JsonResponseToUnitMapper).singleOrError()
    }
}
