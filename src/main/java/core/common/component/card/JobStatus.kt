package core.common.component.card

/** JobStatus of career.model under the package name these callers import. */
typealias JobStatus = career.model.JobStatus
