/* Stand-in under a shrunk library name: a mutable property reference bound to a receiver. */
package d.b3.w;

public abstract class u0 {
    /** The bound receiver whose property is read and written. */
    protected final Object j;

    public u0(Object receiver, Class<?> owner, String name, String signature, int flags) {
        this.j = receiver;
    }

    public abstract Object get();

    public abstract void set(Object value);
}
