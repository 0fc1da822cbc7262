// Stand-in for Firestore's CollectionReference (shrunk name): a collection in the in-memory store.
package c.f.d.v;

import c.f.a.b.m.h0;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.Map;

/** A collection, identified by its path, in the store of FirebaseFirestore.b(). */
public class g_2 {
    private final String path;

    public g_2(String path) {
        this.path = path;
    }

    /** The document with the given id in this collection. */
    public i_2 d(String documentId) {
        return new i_2(path + "/" + documentId);
    }

    /** Reads the direct documents of this collection, in first-write order. */
    public c.f.a.b.m.i_2<x> b() {
        FirebaseFirestore db = FirebaseFirestore.b();
        if (db.offline) {
            return new h0<x>(null,
                    new IllegalStateException("Failed to get documents because the client is offline."));
        }
        String prefix = path + "/";
        ArrayList<j_2> documents = new ArrayList<>();
        synchronized (db.docs) {
            // Keeps first-write order, unlike Firestore, which orders query results by document
            // id.
            for (Map.Entry<String, Map<String, Object>> entry : db.docs.entrySet()) {
                String key = entry.getKey();
                if (key.startsWith(prefix) && key.indexOf('/', prefix.length()) < 0) {
                    documents.add(new j_2(key.substring(prefix.length()), entry.getValue()));
                }
            }
        }
        return new h0<x>(new x(documents), null);
    }
}
