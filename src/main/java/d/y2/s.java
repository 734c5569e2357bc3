package d.y2;

import d.b3.w.u0;
import d.h0;

import java.nio.charset.CharsetDecoder;

/* Mutable property reference to the "decoder" property of t. */
@h0(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 4, 1})
final class s extends u0 {

    s(t receiver) {
        // Name and JVM descriptor identify the decoder getter on the bound receiver.
        super(receiver, t.class, "decoder", "getDecoder()Ljava/nio/charset/CharsetDecoder;", 0);
    }

    @Override
    @e.b.a.e_2
    public Object get() {
        return t.a((t) this.j);
    }

    @Override
    public void set(@e.b.a.e_2 Object value) {
        // Throws ClassCastException when value is not a CharsetDecoder.
        t.b((t) this.j, (CharsetDecoder) value);
    }
}
