/*
 * Null-safe check in which a null list or a list of size zero counts as empty.
 */
package app.util;

import java.util.List;

public class ListUtils {

    public static boolean isEmpty(List list) {
        return null == list || list.size() == 0;
    }
}
