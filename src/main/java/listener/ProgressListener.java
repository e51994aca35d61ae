/*
 * Callback for upload progress that receives the bytes sent so far and the total byte count.
 */
package listener;

public interface ProgressListener {
    void transferred(long transferredBytes, long totalBytes);
}
