/*
 * Lets a client ask the step service for today's count, whether the service runs in its own
 * process or elsewhere. asInterface gives the caller the service's own Stub when the binder lives
 * in the same process, and otherwise a Proxy wrapping the remote binder. The Proxy writes the
 * interface token into a parcel and sends TRANSACTION_getTodaySteps. The Stub's onTransact checks
 * that token, calls the implementation, then writes a no-exception marker followed by the int,
 * which the Proxy reads back in that same order.
 */
package com.talmedex.bubuduoduo.lib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The step service's binder interface, written by hand in the shape the aidl tool gives.
 */
public interface StepCounterService extends IInterface {

    int getTodaySteps() throws RemoteException;

    abstract class Stub extends Binder implements StepCounterService {
        private static final String DESCRIPTOR = "com.talmedex.bubuduoduo.lib.StepCounterService";
        static final int TRANSACTION_getTodaySteps = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            // Registering this object under DESCRIPTOR is what lets queryLocalInterface in
            // asInterface find it in-process, so local calls skip parceling.
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object when the service runs in this process, otherwise a proxy. */
        public static StepCounterService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof StepCounterService) {
                return (StepCounterService) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code == TRANSACTION_getTodaySteps) {
                // Throws if the caller's token differs from DESCRIPTOR, so a parcel meant for
                // another interface is never read as this one.
                data.enforceInterface(DESCRIPTOR);
                int result = getTodaySteps();
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements StepCounterService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public int getTodaySteps() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getTodaySteps, data, reply, 0);
                    // Rethrows an exception the Stub wrote instead of a result; it must run before
                    // readInt because the marker comes before the int.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
