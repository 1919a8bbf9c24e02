// Stand-in: the shortened name for kotlinx.serialization's SerialDescriptor.
package i.a;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface n_2 extends SerialDescriptor {
}
