package app.photo

import androidx.camera.camera2.internal.h3_2
import mc.h_2
import net.dorviria.datasource.sqlite.PhotoData

/**
 * Its result goes on to the ListChange mapping in PhotoDataList.
 */
internal object PhotoListMapper : h_2<List<PhotoData>, Any?> {
    override fun apply(value: List<PhotoData>): Any? {
        return h3_2.c("it", value)
    }
}
