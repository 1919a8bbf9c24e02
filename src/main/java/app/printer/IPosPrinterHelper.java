/*
 * Binds to an external printer service over AIDL and prints receipts described as JSON.
 * bindPrinterService must run first. The binding arrives later through PrinterServiceConnection,
 * which stores the service proxy and the bound flag in static fields shared by every caller.
 * isReady and printReceipt read those fields, so a print made before the connection callback does
 * nothing. printReceipt sends a logo, then each JSON entry as text or an image, then a final
 * perform-print command.
 */
package app.printer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.iposprinter.iposprinterservice.IPosPrinterCallback;
import com.iposprinter.iposprinterservice.IPosPrinterService;

import org.json.JSONArray;
import org.json.JSONObject;

public final class IPosPrinterHelper {

    private static ServiceConnection serviceConnection;
    private static IPosPrinterService printerService;
    private static boolean bound;

    public static final IPosPrinterHelper INSTANCE = new IPosPrinterHelper();

    private IPosPrinterHelper() {}

    /**
     * Keeps the static fields in step: connecting sets both the proxy and the flag, and
     * disconnecting clears both.
     */
    private final class PrinterServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(final ComponentName name, final IBinder service) {
            Log.e("Milestone", "Milestone.onServiceConnected");
            printerService = IPosPrinterService.Stub.asInterface(service);
            bound = true;
        }

        @Override
        public void onServiceDisconnected(final ComponentName name) {
            Log.e("Milestone", "Milestone.onServiceDisconnected");
            printerService = null;
            bound = false;
        }
    }

    /**
     * Ignores every result the service reports, so printReceipt cannot learn whether a job
     * succeeded.
     */
    public static final class PrinterCallback extends IPosPrinterCallback.Stub {
        @Override
        public void onRunResult(final boolean isSuccess) {}
        @Override
        public void onReturnString(final String value) {}
    }

    public final void bindPrinterService(final Context ctx) {
        Log.e("Milestone", "init Milestone");
        final Intent intent = new Intent();
        intent.setPackage("com.iposprinter.iposprinterservice");
        intent.setAction("com.iposprinter.iposprinterservice.IPosPrintService");
        // Created once and reused by later bind calls.
        if (serviceConnection == null) serviceConnection = new PrinterServiceConnection();
        final boolean success = ctx.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        // On failure only the flag is reset; printerService keeps whatever it held.
        if (!success) {
            Log.e("Milestone", "Milestone couldnt bind");
            bound = false;
        }
    }

    /**
     * True only when the service is bound and reports status 0. With no service, getPrinterStatus
     * returns 5, which makes this false. Remote failures propagate as RemoteException.
     */
    public final boolean isReady() throws RemoteException {
        return bound && this.getPrinterStatus() == 0;
    }

    private final int getPrinterStatus() throws RemoteException {
        final IPosPrinterService service = printerService;
        return (service != null) ? service.getPrinterStatus() : 5;
    }

    /**
     * Maps "LEFT" to 0 and "CENTER" to 1. Any other string, such as "RIGHT", "left" or a typo,
     * gives 2, because matching is exact and case-sensitive.
     */
    private final int alignmentFor(final String align) {
        final int result;
        switch(align) {
            case "LEFT": {
                result = 0;
                break;
            }
            case "CENTER": {
                result = 1;
                break;
            }
            default: {
                result = 2;
                break;
            }
        }
        return result;
    }

    /**
     * data must be a JSON array of objects with a "type" key. A "data" entry needs "align" and
     * "info" and prints info as one line in Tahoma at size 24. A "qrcode" entry holds hex-encoded
     * image bytes in "info". Other types are skipped. For example,
     * [{"type":"data","align":"CENTER","info":"Total 10"}] prints "Total 10" centred. Any
     * exception, such as malformed JSON, stops the job at that point and is only logged.
     */
    public final void printReceipt(final Context context, final String data) {
        try {
            final IPosPrinterService printerService = this.printerService;
            if (printerService == null) {
                return;
            }
            final PrinterCallback callback = new PrinterCallback();
            // The logo is scaled to 312 by 84 pixels whatever its own size, without filtering.
            final Bitmap bm = Bitmap.createScaledBitmap(
                    BitmapFactory.decodeResource(
                    context.getResources(),
                    BitmapIds.LOGO
            ), 312, 84, false
            );
            printerService.printBitmap(1, 8, bm, callback);
            printerService.printBlankLines(1, 20, callback);
            // Parsing happens only after the logo commands have been sent to the service.
            final JSONArray jsonarray = new JSONArray(data);
            for (int i = 0, size = jsonarray.length(); i < size; ++i) {
                final JSONObject jsonObject =
                        jsonarray.getJSONObject(i);
                switch (jsonObject.getString("type")) {
                    case "data": {
                        printerService.setPrinterPrintAlignment(
                                alignmentFor(jsonObject.getString("align")),
                                callback
                        );
                        printerService.printSpecifiedTypeText(
                                jsonObject.getString("info") + "\n",
                                "Tahoma",
                                24, callback
                        );
                        break;
                    }
                    case "qrcode": {
                        final String info = jsonObject.getString("info");
                        // decodeByteArray returns null for bytes that are not an image;
                        // qr.getWidth then throws, and the catch below ends the job.
                        final byte[] charArray =
                                HexUtils.hexToBytes(info);
                        final Bitmap qr = BitmapFactory.decodeByteArray(charArray, 0, charArray.length);
                        printerService.printBitmap(1, 16, Bitmap.createScaledBitmap(qr, qr.getWidth(), qr.getHeight(), false), callback);
                        printerService.printBlankLines(1, 20, callback);
                        break;
                    }
                }
            }
            printerService.printerPerformPrint(
                    120,
                    callback
            );
        } catch (Exception e) {
            // Errors are logged, not rethrown, so callers get no signal of failure.
            final String ex = (e != null && e.getMessage() != null) ? e.getMessage() : "Exception Unknown";
            Log.e("flagship_utils_log", "SunMI.Printing: " + ex);
        }
    }
}
