// Stand-in: the shortened name for kotlinx.serialization's nullable serializer.
package i.a.d0;

import i.a.ServedSerializer;
import i.a.i_2;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class v0 {
    private v0() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> i_2<T> a(i_2<T> serializer) {
        return new ServedSerializer(BuiltinSerializersKt.getNullable(serializer));
    }
}
