// Stand-in for the iPos printer service AIDL (a device, not served), under the shortened names the app calls:
// the service, and a_2 its stub with t0 (asInterface).
package c.g.a;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface b_2 extends IInterface {
    /** The printer status: 0 when ready. */
    int L() throws RemoteException;

    /** Prints a bitmap with an alignment and a size. */
    void o1(int alignment, int bitmapSize, Bitmap bitmap, c.g.a.a_2 callback) throws RemoteException;

    /** Prints blank lines. */
    void q1(int lines, int height, c.g.a.a_2 callback) throws RemoteException;

    /** Sets the alignment: 0 left, 1 center, 2 right. */
    void G(int alignment, c.g.a.a_2 callback) throws RemoteException;

    /** Prints a text in a typeface and size. */
    void U(String text, String typeface, int fontSize, c.g.a.a_2 callback) throws RemoteException;

    /** Performs the queued print and feeds the paper. */
    void L0(int feed, c.g.a.a_2 callback) throws RemoteException;

    abstract class a_2 extends Binder implements b_2 {
        private static final String DESCRIPTOR = "com.iposprinter.iposprinterservice.IPosPrinterService";

        public a_2() {
            attachInterface(this, DESCRIPTOR);
        }

        public static b_2 t0(IBinder binder) {
            return binder == null ? null : (b_2) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
