/*
 * Binder interface for one remote call that returns an identifier string. asInterface wraps a
 * binder in one of two ways. If an in-process implementation is registered under the interface
 * descriptor, it returns that object. Otherwise it returns a Proxy that marshals calls across
 * processes.
 */
package app.resources;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OpenIdService extends IInterface {

    abstract class Stub extends Binder implements OpenIdService {
        /**
         * A null binder gives null. A local object of any other type also falls back to a Proxy.
         */
        public static OpenIdService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.heytap.openid.IOpenID");
            if (localInterface == null || !(localInterface instanceof OpenIdService)) {
                return new OpenIdService.Stub.Proxy(binder);
            }
            return (OpenIdService) localInterface;
        }

        public static class Proxy implements OpenIdService {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }


            /**
             * Writes the descriptor token and the three strings in order, then sends them as the
             * first transaction code. It rethrows any exception the remote side wrote before
             * reading the string result. Both parcels are recycled in finally, even on failure.
             */
            public String getOpenId(String first, String second, String third) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.heytap.openid.IOpenID");
                    data.writeString(first);
                    data.writeString(second);
                    data.writeString(third);
                    remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

}
