package app.profile

import androidx.core.content.edit
import app.flag.KEY_SHARED_DISPLAYED_MY_SKILL_VIEW_ACTIVITY_COUNT
import java.util.concurrent.Callable

/**
 * Counts one more showing of the skill view screen in the application flags, which keep the skill
 * hints up until the screen has been shown often enough.
 */
class ApplicationFlagEmitter(private val useCase: ApplicationFlagSyncUseCase) : Callable<Unit> {
    override fun call() {
        val repository = useCase.applicationFlagRepository
        val count = repository.displayedMySkillViewActivityCount2
        repository.preferences.edit { putInt(KEY_SHARED_DISPLAYED_MY_SKILL_VIEW_ACTIVITY_COUNT, count + 1) }
    }
}
