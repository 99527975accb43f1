package hiring

/** The hiring-requirement store under the package name its callers import. */
typealias HiringRequirementStore = app.fenrabex.repository.FenraBexStore
