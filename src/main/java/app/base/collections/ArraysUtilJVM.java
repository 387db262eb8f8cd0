/*
 * Returns Arrays.asList views, which are fixed-size lists that write through to the given array.
 */
package app.base.collections;

import java.util.Arrays;
import java.util.List;

public class ArraysUtilJVM {


    public static <T> List<T> asList(T[] array) {
        return Arrays.asList(array);
    }
}
