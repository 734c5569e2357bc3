/* Stand-in under a shrunk library name: a reader that decodes with a replaceable decoder. */
package d.y2;

import java.nio.charset.CharsetDecoder;

final class t {
    private CharsetDecoder decoder;

    static CharsetDecoder a(t reader) {
        return reader.decoder;
    }

    static void b(t reader, CharsetDecoder decoder) {
        reader.decoder = decoder;
    }
}
