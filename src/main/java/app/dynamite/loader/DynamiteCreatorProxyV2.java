/*
 * Acts as a binder proxy with two module-loading calls. Each writes a context interface, a name, a
 * version and a second interface, sends the request with a fixed code, and returns the reply's
 * strong binder as a NegotiationResult after recycling the reply.
 */
package app.dynamite.loader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.ipc.BinderProxy;
import ipc.BulkInvitationUseCase;

import wrapper.NegotiationResult;
import wrapper.PreConnection;

public final class DynamiteCreatorProxyV2 extends BinderProxy {
    public DynamiteCreatorProxyV2(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }

    public final NegotiationResult loadModuleWithTwoBindersV2(PreConnection preConnection, String moduleArtifact, int version, PreConnection preConnection2) throws RemoteException {
        Parcel msg = createRequest();
        BulkInvitationUseCase.writeStrongInterface(msg, preConnection);
        // The first interface is written before the name and version and the second after them;
        // swapping the two changes which one the remote reads first.
        msg.writeString(moduleArtifact);
        msg.writeInt(version);
        BulkInvitationUseCase.writeStrongInterface(msg, preConnection2);
        // Code 3 here and code 2 below dispatch to different remote methods, even though the
        // argument layout is identical.
        Parcel parcel = transact(msg, 3);
        NegotiationResult moduleBundle = NegotiationResult.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return moduleBundle;
    }

    public final NegotiationResult loadModuleVersionV2(PreConnection wrappedContext, String name, int version, PreConnection preConnection) throws RemoteException {
        Parcel msg = createRequest();
        BulkInvitationUseCase.writeStrongInterface(msg, wrappedContext);
        msg.writeString(name);
        msg.writeInt(version);
        BulkInvitationUseCase.writeStrongInterface(msg, preConnection);
        Parcel reply = transact(msg, 2);
        NegotiationResult modulePkgAndCount = NegotiationResult.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return modulePkgAndCount;
    }
}
