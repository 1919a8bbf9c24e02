// Stand-in: the shortened name for kotlinx.serialization's MissingFieldException.
package i.a;

import kotlinx.serialization.SerializationException;

public final class j_2 extends SerializationException {
    public j_2(String field) {
        super("Field '" + field + "' is required, but it was missing");
    }
}
