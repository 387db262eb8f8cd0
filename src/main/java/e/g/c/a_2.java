/*
 * Base for a callable or property reference that stores a receiver, owning class, name, signature
 * and a top-level flag. The receiver defaults to the shared a_3 singleton. Subclasses supply b();
 * a() calls it once and caches the result in a transient field, so after deserialization the
 * result is rebuilt on the next call.
 */
package e.g.c;

import java.io.Serializable;

public abstract class a_2 implements e.i.a_2, Serializable {


    public static final Object g = a_3.a();

    public final Object b;
    public transient e.i.a_2 a;


    public a_2() {
         this(g);
    }

    public a_2(Object receiver) {
        this(receiver, null, null, null, false);
    }

    public a_2(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
        this.b = receiver;
        this.c = owner;
        this.d = name;
        this.e_4 = signature;
        this.f = isTopLevel;
    }



    public abstract e.i.a_2 b();




    public e.i.a_2 a() {
        e.i.a_2 r = a;
        if (r == null) {
            r = b();
            a = r;
        }
        return r;
    }

    public Object c() {
        return b;
    }

    public String d() {
        return d;
    }

    public final Class c;
    public final String d;
    public final String e_4;
    public final boolean f;

    public e.i.c_2 e() {
        Class owner = this.c;
        if (owner == null) return null;
        // With f true the owner is resolved through l.b, which passes an empty module name,
        // otherwise through l.a.
        return f ? l.b(owner) : l.a(owner);
    }

    public String f() {
        return e_4;
    }


    public static class a_3 implements Serializable {

        public static final a_3 a = new a_3();

        public static a_3 a() {
            return a;
        }

        /**
         * Returning the static instance makes a deserialized copy resolve to the same object, so
         * identity checks against g still hold.
         */
        private Object readResolve() {
            return a;
        }
    }
}
