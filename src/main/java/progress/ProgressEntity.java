/*
 * Wraps an Apache HttpEntity so that writing it reports progress to a ProgressListener. writeTo
 * wraps the target stream in a ProgressOutputStream. That stream counts bytes from a starting
 * offset and reports the running count and the total after each write. The start offset lets
 * several entities report against one shared total.
 */
package progress;

import listener.ProgressListener;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;

public class ProgressEntity extends HttpEntityWrapper {

    private final ProgressListener listener;
    /**
     * Bytes already counted before this entity's first byte. The counter starts here rather than
     * at 0.
     */
    private final long             start;
    private final long             total;

    public ProgressEntity(final HttpEntity entity, final ProgressListener listener,
                          final long start, final long total) {
        super(entity);
        this.listener = listener;
        this.start = start;
        this.total = total;
    }

    @Override public void writeTo(final OutputStream out) throws IOException {
        // A stream that already tracks progress is reused, so nested entities do not count the
        // same bytes twice.
        wrappedEntity.writeTo((out instanceof ProgressOutputStream) ? out :
                new ProgressOutputStream(out, this.listener, this.start, this.total));
    }

    static class ProgressOutputStream extends FilterOutputStream {

        private final ProgressListener listener;
        private       long             transferred;
        private       long             total;

        ProgressOutputStream(final OutputStream out, final ProgressListener listener,
                             long transferred, long total) {
            super(out);
            this.listener = listener;
            this.transferred = transferred;
            this.total = total;
        }

        // Once progress passes the total, report 1000 below the total (never below 0).
        private long clampProgress(long tmpProgress, long total) {
            // With a total of 5000, a counter of 5001 is reported as 4000. With a total of 500, it
            // is reported as 0. The clamped value is also stored, so counting continues from it.
            if (tmpProgress > total) {
                total -= 1000;
                return total >= 0 ? total : 0;
            }
            return tmpProgress;
        }

        @Override
        public void write(final int b) throws IOException {
            // Writes before counting, so a failed write is never reported.
            this.out.write(b);
            this.transferred++;
            this.transferred = clampProgress(this.transferred, this.total);
            this.listener.transferred(this.transferred, this.total);
        }

        @Override
        public void write(final byte[] buffer, final int offset, final int length)
                throws IOException {
            this.out.write(buffer, offset, length);
            this.transferred += length;
            this.transferred = clampProgress(this.transferred, this.total);
            // Reports once per write call, so the number of callbacks follows the caller's buffer
            // sizes.
            this.listener.transferred(this.transferred, this.total);
        }
    }
}
