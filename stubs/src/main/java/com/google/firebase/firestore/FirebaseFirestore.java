// Stand-in for Firestore's FirebaseFirestore: the single in-memory document store of this process.
package com.google.firebase.firestore;

import c.f.d.v.g_2;

import java.util.LinkedHashMap;
import java.util.Map;

/** The single in-memory Firestore; documents are kept by full path in first-write order. */
public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    /** Documents keyed by full path ("coll/doc/sub/doc2"); synchronize on it to use it. */
    public final Map<String, Map<String, Object>> docs = new LinkedHashMap<>();

    /** While true, reads fail; writes still succeed. */
    public volatile boolean offline;

    private FirebaseFirestore() {
    }

    /** The single instance. */
    public static FirebaseFirestore b() {
        return INSTANCE;
    }

    /** A reference to the collection at the given path. */
    public g_2 a(String collectionPath) {
        return new g_2(collectionPath);
    }

    public void disableNetwork() {
        offline = true;
    }

    public void enableNetwork() {
        offline = false;
    }

    /** Empties the store. */
    public void clearPersistence() {
        // Clears at any time, while Firestore's call fails while the instance is running.
        synchronized (docs) {
            docs.clear();
        }
    }
}
