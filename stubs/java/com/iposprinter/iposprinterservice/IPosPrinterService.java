// Stand-in for the iPos printer service AIDL (a device, not served): the service, and its Stub with asInterface.
package com.iposprinter.iposprinterservice;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IPosPrinterService extends IInterface {
    /** The printer status: 0 when ready. */
    int getPrinterStatus() throws RemoteException;

    /** Prints a bitmap with an alignment and a size. */
    void printBitmap(int alignment, int bitmapSize, Bitmap bitmap, IPosPrinterCallback callback) throws RemoteException;

    /** Prints blank lines. */
    void printBlankLines(int lines, int height, IPosPrinterCallback callback) throws RemoteException;

    /** Sets the alignment: 0 left, 1 center, 2 right. */
    void setPrinterPrintAlignment(int alignment, IPosPrinterCallback callback) throws RemoteException;

    /** Prints a text in a typeface and size. */
    void printSpecifiedTypeText(String text, String typeface, int fontSize, IPosPrinterCallback callback) throws RemoteException;

    /** Performs the queued print and feeds the paper. */
    void printerPerformPrint(int feed, IPosPrinterCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements IPosPrinterService {
        private static final String DESCRIPTOR = "com.iposprinter.iposprinterservice.IPosPrinterService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IPosPrinterService asInterface(IBinder binder) {
            return binder == null ? null : (IPosPrinterService) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
