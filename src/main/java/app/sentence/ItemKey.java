/*
 * Key type built from a string and an integer id.
 */
package app.sentence;

public class ItemKey {
    public ItemKey(String key, int id) {}
}
