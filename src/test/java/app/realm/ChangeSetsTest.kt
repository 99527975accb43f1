package app.realm

import app.observable.list.ObservableList.ListChange
import io.realm.internal.p_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A Realm change set becomes the list change that the adapters apply. */
class ChangeSetsTest {

    @Test
    fun aRemovalAndAnInsertionInOneCommitReloadTheList() {
        val (a, b, c) = listOf("a", "b", "c")
        // b leaves and d comes in the same commit.
        assertTrue(p_2.between(listOf(a, b, c), listOf(a, c, "d")).toChangeSet() is ListChange.DataSetChanged)
        // One insertion alone stays one insertion.
        assertEquals(ListChange.ItemRangeInserted(3..3), p_2.between(listOf(a, b, c), listOf(a, b, c, "d")).toChangeSet())
    }
}
