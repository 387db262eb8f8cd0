/*
 * Default factory that wraps classes in c_2 or j_2 and returns property references unchanged.
 */
package e.g.c;

public class m {

    public e.i.b_2 a(Class jClass) {
        return new c_2(jClass);
    }

    public e.i.c_2 b(Class jClass, String moduleName) {
        return new j_2(jClass, moduleName);
    }

    public e.i.d_2 c(g_2 p) {
        return p;
    }

}
