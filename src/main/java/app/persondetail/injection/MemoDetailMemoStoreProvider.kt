/*
 * Supplies the MemoSource for one memo by calling MemoDetailFactory.createDetail with the given
 * MemoId.
 */
package app.persondetail.injection

import memo.MemoSource
import app.memo.MemoDetailFactory
import net.dorviria.domain.memo.MemoId

object MemoDetailMemoStoreProvider {
    @JvmStatic
    fun provideMemoStore(
        module: MemoDetailFragmentModule,
        memoStoreFactory: MemoDetailFactory,
        memoId: MemoId
    ): MemoSource =
        memoStoreFactory.createDetail(memoId)
}
