/*
 * Builds Resource values: an error carrying no data, or a success wrapping the given data.
 */
package app.core;

import com.seldalio.wallpa.utils.Resource;
import com.seldalio.wallpa.utils.Status;

public final class ResourceFactory {
    public static Resource error() {
        return new Resource(Status.ERROR, null, null);
    }

    public static Resource success(Object data) {
        return new Resource(Status.SUCCESS, data, null);
    }
}
