// Stand-in for Firestore's DocumentSnapshot (shrunk name): a copy of one document taken at read time.
package c.f.d.v;

import java.util.LinkedHashMap;
import java.util.Map;

/** The fields of one document at read time; data is null when the document does not exist. */
public class j_2 {
    private final String id;
    private final Map<String, Object> data;

    j_2(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data == null ? null : new LinkedHashMap<>(data);
    }

    /** Whether the document has the field. */
    public boolean a(String key) {
        return data != null && data.containsKey(key);
    }

    /** A copy of the fields, or null if the document does not exist. */
    public Map<String, Object> b() {
        return data == null ? null : new LinkedHashMap<>(data);
    }

    /** The document id. */
    public String d() {
        return id;
    }

    /** The field as a Long, or null if absent. */
    public Long e(String key) {
        Object value = f(key);
        return value == null ? null : ((Number) value).longValue();
    }

    /** The field value, or null if absent. */
    public Object f(String key) {
        return data == null ? null : data.get(key);
    }

    /** The field value cast to the given type, or null if absent. */
    public <T> T g(String key, Class<T> type) {
        // Only casts, while Firestore also converts values, such as maps into beans.
        return type.cast(f(key));
    }
}
