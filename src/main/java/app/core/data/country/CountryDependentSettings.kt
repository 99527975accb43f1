package app.core.data.country

/** app.text.CountryDependentSettings under the name that this package's importers use. */
typealias CountryDependentSettings = app.text.CountryDependentSettings
