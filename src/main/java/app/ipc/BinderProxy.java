/*
 * Client-side helper for a Binder interface. createRequest starts a parcel tagged with the
 * interface descriptor. transact then sends that parcel to the remote binder and returns the
 * reply, after readException has rethrown any exception the remote side wrote.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy implements IInterface {
    public final IBinder remote;
    public final String interfaceDescriptor;

    public BinderProxy(IBinder remote, String interfaceDescriptor) {
        this.remote = remote;
        this.interfaceDescriptor = interfaceDescriptor;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    public final Parcel createRequest() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(interfaceDescriptor);
        return data;
    }

    /**
     * Flags 0 make this a blocking two-way call. The request is always recycled. The reply is
     * recycled only on failure, so on success the caller owns it and must recycle it.
     */
    public final Parcel transact(Parcel request, int transactionId) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(transactionId, request, reply, 0);
            reply.readException();
        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            request.recycle();
        }
        return reply;
    }
}
