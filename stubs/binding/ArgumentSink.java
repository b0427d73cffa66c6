// Stand-in for the database library's argument binding target: only the members this app calls.
package binding;

/** Receives query arguments by position, counting from 1. */
public interface ArgumentSink {

    void bindNull(int index);

    void bindBlob(int index, byte[] value);

    void bindDouble(int index, double value);

    void bindLong(int index, long value);

    /** Takes the value before the index, unlike the other bind calls. */
    void bindString(String value, int index);
}
