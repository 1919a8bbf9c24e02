// Stand-in for the iPos printer service (a device): a ready printer that shows each command as it prints.
package terminal;

import android.graphics.Bitmap;

import c.g.a.b_2;

final class IPosService extends b_2.a_2 {
    private static final String[] ALIGN = {"LEFT", "CENTER", "RIGHT"};
    private final Terminal terminal;
    private int alignment;

    IPosService(Terminal terminal) {
        this.terminal = terminal;
    }

    @Override
    public int L() {
        return 0;
    }

    @Override
    public void o1(int alignment, int bitmapSize, Bitmap bitmap, c.g.a.a_2 callback) {
        terminal.showImage("ipos", bitmap);
    }

    @Override
    public void q1(int lines, int height, c.g.a.a_2 callback) {
        terminal.show("ipos: blank lines " + lines + " of " + height);
    }

    @Override
    public void G(int alignment, c.g.a.a_2 callback) {
        this.alignment = alignment;
    }

    @Override
    public void U(String text, String typeface, int fontSize, c.g.a.a_2 callback) {
        terminal.showText("ipos", ALIGN[alignment] + " " + typeface, fontSize, text);
    }

    @Override
    public void L0(int feed, c.g.a.a_2 callback) {
        terminal.show("ipos: print, feed " + feed);
    }
}
