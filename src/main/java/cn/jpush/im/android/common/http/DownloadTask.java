/*
 * Reads an HTTP response body into memory and reports progress, success or failure to abstract
 * callbacks. handleResponse reads the status code and calls readResponse. On success it packs
 * status, headers and body into a Message with what 0; an IOException while reading goes through
 * sendFailure as what 1. readResponse posts a what-2 progress message after each chunk.
 * dispatchMessage handles all three synchronously on the calling thread, checking argument counts
 * before calling onFinish, onFailure or onProgress. FileDownloadTask overrides readResponse to
 * send the bytes to a file instead.
 */
package cn.jpush.im.android.common.http;

import android.os.Message;

import cn.jpush.im.android.util.Logger;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

public abstract class DownloadTask
  implements HttpCallback
{
  private static final String[] strings;

  static
  {
    String[] arrayOfString = new String[6];
    arrayOfString[0] = decode("");
    arrayOfString[1] = decode("");
    arrayOfString[2] = decode("");
    arrayOfString[3] = decode("");
    arrayOfString[4] = decode("");
    arrayOfString[5] = decode("");
    strings = arrayOfString;
  }

  // String literals are XOR-masked with a repeating five-value key.
  private static String decode(String str)
  {
    char[] arrayOfChar = str.toCharArray();
    int i = 0;
    do
    {
      int key;
      switch (i % 5)
      {
      case 0:
        key = 81;
        break;
      case 1:
        key = 59;
        break;
      case 2:
        key = 127;
        break;
      case 3:
        key = 96;
        break;
      default:
        key = 68;
        break;
      }
      arrayOfChar[i] = (char)(arrayOfChar[i] ^ key);
      i++;
    }
    while (i < arrayOfChar.length);
    return new String(arrayOfChar).intern();
  }

  /**
   * Routes by message.what. Case 0 needs at least three args (status, headers, body). Case 1 needs
   * four (status, headers, null body, error) and passes only the status to onFailure. Case 2 needs
   * two Long values. Null or shorter arrays are logged and dropped.
   */
  private void dispatchMessage(Message message)
  {
    Object[] finishArgs;
    switch (message.what)
    {
    default:
      return;
    case 0:
      finishArgs = (Object[])message.obj;
      if ((finishArgs == null) || (finishArgs.length < 3))
      {
        Logger.info(strings[4], strings[3]);
        return;
      }
      ((Integer)finishArgs[0]).intValue();
      onFinish();
      return;
    case 1:
      Object[] failureArgs = (Object[])message.obj;
      if ((failureArgs == null) || (failureArgs.length < 4))
      {
        Logger.info(strings[4], strings[2]);
        return;
      }
      onFailure(((Integer)failureArgs[0]).intValue());
      return;
    // Case 2 leaves the switch and falls into the progress handling below; any unknown what value
    // already returned at default.
    case 2:
    }
    Object[] progressArgs = (Object[])message.obj;
    if ((progressArgs == null) || (progressArgs.length < 2))
    {
      Logger.info(strings[4], strings[1]);
      return;
    }
    long bytesDone = ((Long)progressArgs[0]).longValue();
    long totalBytes = ((Long)progressArgs[1]).longValue();
    onProgress(bytesDone, totalBytes);
  }

  /**
   * Parses a response header as a long and returns -1 when the header is absent or not a number,
   * since Long.parseLong throws NumberFormatException for both.
   */
  protected static long getContentLength(HttpURLConnection connection)
  {
    try
    {
      return Long.parseLong(connection.getHeaderField(strings[5]));
    }
    catch (NumberFormatException e)
    {
      // missing or malformed header
    }
    return -1L;
  }

  public abstract void onFailure(int errorCode);

  public abstract void onFinish();

  /**
   * Boxes the counts as Longs so case 2 of dispatchMessage can unbox them; called once per chunk
   * read.
   */
  public final void postProgress(long current, long total)
  {
    dispatchMessage(Message.obtain(null, 2, new Object[] { Long.valueOf(current), Long.valueOf(total) }));
  }

  public void onProgress(long current, long total)
  {
  }

  /**
   * Buffers the whole body in memory in 4096-byte chunks and returns null when the connection is
   * null.
   */
  byte[] readResponse(HttpURLConnection connection)
  throws IOException
  {
    byte[] data = null;
    if (connection != null)
    {
      BufferedInputStream in = new BufferedInputStream(connection.getInputStream());
      long contentLength = getContentLength(connection);
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      try
      {
        byte[] buffer = new byte[4096];
        int bytesRead = 0;
        while (true)
        {
          int count = in.read(buffer);
          if (count == -1)
            break;
          bytesRead += count;
          out.write(buffer, 0, count);
          long l2 = contentLength;

          // With no usable length the total is reported as 1, so after 8192 bytes the callback
          // sees (8192, 1) instead of a zero or negative total.
          if (contentLength <= 0L)
          {
            l2 = 1L;
          }
          postProgress(bytesRead, l2);
        }
        data = out.toByteArray();
      }
      catch (OutOfMemoryError error)
      {
        System.gc();
        throw new IOException(strings[0]);
      }
      finally
      {
        // Both streams are closed whether reading finished or failed.
        out.close();
        in.close();
      }
    }
    return data;
  }

  @Override
  public final void handleResponse(HttpURLConnection connection)
  throws IOException
  {
    int i;
    try
    {
      i = connection.getResponseCode();
    }
    catch (IOException e)
    {
      // retried once when the first read of the status fails
      i = connection.getResponseCode();
    }
    byte[] body;
    try
    {
      // A read failure is reported with the status already obtained, and the method returns
      // without sending a finish message.
      body = readResponse(connection);
    }
    catch (IOException e)
    {
      sendFailure(i, connection.getHeaderFields(), e);
      body = null;
      return;
    }
    Map<String, List<String>> headers = connection.getHeaderFields();
    // onFinish receives none of status, headers or body directly; they only travel inside this
    // message.
    dispatchMessage(Message.obtain(null, 0, new Object[] { Integer.valueOf(i), headers, body }));
  }

  @Override
  public final void sendFailure(int status, Map<String, List<String>> headers, Throwable error)
  {
    // The body slot is null and the error sits at index 3, which matches the four-element check in
    // dispatchMessage.
    dispatchMessage(Message.obtain(null, 1, new Object[] { Integer.valueOf(status), headers, null, error }));
  }
}
