// Stand-in for Firestore's SetOptions (shrunk name): only the merge option is used.
package c.f.d.v;

/** Options for a document set; c_4 means merge into existing fields. */
public final class z {
    /** Merge the given fields into the existing document. */
    public static final z c_4 = new z();

    private z() {
    }
}
