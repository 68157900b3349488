/*
 * Binder contract for a one-way callback that reports two flags. Proxy marshals a call into a
 * parcel, and Stub checks the token and dispatches it to onRestrictionsChanged. asInterface
 * returns a same-process object directly or wraps the binder in a Proxy, and NoOpCallback ignores
 * calls.
 */
package app.resources;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface UnusedAppCallback extends IInterface {

  String DESCRIPTOR = "androidx.core.app.unusedapprestrictions.IUnusedAppRestrictionsBackportCallback";

  static abstract class Stub extends Binder implements UnusedAppCallback {

    public static final int TRANSACTION_onRestrictionsChanged = 1;

    public static class Proxy implements UnusedAppCallback {
      private IBinder binder;

      public Proxy(IBinder binder) {
        this.binder = binder;
      }

      @Override
      public IBinder asBinder() {
        return this.binder;
      }

      @Override
      public void onRestrictionsChanged(boolean available, boolean enabled) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          // Each flag travels as int 1 or 0, and the order, available then enabled, must match the
          // two reads in onTransact.
          data.writeInt(available ? 1 : 0);
          data.writeInt(enabled ? 1 : 0);
          // A one-way call: no reply parcel, and the caller does not wait for the receiver.
          this.binder.transact(TRANSACTION_onRestrictionsChanged, data, null, IBinder.FLAG_ONEWAY);
        } finally {
          // Recycling in finally returns the parcel to its pool even when transact throws.
          data.recycle();
        }
      }

      public String getInterfaceDescriptor() {
        return DESCRIPTOR;
      }
    }

    public Stub() {
      // Registering this object under DESCRIPTOR lets queryLocalInterface find it in the same
      // process, so asInterface skips the Proxy.
      attachInterface(this, DESCRIPTOR);
    }

    public static UnusedAppCallback asInterface(IBinder binder) {
      if (binder == null) {
        return null;
      }
      IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
      // A binder without a matching local object is wrapped in a Proxy, so its calls are
      // marshalled into parcels.
      if (localInterface == null || !(localInterface instanceof UnusedAppCallback)) {
        return new Proxy(binder);
      }
      return (UnusedAppCallback) localInterface;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
        // Codes in the user range must carry the interface token written by the Proxy, and
        // enforceInterface throws if it differs.
        data.enforceInterface(DESCRIPTOR);
      }
      if (code == IBinder.INTERFACE_TRANSACTION) {
        reply.writeString(DESCRIPTOR);
        return true;
      } else if (code != TRANSACTION_onRestrictionsChanged) {
        return super.onTransact(code, data, reply, flags);
      } else {
        // Java evaluates arguments left to right, so the first int read becomes available and the
        // second becomes enabled.
        onRestrictionsChanged(data.readInt() != 0, data.readInt() != 0);
        return true;
      }
    }

    @Override
    public IBinder asBinder() {
      return this;
    }
  }

  static class NoOpCallback implements UnusedAppCallback {
    @Override
    public IBinder asBinder() {
      return null;
    }

    @Override
    public void onRestrictionsChanged(boolean available, boolean enabled) throws RemoteException {
    }
  }

  void onRestrictionsChanged(boolean available, boolean enabled) throws RemoteException;
}
