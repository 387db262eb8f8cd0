/*
 * Property reference whose reflected form is itself, after it registers with the factory through
 * l.c.
 */
package e.g.c;

public abstract class g_2 extends i_2 implements e.i.d_2 {
    public g_2(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public e.i.a_2 b() {
        l.c(this);
        return this;
    }
}
