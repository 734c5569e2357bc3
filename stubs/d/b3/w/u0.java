/* Stand-in under a shrunk library name: a mutable property reference bound to a receiver. */
package d.b3.w;

public abstract class u0 {
    protected final Object j;
    private final Class<?> owner;
    private final String name;
    private final String signature;
    private final int flags;

    public u0(Object receiver, Class<?> owner, String name, String signature, int flags) {
        this.j = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }

    public abstract Object get();

    public abstract void set(Object value);
}
