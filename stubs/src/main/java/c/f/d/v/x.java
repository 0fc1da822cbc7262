// Stand-in for Firestore's QuerySnapshot (shrunk name): the documents read from a collection.
package c.f.d.v;

import java.util.ArrayList;
import java.util.List;

/** The documents of a collection at read time. */
public class x {
    private final ArrayList<j_2> documents;

    x(ArrayList<j_2> documents) {
        this.documents = documents;
    }

    /** The documents, as an ArrayList. */
    public List<j_2> d() {
        return documents;
    }
}
