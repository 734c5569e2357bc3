/* Stand-in under a shrunk library name: marks a value that may be null. */
package e.b.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD})
public @interface e_2 {
}
