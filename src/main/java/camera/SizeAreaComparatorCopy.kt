package camera

import android.util.Size
import java.util.Comparator

/**
 * Compares two Sizes based on their areas, larger first.
 */
internal class SizeAreaComparatorCopy : Comparator<Size> {
    override fun compare(size: Size, size2: Size): Int {
        // The arguments are swapped to give descending area, so 1920x1080 sorts before 1280x720.
        return compareValues(size2.width * size2.height, size.width * size.height)
    }
}
