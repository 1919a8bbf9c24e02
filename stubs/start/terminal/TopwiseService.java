// Stand-in for the Topwise device service (a device): its printer prints each bitmap it is given, and calls the
// listener back on the main looper once done, as the service's own thread would.
package terminal;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.topwise.cloudpos.aidl.AidlDeviceService;
import com.topwise.cloudpos.aidl.printer.AidlPrinter;
import com.topwise.cloudpos.aidl.printer.AidlPrinterListener;

import java.util.ArrayList;
import java.util.List;

final class TopwiseService extends AidlDeviceService.Stub {
    /** The printer state that the service reports for a printer with paper. */
    static final int STATE_OK = 0;
    private final Printer printer;

    TopwiseService(Terminal terminal) {
        printer = new Printer(terminal);
    }

    @Override
    public IBinder getPrinter() {
        return printer;
    }

    private static final class Printer extends AidlPrinter.Stub {
        private final Terminal terminal;
        private final List<Bitmap> queue = new ArrayList<>();

        Printer(Terminal terminal) {
            this.terminal = terminal;
        }

        @Override
        public int getPrinterState() {
            return STATE_OK;
        }

        @Override
        public void printBmp(int offset, int width, int height, Bitmap bitmap, AidlPrinterListener listener) {
            terminal.showImage("topwise", bitmap);
            finish(listener);
        }

        @Override
        public void addRuiImage(Bitmap bitmap, int offset) {
            queue.add(bitmap);
        }

        @Override
        public void printRuiQueue(AidlPrinterListener listener) {
            for (Bitmap bitmap : queue) {
                terminal.showImage("topwise", bitmap);
            }
            queue.clear();
            finish(listener);
        }

        private void finish(AidlPrinterListener listener) {
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    listener.onPrintFinish();
                } catch (Exception e) {
                    terminal.show("topwise: the print listener failed: " + e);
                }
            });
        }
    }
}
