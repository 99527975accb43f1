package net.dorviria.component.myPage.ui.settings.career

import net.dorviria.domain.webView.SessionLink

/**
 * Desired work regions of the career setting: the web page, opened with the login session.
 */
class CareerSettingDesiredRegionActivity : CareerSettingWebActivity(SessionLink.CareerSettingDesiredRegion)
