// Stand-in: the shortened name for kotlinx.serialization's PolymorphicSerializer.
package i.a;

import kotlin.reflect.KClass;
import kotlinx.serialization.PolymorphicSerializer;

public final class l_2<T> extends ServedSerializer<T> {
    public l_2(KClass<T> baseClass) {
        super(new PolymorphicSerializer<>(baseClass));
    }
}
