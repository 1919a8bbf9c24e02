/*
 * Exposes one fixed item resource id as a shared constant.
 */
package app.resources;

public final class ItemIds {
    public static final int ITEM = 2131492896;
}
