/*
 * Plain JUnit tests that an s made over a t reads and writes that t's decoder: get starts null, a
 * set decoder comes back unchanged, and t.a sees it too.
 */
package d.y2;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.nio.charset.CharsetDecoder;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class DecoderPropertyTest {

    @Test
    public void thePropertyGetsAndSetsTheReadersDecoder() {
        t reader = new t();
        s property = new s(reader);
        assertNull(property.get());
        CharsetDecoder decoder = StandardCharsets.UTF_8.newDecoder();
        property.set(decoder);
        assertSame(decoder, property.get());
        assertSame(decoder, t.a(reader));
    }

    @Test(expected = ClassCastException.class)
    public void onlyADecoderCanBeSet() {
        // Setting a String instead of a CharsetDecoder must throw ClassCastException.
        new s(new t()).set("UTF-8");
    }
}
