package companyusecase

/**
 * The company detail screen's update-notice step: CompanyUpdateNoticesLoader reads the latest
 * stored notice id and hands it to the fetcher, which clears the notices up to it. The injector
 * builds it under this name with the loader's arguments.
 */
typealias DeleteCompanyUpdateNoticesUseCase = app.company2.CompanyUpdateNoticesLoader
