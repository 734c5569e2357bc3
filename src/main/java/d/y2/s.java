/*
 * Binds a "decoder" property reference to one t instance, sending reads to t.a and writes to t.b
 * on that stored receiver.
 */
package d.y2;

import java.nio.charset.CharsetDecoder;

import kotlin.Metadata;
import kotlin.jvm.internal.MutablePropertyReference0Impl;
import org.jetbrains.annotations.Nullable;

/* Mutable property reference to the "decoder" property of t. */
@Metadata(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 4, 1})
final class s extends MutablePropertyReference0Impl {

    s(t receiver) {
        // The property name and getter signature describe the property to Kotlin reflection.
        super(receiver, t.class, "decoder", "getDecoder()Ljava/nio/charset/CharsetDecoder;", 0);
    }

    @Override
    @Nullable
    public Object get() {
        return t.a((t) this.receiver);
    }

    @Override
    public void set(@Nullable Object value) {
        // A non-null value that is not a CharsetDecoder throws ClassCastException here; null
        // passes the cast.
        t.b((t) this.receiver, (CharsetDecoder) value);
    }
}
