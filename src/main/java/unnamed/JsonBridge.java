/*
 * Passes each entry of a server response to an extension handler chosen by the entry's name, then
 * returns the response unchanged. JSON handlers get the entry's JSONObject as is; map handlers get
 * its top-level values flattened to strings. Names with no handler are skipped, and a name present
 * in both tables goes only to the JSON handler.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public final class JsonBridge implements ResponseTransform {
    public final ResponseProcessor manager;

    @Override
    public final Object apply(Object obj) {
        ResponseProcessor processor = this.manager;
        ServerResponse response = (ServerResponse) obj;
        ExtensionHandlers handlers = processor.handlers;
        Objects.requireNonNull(handlers);
        for (ResponseEntry entry : (List<ResponseEntry>) response.payload.entries) {
            if (handlers.jsonHandlers.containsKey(entry.name)) {
                ((JsonHandler) handlers.jsonHandlers.get(entry.name)).handle(entry.data);
            } else if (handlers.mapHandlers.containsKey(entry.name)) {
                MapHandler handler = (MapHandler) handlers.mapHandlers.get(entry.name);
                JSONObject data = entry.data;
                HashMap values = new HashMap();
                Iterator<String> keys = data.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // Nested objects and arrays arrive as their JSON text, since optString
                    // converts any value to a string.
                    String value = data.optString(key);
                    if (value != null) {
                        values.put(key, value);
                    }
                }
                handler.handle(values);
            }
        }
        return response;
    }

    public JsonBridge(ResponseProcessor manager) {
        this.manager = manager;
    }
}
