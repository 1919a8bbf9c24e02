// Stand-in: the shortened name for kotlinx.serialization's StringSerializer.
package i.a.d0;

import i.a.ServedSerializer;
import i.a.i_2;
import kotlinx.serialization.internal.StringSerializer;

public final class i1 {
    public static final i_2<String> b = new ServedSerializer<>(StringSerializer.INSTANCE);

    private i1() {
    }
}
