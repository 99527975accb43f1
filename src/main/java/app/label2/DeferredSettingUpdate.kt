/*
 * Applies one deferred write chosen by updateType: 0 adds a tag id list to a TagListUseCase's
 * repository, and any other value stores a date as text in a ScheduledEventUseCase's shared
 * preferences.
 */
package app.label2

import domain.schedule.ScheduledEventUseCase
import java.time.LocalDateTime
import java.util.concurrent.Callable
import net.dorviria.domain.tag.TagId
import usecase.ParamUseCase

class DeferredSettingUpdate(
    private val owner: ParamUseCase<*, *>,
    private val updateObject: Any?,
    private val updateType: Int
) : Callable<Unit> {

    override fun call() {
        when (updateType) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (owner as TagListUseCase<TagId>).repository.addAll(updateObject as List<TagId>)
            }

            else -> {
                val formatter = (owner as ScheduledEventUseCase).repository
                // A null date is stored as an empty string; otherwise the text comes from the
                // repository's dateFormatter.
                val result = (updateObject as LocalDateTime?)?.format(formatter.dateFormatter) ?: ""
                formatter.sharedPreferences.myPagePremiumPromoteTooltipDateTime = result
            }
        }
    }

}
