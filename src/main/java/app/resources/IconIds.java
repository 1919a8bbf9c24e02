/*
 * Exposes one fixed icon resource id as a shared constant.
 */
package app.resources;

public final class IconIds {
    public static final int ICON = 2131230818;
}
