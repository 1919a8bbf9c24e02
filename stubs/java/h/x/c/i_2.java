// Stand-in: the shortened name for kotlin.jvm.internal.DefaultConstructorMarker; always passed as null.
package h.x.c;

public final class i_2 {
    private i_2() {
    }
}
