package app.companydetail

/**
 * 外部アプリ起動リスナー
 */
interface ExternalAppLauncher {
    /** 指定住所をマップアプリで開く */
    fun openMapApp(address: String)

    /** 指定URLをWebで開く */
    fun openWebSite(url: String)
}
