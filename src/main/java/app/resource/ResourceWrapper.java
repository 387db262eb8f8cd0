/*
 * Holds a resource list by reference; the getter returns the same list the constructor received.
 */
package app.resource;

import com.velrevex.lib_common.bean.Resource;

import java.util.List;

public class ResourceWrapper {
    public List<Resource> resources;

    public ResourceWrapper(List<Resource> resources) {
        this.resources = resources;
    }

    public List<Resource> getResources() {
        return resources;
    }
}
