/*
 * Ignores the list change itself and returns the current size of cardImageStore, so each change
 * yields the image count after that change.
 */
package app.uploadcard.sharesetting

import app.observable.list.ObservableList
import io.reactivex.rxjava3.functions.Function

/**
 * [ObservableList]の変更から名刺画像の枚数を取得するマッパークラス。
 * @property dependencies 依存オブジェクト。cardImageStoreが含まれる。
 */
class CardImageSizeMapper(
    private val dependencies: ShareSettingDependencies
) : Function<ObservableList.ListChange, Int> {

    override fun apply(it: ObservableList.ListChange): Int {
        return dependencies.cardImageStore.size
    }
}
