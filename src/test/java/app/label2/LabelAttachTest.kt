package app.label2

import android.app.Application
import label.selection.TagSelectionRepository
import net.dorviria.domain.label.LabelId
import observable.store.BehaviorStore
import observable.store.SingleBuffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import storage.TagListStorage
import testing.idleMainLooper
import usecase.UseCaseExecutor

/** The label screen's attach use case puts the tapped label on the person's attached labels. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LabelAttachTest {

    @Test
    fun attachingALabelAddsItToTheAttachedLabels() {
        // Built as the label screen's injector builds it: storage (id 1) under the repository (id 5).
        val storage = TagListStorage<LabelId>(BehaviorStore(emptyList()))
        val attachLabelUseCase = TagLoader(UseCaseExecutor(SingleBuffer()), TagSelectionRepository(storage))

        val result = attachLabelUseCase.singleFor(LabelId(7)).test()
        result.awaitCount(1)
        idleMainLooper()

        result.assertValueCount(1)
        assertEquals(listOf(7L), storage.value.map { it.value })
    }
}
