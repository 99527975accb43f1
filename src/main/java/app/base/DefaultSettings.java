/*
 * BulkInvitationUseCase subclass whose only constructor passes 0 to super.
 */
package app.base;

public final class DefaultSettings extends BulkInvitationUseCase {
    public DefaultSettings() {
        super(0);
    }
}
