package e.e;

import java.util.Arrays;
import java.util.List;

public class e_2 {


    /**
     * The list is backed by the array: writes show through both ways and its size cannot change.
     */
    public static <T> List<T> a(T[] array) {
        return Arrays.asList(array);
    }
}
