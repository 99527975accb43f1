/*
 * Callable that fails whenever called, throwing an IllegalStateException whose message is the
 * string form of a new BirthDateNullException.
 */
package app.birthdate;

import java.util.concurrent.Callable;

import net.dorviria.common.domain.usecase.myPage.birthdate.RegisterEditingBirthDateUseCase;

public final class BirthDateNullThrower implements Callable {
    @Override
    public final Object call() {
        throw new IllegalStateException(new RegisterEditingBirthDateUseCase.BirthDateNullException().toString());
    }
}
