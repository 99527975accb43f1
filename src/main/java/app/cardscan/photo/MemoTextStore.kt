/*
 * Presents the text of the stored memo draft as a String source. Observing it copies each draft's
 * text into the text field and then emits that text through observeOnMainObservable.
 */
package app.cardscan.photo

import app.rx.zip.observeOnMainObservable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import net.dorviria.domain.memo.MemoDraft
import observable.store.StateSource

class MemoTextStore(
    val storage: MemoDraftStorage,
) : StateSource<String> {
    // 最後に受け取った下書きの本文
    var text: String = ""

    /**
     * This reads the field, not the storage, so it stays "" until some observer has received a
     * draft.
     */
    override val value: String
        get() = text

    override fun observe(): Observable<String> {
        // The field is updated as a side effect, and every active subscription writes it.
        return storage.observe().doOnNext(object : Consumer<MemoDraft> {
            override fun accept(it: MemoDraft) {
                text = it.text
            }
        }).map(object : Function<MemoDraft, String> {
            override fun apply(it: MemoDraft): String {
                return text
            }
        }).observeOnMainObservable()
    }
}
