// Stand-in: the shortened name for kotlinx.serialization's BooleanSerializer.
package i.a.d0;

import i.a.ServedSerializer;
import i.a.i_2;
import kotlinx.serialization.internal.BooleanSerializer;

public final class h_2 {
    public static final i_2<Boolean> b = new ServedSerializer<>(BooleanSerializer.INSTANCE);

    private h_2() {
    }
}
