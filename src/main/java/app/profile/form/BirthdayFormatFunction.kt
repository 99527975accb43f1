package app.profile.form

import app.rx.zip.RxOptional
import option.Option
import java.util.Date

/**
 * Unwraps the held birthday for mapValues: an unset birthday gives an empty value, which is dropped.
 */
class BirthdayFormatFunction : (Option<Date>) -> RxOptional<Date> {
    override fun invoke(birthday: Option<Date>): RxOptional<Date> = RxOptional(birthday.getOrNull())
}
