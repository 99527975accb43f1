/*
 * Serializable holder of about-screen settings plus an optional library data set. The display
 * flags are nullable Booleans, so null is a third state beside true and false. toLibs converts the
 * serialized library and license records into the Libs model field by field, and returns null when
 * no data is set.
 */
package app.libraries

import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableSet
import app.about.SerializableLibraries
import app.license.meta.Author
import app.license.meta.Funding
import app.license.meta.LicenseInfo
import app.license.meta.LicenseRef
import app.license.meta.Organization
import app.license.meta.Scm
import java.io.Serializable

class LibsDefinition : Serializable {
    internal var autoDetect = false

    var title: String? = null

    var description: String? = null
    var website: String? = null

    var email: String? = null
    var author: String? = null
    var copyright: String? = null
    var license: String? = null

    var showVersion: Boolean? = null
    var showLicenseDialog: Boolean? = null
    var showLicenses: Boolean? = null
    var version: String? = null
    var showDescription: Boolean? = null
    var appName: String? = null
    var showWebsite: Boolean? = null
    var showEmail: Boolean? = null

    // Data set
    var data: SerializableLibraries? = null
    var includeLicenses: Boolean = true
    var includeAuthors: Boolean = true
    var includeVersions: Boolean = true
    var includeWebsites: Boolean = true
    var includeEmails: Boolean = true
    var includeDescriptions: Boolean = true

    fun toLibs(): Libs? {
        return this.data?.let { data ->
            val libs = data.libraries.map { libreprise ->
                LicenseRef(
                    uniqueId = libreprise.uniqueId,
                    version = libreprise.artifactVersion,
                    name = libreprise.name,
                    description = libreprise.description,
                    website = libreprise.website,
                    authors = libreprise.authors.map { Author(it.name, it.url) }.toImmutableList(),
                    organization = libreprise.organization?.let {
                        // Built only when the record has an organization; a missing one stays
                        // null, as does a missing scm.
                        Organization(it.name, it.url)
                    },
                    scm = libreprise.scm?.let {
                        Scm(it.connection, it.developerConnection, it.url)
                    },
                    licenses = libreprise.licenses.map {
                        // Licenses and funding go into sets, so entries that are equal under their
                        // equals collapse into one.
                        LicenseInfo(
                            name = it.name,
                            url = it.url,
                            year = it.year,
                            spdxId = it.spdxId,
                            content = it.licenseContent,
                            hash = it.hash
                        )
                    }.toImmutableSet(),
                    funding = libreprise.funding.map {
                        Funding(
                            name = it.name,
                            url = it.url,
                        )
                    }.toImmutableSet(),
                    spdxId = libreprise.licenseId,
                )
            }.toImmutableList()
            // Top-level licenses use the same field copy as the per-library ones, with
            // licenseContent becoming content.
            val licenses = data.licenses.map {
                LicenseInfo(
                    name = it.name,
                    url = it.url,
                    year = it.year,
                    spdxId = it.spdxId,
                    content = it.licenseContent,
                    hash = it.hash
                )
            }.toImmutableSet()
            // Unlike Libs.Builder, this path does not sort libraries; they keep the data set's
            // order.
            Libs(libs, licenses)
        }
    }
}
