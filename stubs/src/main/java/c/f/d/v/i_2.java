// Stand-in for Firestore's DocumentReference (shrunk name): a document in the in-memory store.
package c.f.d.v;

import c.f.a.b.m.h0;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.LinkedHashMap;
import java.util.Map;

/** A document, identified by its full path, in the store of FirebaseFirestore.b(). */
public class i_2 {
    private final String path;

    i_2(String path) {
        this.path = path;
    }

    /** A sub-collection under this document. */
    public g_2 a(String collectionPath) {
        return new g_2(path + "/" + collectionPath);
    }

    /** Reads this document; a missing document reads as a snapshot that does not exist. */
    public c.f.a.b.m.i_2<j_2> b() {
        FirebaseFirestore db = FirebaseFirestore.b();
        if (db.offline) {
            return new h0<j_2>(null,
                    new IllegalStateException("Failed to get document because the client is offline."));
        }
        String id = path.substring(path.lastIndexOf('/') + 1);
        j_2 snapshot;
        synchronized (db.docs) {
            snapshot = new j_2(id, db.docs.get(path));
        }
        return new h0<j_2>(snapshot, null);
    }

    /** Writes this document: merges into existing fields with z.c_4, replaces it otherwise. */
    public c.f.a.b.m.i_2<Void> c(Map<String, Object> data, z options) {
        FirebaseFirestore db = FirebaseFirestore.b();
        synchronized (db.docs) {
            Map<String, Object> existing = db.docs.get(path);
            Map<String, Object> fields = new LinkedHashMap<>();
            if (existing != null && options == z.c_4) {
                fields.putAll(existing);
            }
            // Merges top-level fields only, while Firestore's merge also merges nested maps field
            // by field.
            fields.putAll(data);
            db.docs.put(path, fields);
        }
        return new h0<Void>(null, null);
    }
}
