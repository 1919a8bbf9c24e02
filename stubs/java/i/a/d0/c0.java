// Stand-in: the shortened name for kotlinx.serialization's IntSerializer.
package i.a.d0;

import i.a.ServedSerializer;
import i.a.i_2;
import kotlinx.serialization.internal.IntSerializer;

public final class c0 {
    public static final i_2<Integer> b = new ServedSerializer<>(IntSerializer.INSTANCE);

    private c0() {
    }
}
