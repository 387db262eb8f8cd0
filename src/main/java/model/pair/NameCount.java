/*
 * Plain holder pairing a name with an integer count; its fields are public and also exposed
 * through getters.
 */
package model.pair;

public class NameCount {

    public String name;
    public int count;

    public NameCount(String name, int count) {
        this.name = name;
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
