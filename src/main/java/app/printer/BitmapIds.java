/*
 * Exposes the logo drawable's resource id, which IPosPrinterHelper decodes for receipt headers.
 */
package app.printer;

public final class BitmapIds {
    public static final int LOGO = R.drawable.logo_label;
}
