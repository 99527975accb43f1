package app.birthdate;

import java.util.concurrent.Callable;

import net.dorviria.common.domain.usecase.myPage.birthdate.RegisterEditingBirthDateUseCase;
import option.Options;

/**
 * Callable that reads the birth date being edited from the use case's store, without changing the
 * store.
 */
public final class BirthDateLoadTask implements Callable {
    public final RegisterEditingBirthDateUseCase useCase;

    public BirthDateLoadTask(RegisterEditingBirthDateUseCase registerEditingBirthDateUseCase) {
        this.useCase = registerEditingBirthDateUseCase;
    }

    @Override
    public final Object call() {
        // The editing birth date may be absent, so it is wrapped rather than returned directly.
        return Options.ofNullable(this.useCase.editingBirthDateStore.getBirthDate());
    }
}
