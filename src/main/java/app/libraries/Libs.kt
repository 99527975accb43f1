/*
 * Holds the library and license lists, built from a JSON string by the nested Builder. The caller
 * sets json and then calls build. Build parses the licenses object first, so libraries can resolve
 * their licenses by hash, and then parses the libraries array. Any parsing failure gives empty
 * lists rather than an exception, and libraries come back sorted by name, ignoring case.
 */
package app.libraries

import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableSet
import app.about.LibraryParser
import app.about.LicenseParser
import app.about.ParsedLibraries
import app.about.parseLibraries
import app.about.parseLicenses
import app.license.meta.LicenseInfo
import app.license.meta.LicenseRef
import kotlinx.serialization.Serializable
import org.json.JSONObject

@Serializable
data class Libs(
    val libraries: kotlinx.collections.immutable.ImmutableList<LicenseRef>,
    val licenses: kotlinx.collections.immutable.ImmutableSet<LicenseInfo>,
) {
    class Builder {
        fun build(): Libs {
            // Without json set, build fails with an IllegalStateException instead of returning
            // empty lists.
            val jsonString = json ?: error(
                "Please provide the required library data via the available APIs.\n" +
                        "Depending on the platform this can be done for example via `LibsBuilder().withJson()`.\n" +
                        "For Android there exists an `LibsBuilder.withContext()`, automatically loading the `aboutlibraries.json` file from the `raw` resources folder.\n" +
                        "When using compose or other parent modules, please check their corresponding APIs."
            )
            val parsed = try {
                val rootJson = JSONObject(jsonString)
                val licensesJson = rootJson.getJSONObject("licenses")
                val licenses = licensesJson.parseLicenses(LicenseParser())
                // Parsed licenses are indexed by hash so the library parser can link each
                // library's license references; where hashes repeat, associateBy keeps the last
                // one.
                val libraryParser = LibraryParser(
                    licenses.associateBy { it.hash }
                )
                val libraries = rootJson.getJSONArray("libraries")
                ParsedLibraries(
                    libraries = libraries.parseLibraries(libraryParser),
                    licenses = licenses
                )
            } catch (e: Throwable) {
                // Malformed data yields an empty result
                e.toString()
                // Catching Throwable also covers a missing licenses or libraries key, which leaves
                // both lists empty.
                ParsedLibraries(
                    libraries = emptyList(),
                    licenses = emptyList()
                )
            }

            return Libs(
                libraries = parsed.libraries
                        .sortedWith(NameComparator()).toImmutableList(),
                licenses = parsed.licenses.toImmutableSet(),
            )
        }

        var json: String? = null

        private class NameComparator : Comparator<LicenseRef> {
            override fun compare(o1: LicenseRef, o2: LicenseRef): Int {
                // Lowercasing both names makes the order case-insensitive, so "alpha" sorts before
                // "Beta".
                val name1 = o1.name.lowercase()
                val name2 = o2.name.lowercase()
                return name1.compareTo(name2)
            }
        }
    }
}
