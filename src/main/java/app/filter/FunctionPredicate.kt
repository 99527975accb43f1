/*
 * Adapts a Kotlin function to Predicate2 and delegates each test call unchanged.
 */
package app.filter

import functions.Predicate2

/**
 * 関数をPredicate2として使うためのラッパー
 */
internal class FunctionPredicate(private val function: (Any?) -> Boolean) : Predicate2<Any> {
    override fun test(`object`: Any): Boolean {
        return function(`object`)
    }
}
