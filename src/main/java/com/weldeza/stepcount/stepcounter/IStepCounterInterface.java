/*
 * Defines a Binder contract with one call that returns a step count as an int. Stub is the
 * receiving side, and asInterface hands callers either the local object, when the binder lives in
 * this process, or a Proxy2 wrapper. Proxy2 writes the interface token and sends transaction code
 * 1. It then reads an exception marker followed by the int. Stub's onTransact checks that token,
 * calls getSteps and writes the same two values in the same order.
 */
package com.weldeza.stepcount.stepcounter;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.startup3.StringDecoder;

public interface IStepCounterInterface extends IInterface {
    int getSteps() throws RemoteException;

    public static abstract class Stub extends Binder implements IStepCounterInterface {
        /**
         * Must match the token Proxy2 writes, because enforceInterface in onTransact rejects a
         * call whose token differs.
         */
        public static final String DESCRIPTOR = StringDecoder.decode("AFkpRhRXKANNRTANE1UrHQ1CahsXUzQLDEMqHAZEaiEwQiEYIFkxBhdTNiENQiEaBVcnDQ==");

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IStepCounterInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            // A null or foreign local interface means the binder is remote, so calls are
            // marshalled through a proxy instead.
            if (localInterface == null || !(localInterface instanceof IStepCounterInterface)) {
                return new Proxy2(binder);
            }
            return (IStepCounterInterface) localInterface;
        }

        public static IStepCounterInterface getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            // Code 1 is getSteps and must stay in step with the code Proxy2 passes to transact.
            if (code != 1) {
                // IBinder.INTERFACE_TRANSACTION
                if (code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString(descriptor);
                return true;
            }
            data.enforceInterface(descriptor);
            int steps = getSteps();
            reply.writeNoException();
            reply.writeInt(steps);
            return true;
        }

        public static class Proxy2 implements IStepCounterInterface {
            public static IStepCounterInterface sDefaultImpl;
            public IBinder mRemote;

            public Proxy2(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public int getSteps() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode("AFkpRhRXKANNRTANE1UrHQ1CahsXUzQLDEMqHAZEaiEwQiEYIFkxBhdTNiENQiEaBVcnDQ=="));
                    // The default implementation is used only when transact reports the code
                    // unhandled and one has been set. Otherwise the reply is read, and
                    // readException rethrows any error the remote side wrote.
                    if (this.mRemote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().getSteps();
                } finally {
                    // Both parcels are recycled in finally so they return to the pool even when
                    // the call throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
