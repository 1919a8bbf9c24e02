// Stand-in for the Sunmi printer service (a device): a working printer that shows each command as it prints.
package terminal;

import android.graphics.Bitmap;

import woyou.aidlservice.jiuiv5.IWoyouService;

/**
 * updatePrinterState always returns 1; text is shown with the last alignment set.
 */
final class SunmiService extends IWoyouService.Stub {
    private static final String[] ALIGN = {"LEFT", "CENTER", "RIGHT"};
    private final Terminal terminal;
    private int alignment;

    SunmiService(Terminal terminal) {
        this.terminal = terminal;
    }

    @Override
    public int updatePrinterState() {
        return 1;
    }

    @Override
    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    @Override
    public void printTextWithFont(String text, String typeface, float fontSize) {
        terminal.showText("sunmi", ALIGN[alignment], fontSize, text);
    }

    @Override
    public void printBitmap(Bitmap bitmap) {
        terminal.showImage("sunmi", bitmap);
    }

    @Override
    public void lineWrap(int lines) {
        terminal.show("sunmi: line wrap " + lines);
    }
}
