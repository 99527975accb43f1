package tag

import app.label.ui.TagIdListSource
import net.dorviria.domain.tag.TagId
import observable.store.ValueSink

/**
 * タグの書き込み・読み取りの両方を提供する。
 */
interface TagListProvider<T : TagId> : TagIdListSource<T>, ValueSink<List<T>>
