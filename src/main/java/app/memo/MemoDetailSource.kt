/*
 * Exposes one memo, looked up by id, as an observable source. The repository's change stream is
 * narrowed to changes that touch this memo, and each change that passes triggers a fresh read of
 * the memo and its image memos. Results are delivered on the main thread and shared among
 * subscribers.
 */
package app.memo

import app.db.ImageMemoRepository
import app.db.MemoRepository
import app.rx.zip.observeOnMainObservable
import json.parseDateOrThrow
import memo.ImageMemo
import memo.ImageMemoId
import memo.Memo
import memo.MemoSource
import net.dorviria.domain.memo.MemoId
import net.dorviria.domain.person.PersonId
import option.NoneOption
import option.Option
import option.SomeOption

class MemoDetailSource(
  private val memoId: MemoId?,
  private val memoDao: MemoRepository,
  private val imageMemoDao: ImageMemoRepository,
) : MemoSource {
  /**
   * startWithItem gives each subscriber the current memo at once; the change itself is dropped and
   * value is re-read.
   */
  private val memoFlow = memoDao.memoChanges
    .hide()
    .filter {
      // 이 메모에 관한 변경만 통과시키고, Cleared 는 항상 통과시킨다.
      when (it) {
        is MemoRepository.MemoChange.Deleted -> memoId != null && it.memo.id == memoId.value
        is MemoRepository.MemoChange.Updated -> memoId != null && it.memo.id == memoId.value
        is MemoRepository.MemoChange.Added -> it.memos.any { memo -> memoId != null && memo.id == memoId.value }
        MemoRepository.MemoChange.Cleared -> true
      }
    }
    .startWithItem(MemoRepository.MemoChange.Cleared)
    .map { value }
    .observeOnMainObservable()
    .share()

  override fun observe() = memoFlow

  /**
   * A null id, or no stored memo for it, gives NoneOption; a date that won't parse throws.
   */
  override val value: Option<Memo> get() =
    memoId?.let { memoDao.findMemo(it.value) }
      ?.let {
        SomeOption(
          Memo(
            memoId = MemoId(it.id),
            personId = PersonId(it.personId),
            updatedAt = it.date.parseDateOrThrow(),
            text = it.text,
            imageMemos = imageMemoDao.getImageMemos(it.id).map { imageMemo ->
              ImageMemo(
                imageId = ImageMemoId(imageMemo.imageId),
                memoId = MemoId(imageMemo.memoId),
                thumbnailWidth = imageMemo.thumbnailWidth,
                thumbnailHeight = imageMemo.thumbnailHeight,
              )
            },
          )
        )
      }
      ?: NoneOption
}
