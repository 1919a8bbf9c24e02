// Stand-in: the shortened name for kotlinx.serialization's UnknownFieldException.
package i.a;

import kotlinx.serialization.SerializationException;

public final class z extends SerializationException {
    public z(int index) {
        super("An unknown field for index " + index);
    }
}
