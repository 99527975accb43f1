/*
 * Keeps the latest bitmap option and pushes each set value to subscribers through a relay that
 * replays nothing, so a late subscriber sees only later sets. clear and execute reset the stored
 * value to none without emitting, so observers are not told of the reset.
 */
package bitmap

import android.graphics.Bitmap
import cardsync.CardSyncAction
import io.reactivex.rxjava3.core.Observable
import option.NoneOption
import option.Option
import post.option.BitmapStore
import com.jakewharton.rxrelay3.PublishRelay

class BitmapHolder : BitmapStore, CardSyncAction {

    private var value: Option<Bitmap> = NoneOption.NONE

    private val subject: PublishRelay<Option<Bitmap>> = PublishRelay.create()

    val observable: Observable<Option<Bitmap>> = subject.hide()

    override fun getBitmap(): Option<Bitmap> = value

    override fun observeBitmap(): Observable<Option<Bitmap>> = observable

    override fun setBitmap(value: Option<Bitmap>) {
        this.value = value
        subject.accept(value)
    }

    override fun clear() {
        value = NoneOption.NONE
    }

    override fun execute() {
        value = NoneOption.NONE
    }
}
