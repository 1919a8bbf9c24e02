// Stand-in for the iPos printer service AIDL (a device, not served): the print callback, and its Stub.
package com.iposprinter.iposprinterservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IPosPrinterCallback extends IInterface {
    /** The result of a print command. */
    void onRunResult(boolean isSuccess) throws RemoteException;

    /** A value returned by a print command. */
    void onReturnString(String value) throws RemoteException;

    abstract class Stub extends Binder implements IPosPrinterCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
