// Stand-in for the iPos printer service AIDL (a device, not served), under the shortened names the app calls:
// the print callback, and a_3 its stub.
package c.g.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface a_2 extends IInterface {
    /** The result of a print command. */
    void u(boolean isSuccess) throws RemoteException;

    /** A value returned by a print command. */
    void q(String value) throws RemoteException;

    abstract class a_3 extends Binder implements a_2 {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
