/*
 * Reference base whose equality and hash use the owner from e(), the name and the signature.
 * equals also compares receivers, and for any other e.i.e_2 it defers to that object compared with
 * a(). Bit 1 of flags becomes the top-level flag.
 */
package e.g.c;

public abstract class k extends a_2 implements e.i.e_2 {
    public k() {
    }

    public k(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, (flags & 1) == 1);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (other instanceof k) {
            k that = (k) other;
            return e().equals(that.e()) &&
                    d().equals(that.d()) &&
                    f().equals(that.f()) &&
                    f_2.a(c(), that.c()) ;
        } else if (other instanceof e.i.e_2) {
            return other.equals(a());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return (e().hashCode() * 31 + d().hashCode()) * 31 + f().hashCode();
    }

    @Override
    public String toString() {
        e.i.a_2 reflected = a();
        if (reflected != this) return reflected.toString();
        // For g_2 and h_2, b() returns this, so a() is this object and toString always produces
        // this text.
        return "property " + d() + " (Kotlin reflection is not available)";
    }
}
