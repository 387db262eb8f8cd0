/*
 * Static entry point holding one factory m, chosen when the class loads: a named reflection
 * implementation if it can be loaded and instantiated, otherwise a plain m. The static methods
 * forward to that factory, and b is a shared empty array.
 */
package e.g.c;

public class l {

    public static final m a;

    static {
        m factoryOrNull = null;
        try {
            // Any of the listed failures, including the class being absent or not an m, leaves
            // factoryOrNull null.
            factoryOrNull = (m) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            // Full reflection implementation unavailable, the default factory is used
        }
        a = factoryOrNull  != null ? factoryOrNull : new m();
    }

    public static final e.i.b_2[] b = new e.i.b_2[0];


    public static e.i.b_2 a(Class jClass) {
        return a.a(jClass);
    }

    public static e.i.c_2 b(Class javaClass) {
        return a.b(javaClass, "");
    }


    public static e.i.d_2 c(g_2 mutablePropertyReference) {
        a.c(mutablePropertyReference);
        return mutablePropertyReference;
    }
}
