package app.chat.hiring

import app.label2.TagStreamLoader
import java.util.concurrent.Callable
import net.dorviria.domain.tag.TagId

/**
 * The detach use case's work: takes the tag off the loader's tag repository.
 */
internal class TagStreamTask<T : TagId>(
    private val loader: TagStreamLoader<T>,
    private val tag: T,
) : Callable<Unit> {
    override fun call() {
        loader.repository.remove(tag)
    }
}
