/*
 * Returns isSolroRiaTooltipUnread, which reads true until something stores false.
 */
package app.flag

class GetSolroRiaTooltipUnread(
		private val repository: ApplicationFlagRepositoryImpl
){
	operator fun invoke(): Boolean
			= repository.isSolroRiaTooltipUnread
}
