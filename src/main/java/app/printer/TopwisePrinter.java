/*
 * Binds to the Topwise device service, keeps the printer interface it returns in a static field,
 * and prints receipts described as a JSON array. bindPrinterService binds with the shared
 * connection, and that connection's onServiceConnected stores the printer. printJson needs the
 * stored printer and does nothing without it. It prints a logo bitmap first and parses the JSON
 * only in that print's finish callback: text entries build up a PrintTemplate, QR entries are
 * printed at once as bitmaps, and the template is then rendered and queued. unbindPrinterService
 * releases the same connection.
 */
package app.printer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.topwise.cloudpos.aidl.AidlDeviceService;
import com.topwise.cloudpos.aidl.printer.AidlPrinter;
import com.topwise.cloudpos.aidl.printer.AidlPrinterListener;
import com.topwise.cloudpos.aidl.printer.Align;
import com.topwise.cloudpos.aidl.printer.PrintTemplate;
import com.topwise.cloudpos.aidl.printer.TextUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TopwisePrinter {

    /**
     * A single shared instance, so that the object given to bindService is the same one later
     * given to unbindService.
     */
    private static final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // A null binder leaves the stored printer unchanged.
            if (binder != null) {
                Log.d("flagship_utils_log", "TopWise.onServiceConnected");
                AidlDeviceService iService = AidlDeviceService.Stub.asInterface(binder);
                Intrinsics.checkNotNullExpressionValue(iService, "iService");
                try {
                    // The device service hands back a raw binder that must be wrapped as
                    // AidlPrinter; a RemoteException leaves the stored printer as it was and is
                    // only logged.
                    companion.setPrinter(AidlPrinter.Stub.asInterface(iService.getPrinter()));
                } catch (RemoteException ex) {
                    Log.e("flagship_utils_log", "TopWise: " + ex.getMessage());
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.d("flagship_utils_log", "TopWise.onServiceDisconnected");
            // Clearing the printer turns later printJson calls into no-ops until the service
            // connects again.
            companion.setPrinter(null);
        }
    };
    public static final Companion companion = new Companion(null);
    /**
     * Written only by the connection callbacks through setPrinter and read by printJson; null
     * until the service has connected.
     */
    private static AidlPrinter printer;

    public static final AidlPrinter getPrinter() {
        return printer;
    }

    public static final ServiceConnection getConnection() {
        return connection;
    }

    public static final void setPrinter(AidlPrinter printer) {
        TopwisePrinter.printer = printer;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public AidlPrinter getPrinter() {
            return TopwisePrinter.getPrinter();
        }

        public boolean bindPrinterService(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            try {
                Intent tsDeviceService = new Intent("topwise_cloudpos_device_service");
                List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentServices(tsDeviceService, 0);
                Intrinsics.checkNotNullExpressionValue(resolveInfos, "context.packageManager.q…ntentServices(sIntent, 0)");
                // Exactly one service must answer the action; zero or several matches fall through
                // to the false return without binding.
                if (resolveInfos.size() == 1) {
                    // The bind needs an explicit component, built from the package and class name
                    // of the single match.
                    ComponentName componentName = new ComponentName(resolveInfos.get(0).serviceInfo.packageName, resolveInfos.get(0).serviceInfo.name);
                    Intent intent = new Intent(tsDeviceService);
                    intent.setComponent(componentName);
                    // The service is started if it is not running.
                    boolean retOpen = context.bindService(intent, getConnection(), Context.BIND_AUTO_CREATE);
                    Log.d("flagship_utils_log", "T1 (1.1) service bind result: " + retOpen);
                    // True only when the single service found could be bound.
                    return retOpen;
                }
            } catch (Exception ex) {
                // Any exception, such as one thrown by bindService, is logged and reported as
                // false.
                StringBuilder sb = new StringBuilder();
                sb.append("TopWise: ");
                String message = ex.getMessage();
                if (message == null) {
                    message = "Exception Unknown";
                }
                sb.append(message);
                Log.e("flagship_utils_log", sb.toString());
            }
            return false;
        }

        public void printJson(Context context, String data) {
            Typeface type;
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(data, "data");
            try {
                // The binding is asynchronous, so a call right after bindPrinterService may still
                // find null here and print nothing.
                AidlPrinter aidlPrinter = getPrinter();
                if (aidlPrinter != null) {
                    // The font is loaded from the app's assets and used for every text unit added
                    // to the template.
                    type = Typeface.createFromAsset(context.getAssets(), "test.ttf");
                    final PrintTemplate template = new PrintTemplate(context, type);
                    Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_label);
                    // The 312 by 84 logo is printed first. The JSON is parsed only when this print
                    // reports finish, so an error on the logo means the receipt body is never
                    // printed.
                    aidlPrinter.printBmp(0, 312, 84, bmp, new TemplatePrintListener(aidlPrinter, template, context, data));
                }
            } catch (Exception ex) {
                StringBuilder sb = new StringBuilder();
                sb.append("TopWise.Printing: ");
                String message = ex.getMessage();
                if (message == null) {
                    message = "Exception Unknown";
                }
                sb.append(message);
                Log.e("flagship_utils_log", sb.toString());
            }
        }

        public void setPrinter(AidlPrinter printer) {
            TopwisePrinter.setPrinter(printer);
        }

        public void unbindPrinterService(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            try {
                // Unbinding a connection that is not bound throws, and that is caught and logged;
                // this method does not clear the stored printer.
                context.unbindService(getConnection());
            } catch (Exception ex) {
                StringBuilder sb = new StringBuilder();
                sb.append("TopWise: ");
                String message = ex.getMessage();
                if (message == null) {
                    message = "Exception Unknown";
                }
                sb.append(message);
                Log.e("flagship_utils_log", sb.toString());
            }
        }

        /**
         * Ignores both callbacks; it is used for the QR bitmaps printed inside the loop, so their
         * errors are dropped.
         */
        private static final class EmptyPrintListener extends AidlPrinterListener.Stub {
            EmptyPrintListener() {
            }

            public void onError(int errorCode) {
            }

            public void onPrintFinish() {
            }
        }

        /**
         * Reports the end of the queued template print to the log only; the error code is not
         * logged.
         */
        private static final class LoggingPrintListener extends AidlPrinterListener.Stub {
            LoggingPrintListener() {
            }

            public void onError(int errorCode) {
                Log.d("flagship_utils_log", "onPrintError");
            }

            public void onPrintFinish() {
                Log.d("flagship_utils_log", "onPrintFinish");
            }
        }

        /**
         * Carries the printer, template, context and JSON from printJson into the logo's finish
         * callback, where the receipt body is built.
         */
        private static final class TemplatePrintListener extends AidlPrinterListener.Stub {
            final String data;
            final PrintTemplate template;
            final Context context;
            final AidlPrinter printer;

            TemplatePrintListener(AidlPrinter printer, PrintTemplate template, Context context, String data) {
                this.printer = printer;
                this.template = template;
                this.context = context;
                this.data = data;
            }

            /**
             * Doing nothing here means a failed logo print ends the job without the body.
             */
            public void onError(int errorCode) {
            }

            @Override
            public void onPrintFinish() throws RemoteException {
                try {
                    // Every element must be an object with a string "type"; malformed JSON or a
                    // missing key throws JSONException, which is rethrown unchecked below.
                    final JSONArray jsonArray = new JSONArray(data);
                    int i = 0;
                    for (int length = jsonArray.length(); i < length; i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String type = jsonObject.getString("type");
                        if (type != null) {
                            // Entries whose type matches neither branch are skipped.
                            if (type.equals("data")) {
                                String info = jsonObject.getString("info");
                                String align = jsonObject.getString("align");
                                Intrinsics.checkNotNullExpressionValue(align, "jsonObject.getString(\"align\")");
                                // Text is always size 24 here, and the align string must name an
                                // Align constant.
                                template.add(new TextUnit(info, 24, Align.valueOf(align)));
                            } else if (type.equals("qrcode")) {
                                String info = jsonObject.getString("info");
                                Intrinsics.checkNotNullExpressionValue(info, "jsonObject.getString(\"info\")");
                                // The info field holds image file bytes as hex; decodeByteArray
                                // gives null for bytes it cannot decode, and the null check after
                                // it then fails.
                                byte[] code = HexUtils.hexToBytes(info);
                                Bitmap qr = BitmapFactory.decodeByteArray(code, 0, code.length);
                                Intrinsics.checkNotNullExpressionValue(qr, "qr");
                                // Each QR image is sent to the printer straight away, before the
                                // template is rendered after the loop.
                                printer.printBmp(0, qr.getWidth(), qr.getHeight(), qr, new EmptyPrintListener());
                            }
                        }
                    }
                    // Three blank lines are added to the end of the template as trailing feed.
                    template.add(new TextUnit("\n\n\n"));
                    // The whole template is rendered as one bitmap and queued, and the queue is
                    // then printed.
                    printer.addRuiImage(template.getPrintBitmap(), 0);
                    printer.printRuiQueue(new LoggingPrintListener());
                } catch (JSONException ex) {
                    // Writing throw lets the compiler treat this line as the end of the path,
                    // since sneakyThrow only declares a return value.
                    throw sneakyThrow(ex);
                }
            }

            // Rethrows the checked exception unchanged without declaring it
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }
}
