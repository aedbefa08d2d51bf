/*
 * Holds the upload_queue flag, on by default, as a shared constant.
 */
package measurement;

public final class Flags {
    public static final Flag UPLOAD_QUEUE = new Flag("upload_queue", true);

    private Flags() {}
}
