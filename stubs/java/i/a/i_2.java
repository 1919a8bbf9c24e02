// Stand-in: the shortened name under which the project's serializers call kotlinx.serialization's KSerializer.
package i.a;

import kotlinx.serialization.KSerializer;

public interface i_2<T> extends KSerializer<T> {
}
