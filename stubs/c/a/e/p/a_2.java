/* Stand-in under a shrunk library name: a listener that takes a subscriber entry. */
package c.a.e.p;

import java.util.Map;

public interface a_2 {
    void a(Map.Entry entry);
}
