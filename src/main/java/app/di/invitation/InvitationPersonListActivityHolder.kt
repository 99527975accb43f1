/*
 * Wraps an InvitationPersonListActivity so its injector factory can pass it to
 * InvitationPersonListActivityInjector.
 */
package app.di.invitation

import net.dorviria.component.invitation.ui.InvitationPersonListActivity

class InvitationPersonListActivityHolder(val activity: InvitationPersonListActivity)
