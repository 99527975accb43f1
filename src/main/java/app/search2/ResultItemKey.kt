/*
 * Extracts a SearchText's string as an RxJava Function, for example for keying by word.
 */
package app.search2

import app.search.section.SearchText
import io.reactivex.rxjava3.functions.Function

class ResultItemKey : Function<SearchText, String> {
    override fun apply(searchWord: SearchText): String = searchWord.value
}
