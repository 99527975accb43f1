/*
 * Serializable source-control record whose three fields are all nullable, bound to the
 * AboutLibraries Scm serial name.
 */
package app.license.meta

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.mikepenz.aboutlibraries.entity.Scm")
data class Scm(val connection:String?,
               val developerConnection:String?,
               val url:String?
               )
