/*
 * Server-side base for a Binder interface. It registers itself under the given descriptor and
 * routes incoming transactions to dispatchTransaction, which subclasses override; the default
 * returns false and handles nothing.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InterfaceStub extends Binder implements IInterface {
    public InterfaceStub(String interfaceDescriptor) {
        attachInterface(this, interfaceDescriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the user range are offered to the framework first.
        if (code <= 16777215) {
            // Codes up to 16777215, the last user transaction code, must carry the matching
            // interface token, or enforceInterface throws SecurityException.
            data.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(code, data, reply, flags)) {
            return true;
        }
        // Framework codes that the superclass did not handle also fall through to
        // dispatchTransaction.
        return dispatchTransaction(code, data, reply);
    }

    public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        return false;
    }
}
