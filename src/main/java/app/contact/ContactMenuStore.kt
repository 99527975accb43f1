package app.contact

import io.reactivex.rxjava3.core.Observable

/**
 * コンタクトメニューの情報を保持するストア
 *
 */
interface ContactMenuStore {
    /**
     * コンタクトメニューの選択値の変更を監視する
     *
     * @return 選択メニューアイテムのストリーム
     */
    fun observeMenuItem(): Observable<ContactMenuItem>

    /**
     * メニューを選択する
     *
     * @param menuItem コンタクトメニューアイテム
     */
    fun setMenuItem(menuItem: ContactMenuItem)

    /**
     * 現在のコンタクトメニューを取得する
     *
     * @return 現在のコンタクトメニュー
     */
    fun get(): ContactMenuItem
}
