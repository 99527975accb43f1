/*
 * Does polynomial arithmetic over the field held in modulusField, with coefficients stored highest
 * degree first in an IntArray. The same class also serves as an RxJava Consumer that puts a bitmap
 * into an ImageView, and as a Function that runs an intent-type use case. The two-argument
 * constructor trims leading zeros, and isZero, degree and the arithmetic rely on that trimmed
 * form. add, subtract and multiply reject operands from different fields and build their results
 * through the trimming constructor. The three-argument constructor stores its arguments untyped,
 * so which later casts succeed depends on what was passed.
 */
package app.util2

import android.graphics.Bitmap
import android.widget.ImageView
import app.usecase.IntentTypeFlow
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import enums.IntentType

/**
 * Represents a polynomial whose coefficients are elements of a modulus field.
 *
 * Instances built with the three-argument constructor can also act as a bitmap consumer
 * or as a mapping function.
 */
class ModulusPoly : Consumer<Bitmap>, Function<Unit, Any> {

    /**
     * A value of 0 marks a polynomial for toString; the bitmap and mapping roles ignore it.
     */
    @JvmField
    val type: Int

    @JvmField
    val modulusField: Any

    /**
     * For polynomials this is an IntArray ordered highest degree first, so [2, 3, 5] is 2x^2 + 3x
     * + 5. In the other roles it holds a callback or an IntentType.
     */
    @JvmField
    val coefficients: Any

    /**
     * @param type 0 for a polynomial; any other value makes [toString] fall back to the default
     */
    constructor(type: Int, field: Any, coefficients: Any) {
        this.type = type
        this.modulusField = field
        this.coefficients = coefficients
    }

    constructor(field: PreConnection, coefficients: IntArray) {
        this.type = 0
        this.modulusField = field
        this.coefficients = trimmed(coefficients)
    }

    private fun getGF(): PreConnection {
        return modulusField as PreConnection
    }

    private fun getCoefficients(): IntArray {
        return coefficients as IntArray
    }

    /**
     * @return degree of this polynomial
     */
    fun degree(): Int {
        return getCoefficients().size - 1
    }

    /**
     * @return true iff this polynomial is the monomial "0"
     */
    fun isZero(): Boolean {
        // Checks only index 0. This is enough because trimming leaves a leading zero only in the
        // single-element [0].
        return getCoefficients()[0] == 0
    }

    /**
     * @return coefficient of x^degree term in this polynomial
     */
    fun getCoefficient(degree: Int): Int {
        val get = getCoefficients()
        // Indexes from the end: for [2, 3, 5], degree 2 reads index 3 - 1 - 2 = 0 and returns 2. A
        // degree above degree() gives a negative index and throws.
        return get[get.size - 1 - degree]
    }

    /**
     * @return evaluation of this polynomial at a given point
     */
    fun evaluateAt(a: Int): Int {
        if (a == 0) {
            // Just return the x^0 coefficient
            return getCoefficient(0)
        }

        val get = getCoefficients()

        if (a == 1) {
            // Just the sum of the coefficients
            var result = 0
            for (coefficient in get) {
                result = getGF().add(result, coefficient)
            }
            return result
        }
        // Horner's rule: for [2, 3, 5] at a = 4, the loop computes add(multiply(4, 2), 3) and then
        // add(multiply(4, that), 5), all in the field.
        var result = get[0]
        for (i in 1 until get.size) {
            result = getGF().add(getGF().multiply(a, result),
                    get[i])
        }
        return result
    }

    fun add(other: ModulusPoly): ModulusPoly {
        if (getGF() != other.getGF()) {
            throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        }
        if (isZero()) {
            return other
        }
        if (other.isZero()) {
            return this
        }

        // Swaps the arrays so the shorter one lines up against the low-order end of the longer
        // one.
        var smallerCoefficients = getCoefficients()
        var largerCoefficients = other.getCoefficients()
        if (smallerCoefficients.size > largerCoefficients.size) {
            val temp = smallerCoefficients
            smallerCoefficients = largerCoefficients
            largerCoefficients = temp
        }

        val sumDiff = IntArray(largerCoefficients.size)
        val lengthDiff = largerCoefficients.size - smallerCoefficients.size

        // Copy high-order terms only found in higher-degree polynomial's coefficients
        System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff)

        // For [1, 2, 3] plus [4, 5], lengthDiff is 1. Index 0 copies 1, and indices 1 and 2 become
        // add(4, 2) and add(5, 3).
        for (i in lengthDiff until largerCoefficients.size) {
            sumDiff[i] = getGF().add(smallerCoefficients[i - lengthDiff],
                    largerCoefficients[i])
        }

        return ModulusPoly(getGF(), sumDiff)
    }

    fun subtract(other: ModulusPoly): ModulusPoly {
        if (getGF() != other.getGF()) {
            throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        }
        if (other.isZero()) {
            return this
        }
        val otherCoefficients = other.getCoefficients()
        val negativeOtherCoefficients = IntArray(otherCoefficients.size)
        for (i in negativeOtherCoefficients.indices) {
            // Negates each coefficient modulo 929 whatever the field is: 5 becomes 924, and the
            // final % keeps 0 at 0 instead of 929.
            negativeOtherCoefficients[i] = (929 - otherCoefficients[i]) % 929
        }
        return add(ModulusPoly(other.getGF(), negativeOtherCoefficients))
    }

    fun multiplyByScalar(scalar: Int): ModulusPoly {
        if (scalar == 0) {
            return getGF().zero
        }
        if (scalar == 1) {
            return this
        }
        val coefficients = getCoefficients()
        val product = IntArray(coefficients.size)
        for (i in coefficients.indices) {
            product[i] = getGF().multiply(coefficients[i], scalar)
        }
        return ModulusPoly(getGF(), product)
    }

    fun multiply(other: ModulusPoly): ModulusPoly {
        if (getGF() != other.getGF()) {
            throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        }
        if (isZero() || other.isZero()) {
            return getGF().zero
        }
        val aCoefficients = getCoefficients()
        val aLength = aCoefficients.size
        val bCoefficients = other.getCoefficients()
        val bLength = bCoefficients.size
        // Degrees add, so operands with 2 and 3 coefficients give 4 product slots. Each slot sums
        // the field products of every index pair that meets there.
        val product = IntArray(aLength + bLength - 1)
        for (i in 0 until aLength) {
            val aCoeff = aCoefficients[i]
            for (j in 0 until bLength) {
                product[i + j] = getGF().add(product[i + j],
                        getGF().multiply(aCoeff, bCoefficients[j]))
            }
        }
        return ModulusPoly(getGF(), product)
    }

    override fun toString(): String {
        if (type != 0) {
            return super.toString()
        }
        // Walks from the highest degree down and skips zero terms. A coefficient of 1 is printed
        // only for the constant, so [1, 0, -3] yields x^2 - 3.
        val result = StringBuilder(8 * degree())
        var degree = degree()
        while (degree >= 0) {
            var coefficient = getCoefficient(degree)
            if (coefficient != 0) {
                if (coefficient < 0) {
                    result.append(" - ")
                    coefficient = -coefficient
                } else {
                    if (result.length > 0) {
                        result.append(" + ")
                    }
                }
                if (degree == 0 || coefficient != 1) {
                    result.append(coefficient)
                }
                if (degree != 0) {
                    if (degree == 1) {
                        result.append('x')
                    } else {
                        result.append("x^")
                        result.append(degree)
                    }
                }
            }
            degree--
        }
        return result.toString()
    }

    /**
     * Needs the three-argument form with an ImageView and a one-argument function. The image is
     * set before the callback receives the same bitmap.
     */
    @Suppress("UNCHECKED_CAST")
    override fun accept(bitmap: Bitmap) {
        (modulusField as ImageView).setImageBitmap(bitmap)
        (coefficients as (Bitmap) -> Any?).invoke(bitmap)
    }

    /**
     * Ignores its Unit input and returns whatever the use case returns for the stored IntentType.
     */
    override fun apply(it: Unit): Any {
        return (modulusField as IntentTypeFlow).useCase.execute(coefficients as IntentType)
    }

    companion object {

        private fun trimmed(coefficients: IntArray): IntArray {
            if (coefficients.isEmpty()) {
                throw IllegalArgumentException()
            }
            val length = coefficients.size
            // [0, 0, 3, 1] becomes [3, 1] and all-zero input collapses to [0]. An array without a
            // leading zero is returned as the same instance, and empty input throws.
            if (length > 1 && coefficients[0] == 0) {
                // Leading term must be non-zero for anything except the constant polynomial "0"
                var firstNonZero = 1
                while (firstNonZero < length && coefficients[firstNonZero] == 0) {
                    firstNonZero++
                }
                return if (firstNonZero == length) {
                    intArrayOf(0)
                } else IntArray(length - firstNonZero).also {
                    System.arraycopy(coefficients,firstNonZero,it,0, it.size)
                }
            }
            return coefficients
        }
    }

}
