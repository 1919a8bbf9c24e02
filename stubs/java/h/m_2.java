// Stand-in: the shortened name for kotlin.ResultKt.
package h;

import kotlin.ResultKt;

public final class m_2 {
    private m_2() {
    }

    /** createFailure */
    public static Object a(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
