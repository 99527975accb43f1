/*
 * Acts as the client side of a binder; each of its four calls gets a request parcel from the
 * superclass and writes a context interface, a module name and a version or flag value into it.
 * The request is sent with a fixed transaction code, and the one strong binder in the reply is
 * converted to a NegotiationResult. Every reply is recycled once that binder has been read.
 */
package app.dynamite.loader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.ipc.BinderProxy;
import ipc.BulkInvitationUseCase;

import wrapper.NegotiationResult;
import wrapper.PreConnection;

public final class DynamiteCreatorProxy extends BinderProxy {
    public DynamiteCreatorProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }

    public final NegotiationResult loadModuleWithTwoBinders(PreConnection preConnection, String name, int version, PreConnection preConnection2) throws RemoteException {
        Parcel msg = createRequest();
        // The order of the writes and the transaction code together make up the wire layout; the
        // other methods use the same layout with codes 4, 7 and 2.
        BulkInvitationUseCase.writeStrongInterface(msg, preConnection);
        msg.writeString(name);
        msg.writeInt(version);
        BulkInvitationUseCase.writeStrongInterface(msg, preConnection2);
        Parcel response = transact(msg, 8);
        // The binder is read before recycle because a recycled parcel can be reused and must not
        // be read afterwards.
        NegotiationResult modulePkgAndCount = NegotiationResult.Stub.asInterface(response.readStrongBinder());
        response.recycle();
        return modulePkgAndCount;
    }

    public final NegotiationResult loadModuleWithBinder(PreConnection wrappedContext, String name, int version) throws RemoteException {
        Parcel msg = createRequest();
        BulkInvitationUseCase.writeStrongInterface(msg, wrappedContext);
        msg.writeString(name);
        msg.writeInt(version);
        Parcel response = transact(msg, 4);
        NegotiationResult modulePkgAndCount = NegotiationResult.Stub.asInterface(response.readStrongBinder());
        response.recycle();
        return modulePkgAndCount;
    }

    public final NegotiationResult loadModuleWithFlags(PreConnection preConnection, String str, boolean z, long value) throws RemoteException {
        Parcel msg = createRequest();
        BulkInvitationUseCase.writeStrongInterface(msg, preConnection);
        msg.writeString(str);
        // The boolean is sent as an int, 1 for true and 0 for false, followed by the long as eight
        // bytes.
        msg.writeInt(z ? 1 : 0);
        msg.writeLong(value);
        Parcel transactAndReadException = transact(msg, 7);
        NegotiationResult modulePkgAndCount = NegotiationResult.Stub.asInterface(transactAndReadException.readStrongBinder());
        transactAndReadException.recycle();
        return modulePkgAndCount;
    }

    public final NegotiationResult loadModuleVersion(PreConnection wrappedContext, String name, int version) throws RemoteException {
        Parcel msg = createRequest();
        BulkInvitationUseCase.writeStrongInterface(msg, wrappedContext);
        msg.writeString(name);
        msg.writeInt(version);
        // Uses the same layout as loadModuleWithBinder and differs only in sending transaction
        // code 2 instead of 4.
        Parcel response = transact(msg, 2);
        NegotiationResult modulePkgAndCount = NegotiationResult.Stub.asInterface(response.readStrongBinder());
        response.recycle();
        return modulePkgAndCount;
    }
}
