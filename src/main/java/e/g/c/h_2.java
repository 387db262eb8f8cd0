/*
 * Concrete g_2 whose receiver is always the shared a_2.g singleton.
 */
package e.g.c;

public class h_2 extends g_2 {
    public h_2(Class owner, String name, String signature, int flags) {
        super(a_2.g, owner, name, signature, flags);
    }

}
