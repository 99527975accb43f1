/*
 * Holds an ApplicationFlagRepository as a public property and adds no behavior.
 */
package tag

import app.flag.ApplicationFlagRepository

class ApplicationFlagStore(
    val applicationFlagRepository: ApplicationFlagRepository,
)
