/*
 * Serializable organization with a required name and a nullable url, under the AboutLibraries
 * Organization serial name.
 */
package app.license.meta

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.mikepenz.aboutlibraries.entity.Organization")
data class Organization(val name: String,
                        val url:String?
)
