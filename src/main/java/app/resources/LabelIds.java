/*
 * Exposes one fixed label resource id as a shared constant.
 */
package app.resources;

public final class LabelIds {
    public static final int LABEL = 2131296543;
}
