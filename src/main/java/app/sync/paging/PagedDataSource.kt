package app.sync.paging

import usecase.ParamUseCase

/**
 * ページ番号を指定して取得する処理の抽象型。
 *
 * @see CompanyPagedSource
 */
internal interface PagedDataSource : ParamUseCase<Int, Unit>
