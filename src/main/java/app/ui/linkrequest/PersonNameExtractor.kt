/*
 * RxJava function that maps a PersonDetailHeader to its name field.
 */
package app.ui.linkrequest

import app.persondetail2.PersonDetailHeader
import io.reactivex.rxjava3.functions.Function

object PersonNameExtractor : Function<PersonDetailHeader, String?> {
    override fun apply(header: PersonDetailHeader): String = header.name
}
