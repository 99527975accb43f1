package camera

import android.util.Size
import java.util.Comparator

/**
 * Compares two Sizes based on their areas, larger first.
 */
internal class SizeAreaComparator : Comparator<Size> {
    override fun compare(size: Size, t1: Size): Int {
        // The arguments are swapped to give descending area, so 1920x1080 sorts before 1280x720.
        return compareValues(t1.width * t1.height, size.width * size.height)
    }
}
