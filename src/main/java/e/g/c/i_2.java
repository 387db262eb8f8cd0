/*
 * Abstract layer that only passes its constructor arguments through to k.
 */
package e.g.c;

public abstract class i_2 extends k implements e.i.e_2 {
    public i_2(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
