package app.common.util;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;

/**
 * Runs the Sony launcher badge insert off the calling thread. No completion callback is needed.
 */
class QueryHandler extends AsyncQueryHandler {

    QueryHandler(ContentResolver resolver) {
        super(resolver);
    }
}
