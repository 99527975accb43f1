package app.search2

import app.search.section.SearchWord
import io.reactivex.rxjava3.functions.Function

class ResultItemKey : Function<SearchWord, String> {
    /**
     * Uses the word text as the key, so equal words share a key.
     */
    override fun apply(searchWord: SearchWord): String = searchWord.word
}
