/*
 * Prints the same JSON receipt format through the uzkassa PrinterIntegrationApi, which initPrinter
 * creates and keeps in a static field. getPrinterStatusCode turns the API's initialization result
 * into a small integer code, and initPrinter succeeds only when that code is 0. printData builds
 * one PrintContentData list: a scaled logo, a space, then items for each text or QR entry, with
 * every image passed as a Base64 PNG. It submits the list in a single print call. Without a prior
 * initPrinter, printData still parses the data but returns false.
 */
package app.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uz.uzkassa.engine.printer.integration.PrinterIntegrationApi;
import uz.uzkassa.engine.printer.integration.model.content.PrintContentData;
import uz.uzkassa.engine.printer.integration.model.data.print.ImagePrintData;
import uz.uzkassa.engine.printer.integration.model.data.print.SpacePrintData;
import uz.uzkassa.engine.printer.integration.model.data.print.TextSinglePrintData;
import uz.uzkassa.engine.printer.integration.model.data.print.aligment.TextAlignmentPrintParams;
import uz.uzkassa.engine.printer.integration.model.data.status.PrinterStatusData;
import uz.uzkassa.engine.printer.integration.response.PrinterResult;
import uz.uzkassa.engine.printer.integration.response.status.PrinterStatus;

public final class UzkassaPrinter {
    /**
     * Null until initPrinter runs; each initPrinter call replaces it with a new instance.
     */
    private static PrinterIntegrationApi api;
    public static final Companion companion = new Companion(null);

    public static final PrinterIntegrationApi getApi() {
        return api;
    }

    public static final void setApi(PrinterIntegrationApi printerIntegrationApi) {
        api = printerIntegrationApi;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private final String encodeBitmapToBase64(Bitmap image) {
            ByteArrayOutputStream byteArrayOS = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument of 100 has no effect.
            image.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOS);
            byte[] byteArray = byteArrayOS.toByteArray();
            // Base64.DEFAULT inserts line breaks into the output.
            String encodeToString = Base64.encodeToString(byteArray, Base64.DEFAULT);
            Intrinsics.checkNotNullExpressionValue(encodeToString, "Base64.encodeToString(byteArray, Base64.DEFAULT)");
            return encodeToString;
        }

        /**
         * Returns 0 when initialization succeeded, 1 to 5 for the listed error statuses, and -1
         * when there is no API, no result, no error value or an unlisted status.
         */
        public int getPrinterStatusCode() {
            PrinterIntegrationApi uApi = UzkassaPrinter.getApi();
            PrinterResult<PrinterStatusData> isInitialized = uApi != null ? uApi.isInitialized() : null;
            Log.e("getPrinterState", String.valueOf(isInitialized));
            if (isInitialized != null && isInitialized.isSuccess()) {
                return 0;
            }
            PrinterStatus errorOrNull = isInitialized != null ? isInitialized.errorOrNull() : null;
            Log.e("getPrinterStateStatus", String.valueOf(errorOrNull));
            if (errorOrNull != null) {
                switch (errorOrNull) {
                    case CONNECTION_LOST:
                        return 1;
                    case IS_NO_PAPER_IN_THE_PRINTER:
                        return 2;
                    case NOT_EXIST_INITIALIZED_PRINTER:
                        return 3;
                    case APP_NOT_DEFINED:
                        return 4;
                    case VERSION_NOT_ACTUAL:
                        return 5;
                    // A SUCCESS value reported as the error still counts as ready.
                    case SUCCESS:
                        return 0;
                    default:
                        return -1;
                }
            }
            return -1;
        }

        public boolean initPrinter(Context ctx) {
            Intrinsics.checkNotNullParameter(ctx, "ctx");
            // The new API object replaces any old one before the status check, so it stays in
            // place even when this returns false.
            UzkassaPrinter.setApi(new PrinterIntegrationApi(ctx));
            return getPrinterStatusCode() == 0;
        }

        public boolean printData(Context ctx, String data) throws JSONException {
            Intrinsics.checkNotNullParameter(ctx, "ctx");
            Intrinsics.checkNotNullParameter(data, "data");
            // The logo is scaled to 312 by 84 pixels, the same size the Topwise path prints it at.
            Bitmap bmp = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.logo_label);
            PrintContentData printContent = new PrintContentData();
            Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bmp, 312, 84, false);
            Intrinsics.checkNotNullExpressionValue(createScaledBitmap, "Bitmap.createScaledBitmap(bmp, 312, 84, false)");
            printContent.add(new ImagePrintData(encodeBitmapToBase64(createScaledBitmap)));
            printContent.add(new SpacePrintData());
            // Bad JSON throws to the caller after the logo items are built but before anything is
            // sent to the printer.
            JSONArray jsonArray = new JSONArray(data);
            int i = 0;
            for (int length = jsonArray.length(); i < length; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String type = jsonObject.getString("type");
                if (type != null) {
                    // Entries of any other type are skipped.
                    if (type.equals("data")) {
                        String alignStr = jsonObject.getString("align");
                        // Any align value other than exactly RIGHT or CENTER, including a missing
                        // match in letter case, falls back to LEFT.
                        TextAlignmentPrintParams align = "RIGHT".equals(alignStr)
                                ? TextAlignmentPrintParams.RIGHT
                                : "CENTER".equals(alignStr)
                                ? TextAlignmentPrintParams.CENTER
                                : TextAlignmentPrintParams.LEFT;
                        String string = jsonObject.getString("info");
                        Intrinsics.checkNotNullExpressionValue(string, "jsonObject.getString(\"info\")");
                        // Unlike the Topwise path, each text entry must carry an integer "size";
                        // without it getInt throws JSONException.
                        int size = jsonObject.getInt("size");
                        printContent.add(new TextSinglePrintData(string, size, align, false, 8, null));
                    } else if (type.equals("qrcode")) {
                        // Each QR image is framed by one space item before it and one after it.
                        printContent.add(new SpacePrintData());
                        String info = jsonObject.getString("info");
                        Intrinsics.checkNotNullExpressionValue(info, "jsonObject.getString(\"info\")");
                        byte[] code = HexUtils.hexToBytes(info);
                        Bitmap qr = BitmapFactory.decodeByteArray(code, 0, code.length);
                        Intrinsics.checkNotNullExpressionValue(qr, "qr");
                        // Scaling to its own width and height keeps the image at its original
                        // size.
                        Bitmap qr2 = Bitmap.createScaledBitmap(qr, qr.getWidth(), qr.getHeight(), false);
                        Intrinsics.checkNotNullExpressionValue(qr2, "Bitmap.createScaledBitma….width, qr.height, false)");
                        printContent.add(new ImagePrintData(encodeBitmapToBase64(qr2)));
                        printContent.add(new SpacePrintData());
                    }
                }
            }
            PrinterIntegrationApi uApi = UzkassaPrinter.getApi();
            if (uApi != null) {
                // The whole list goes out in one call; true only when the API exists and the
                // result reports success.
                PrinterResult<Boolean> print = uApi.print(printContent);
                if (print != null && print.isSuccess()) {
                    return true;
                }
            }
            return false;
        }
    }
}
