// Stand-in: the shortened name for kotlinx.serialization's EnumSerializer.
package i.a.d0;

import i.a.ServedSerializer;
import kotlinx.serialization.internal.EnumSerializer;

public final class r<T extends Enum<T>> extends ServedSerializer<T> {
    public r(String serialName, T[] values) {
        super(new EnumSerializer<>(serialName, values));
    }
}
