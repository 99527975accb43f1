package retrofit.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// ================= Career =================
@Serializable
@SerialName("net.dorviria.net.retrofit.model.Career")
data class Career(
    @SerialName("id") val id: Long,
    @SerialName("display_order") val displayOrder: Long?,

    // —— 個人名・読み ——
    @SerialName("full_name") val fullName: String?,
    @SerialName("full_name_reading") val fullNameReading: String?,

    // —— 会社名・読み——
    @SerialName("company_name") val companyName: String?,
    @SerialName("company_name_reading") val companyNameReading: String?,
    @SerialName("logo_image_url") val logoImageUrl: String?,

    // —— 所属・役職 ——
    @SerialName("department") val department: String?,
    @SerialName("title") val title: String?,

    // —— 連絡先 ——
    @SerialName("email") val email: String?,
    @SerialName("company_phone_number") val companyPhoneNumber: String?,
    @SerialName("department_number") val departmentNumber: String?,
    @SerialName("direct_line_number") val directLineNumber: String?,
    @SerialName("company_fax_number") val companyFaxNumber: String?,
    @SerialName("mobile_phone_number") val mobilePhoneNumber: String?,

    // —— 勤務先住所 ——
    @SerialName("postal_code") val postalCode: String?,
    @SerialName("address") val address: String?,

    // ★ URL（APIは "url" で返す）
    @SerialName("url") val url: String?,

    // —— その他 ——
    @SerialName("entry_status") val entryStatus: Int?,

    @SerialName("career_date_from") val careerDateFrom: String?,
    @SerialName("career_date_to") val careerDateTo: String?,

    @SerialName("company_id") val companyId: CompanyId?,
    @SerialName("job_status") val jobStatus: String?,

    @SerialName("is_primary") val isPrimary: Boolean?
)
