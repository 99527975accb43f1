package app.companydetail

/**
 * 同僚一覧アクションのリスナー
 */
interface ColleaguesActionListener {
    /** 同僚一覧を表示する */
    fun showAllColleagues()
}
