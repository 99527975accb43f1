/*
 * Holds a snapshot of one person's memos that get, size and iterator read, and a shared change
 * stream that refreshes it. Each relevant memo change or any image memo change triggers a full
 * reload. After observeOnMainObservable the snapshot is replaced and a DataSetChanged is emitted.
 * Until observeChanges has been subscribed and the first load delivered, the list reads as empty.
 */
package person.header

import app.db.ImageMemoRepository
import app.db.MemoRepository
import app.observable.list.ObservableList.ListChange
import app.persondetail2.PersonDetailEvents
import app.rx.zip.observeOnMainObservable
import io.reactivex.rxjava3.core.Observable
import json.parseDateOrThrow
import memo.ImageMemo
import memo.ImageMemoId
import memo.Memo
import net.dorviria.domain.memo.MemoId
import net.dorviria.domain.person.PersonId

/**
 * One person's memos, newest first, each with its image memos. The list is read again from the
 * repositories on subscription and after each change that concerns this person.
 */
class PersonMemoList(
    private val personId: PersonId,
    private val memoDao: MemoRepository,
    private val imageMemoDao: ImageMemoRepository,
) : PersonDetailEvents {
    /**
     * Written only inside the change stream, just before its DataSetChanged is emitted.
     */
    private var memos: List<Memo> = emptyList()

    /**
     * share keeps one upstream subscription for all observers, so each change reloads once however
     * many subscribe; startWithItem makes each new upstream subscription load at once.
     */
    private val changes: Observable<ListChange> = Observable.merge(
        memoDao.memoChanges.hide().filter {
            // Memo changes for other people are dropped, while image memo changes are not filtered
            // by person.
            when (it) {
                is MemoRepository.MemoChange.Added -> it.memos.any { memo -> memo.personId == personId.value }
                is MemoRepository.MemoChange.Updated -> it.memo.personId == personId.value
                is MemoRepository.MemoChange.Deleted -> it.memo.personId == personId.value
                // Cleared carries no memo to test, so it always passes and reloads.
                MemoRepository.MemoChange.Cleared -> true
            }
        }.map { Unit },
        imageMemoDao.changes.hide().map { Unit },
    )
        .startWithItem(Unit)
        .map { load() }
        .observeOnMainObservable()
        .map { loaded ->
            memos = loaded
            // The cast widens the element type to ListChange so the result matches observeChanges.
            ListChange.DataSetChanged() as ListChange
        }
        .share()

    /**
     * Runs one image memo query per memo, so 10 memos cost 11 repository reads per reload.
     */
    private fun load(): List<Memo> =
        memoDao.findMemosByPerson(personId.value).map {
            Memo(
                memoId = MemoId(it.id),
                personId = personId,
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
        }

    override fun observeChanges(): Observable<ListChange> = changes

    override fun get(index: Int): Memo = memos[index]

    override val size: Int
        get() = memos.size

    override fun iterator(): Iterator<Memo> = memos.iterator()
}
