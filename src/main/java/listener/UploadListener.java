/*
 * Callback for the final outcome of an upload, with a success flag, an error code and a message.
 */
package listener;

public interface UploadListener {
    /**
     * 上传结束回调
     */
    void result(boolean success,int errCode, String msg);
}
