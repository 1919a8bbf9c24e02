// Stand-in: the shortened name for kotlinx.serialization's ArrayListSerializer.
package i.a.d0;

import i.a.ServedSerializer;
import i.a.i_2;
import java.util.List;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class e_2<E> extends ServedSerializer<List<E>> {
    public e_2(i_2<E> element) {
        super(BuiltinSerializersKt.ListSerializer(element));
    }
}
