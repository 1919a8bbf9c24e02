// Stand-in for the iPos printer service (a device): a ready printer that shows each command as it prints.
package terminal;

import android.graphics.Bitmap;

import com.iposprinter.iposprinterservice.IPosPrinterCallback;
import com.iposprinter.iposprinterservice.IPosPrinterService;

/**
 * Status is always 0, and printBitmap ignores its alignment and size, showing the bitmap as given;
 * text uses the last alignment set.
 */
final class IPosService extends IPosPrinterService.Stub {
    private static final String[] ALIGN = {"LEFT", "CENTER", "RIGHT"};
    private final Terminal terminal;
    private int alignment;

    IPosService(Terminal terminal) {
        this.terminal = terminal;
    }

    @Override
    public int getPrinterStatus() {
        return 0;
    }

    @Override
    public void printBitmap(int alignment, int bitmapSize, Bitmap bitmap, IPosPrinterCallback callback) {
        terminal.showImage("ipos", bitmap);
    }

    @Override
    public void printBlankLines(int lines, int height, IPosPrinterCallback callback) {
        terminal.show("ipos: blank lines " + lines + " of " + height);
    }

    @Override
    public void setPrinterPrintAlignment(int alignment, IPosPrinterCallback callback) {
        this.alignment = alignment;
    }

    @Override
    public void printSpecifiedTypeText(String text, String typeface, int fontSize, IPosPrinterCallback callback) {
        terminal.showText("ipos", ALIGN[alignment] + " " + typeface, fontSize, text);
    }

    @Override
    public void printerPerformPrint(int feed, IPosPrinterCallback callback) {
        terminal.show("ipos: print, feed " + feed);
    }
}
