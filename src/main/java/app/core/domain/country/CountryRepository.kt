package app.core.domain.country

/** app.country2.CountryRepository under the name that this package's importers use. */
typealias CountryRepository = app.country2.CountryRepository
