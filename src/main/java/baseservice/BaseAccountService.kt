package baseservice

/** The account services' base (base.BaseAccountService), under the name its Kotlin callers import. */
typealias BaseAccountService = base.BaseAccountService
