// Stand-in: the shortened name for kotlin.Result as the project's Java calls it.
package h;

import kotlin.Result;

public final class l_2 {
    private l_2() {
    }

    /** Result.constructor-impl: a successful Result is its value itself. */
    public static Object a(Object value) {
        return value;
    }

    /** Result.isFailure-impl */
    public static boolean b(Object result) {
        return result instanceof Result.Failure;
    }
}
