/*
 * Marks the tooltip read by storing false, so repeated calls change nothing.
 */
package app.flag

class SetSolroRiaTooltipUnread(
		private val repository: ApplicationFlagRepositoryImpl
) {
	operator fun invoke(){
		repository.isSolroRiaTooltipUnread = false
	}
}
