/* Stand-in under a shrunk library name: hands an event to a subscriber entry's listener. */
package com.google.firebase.components;

import java.util.Map;

final class s {
    static void access$000(Map.Entry entry, c.a.e.p.a_2 listener) {
        listener.a(entry);
    }
}
