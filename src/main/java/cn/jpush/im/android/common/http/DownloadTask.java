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

  private void dispatchMessage(Message paramMessage)
  {
    Object[] localObject1;
    switch (paramMessage.what)
    {
    default:
      return;
    case 0:
      localObject1 = (Object[])paramMessage.obj;
      if ((localObject1 == null) || (localObject1.length < 3))
      {
        Logger.info(strings[4], strings[3]);
        return;
      }
      ((Integer)localObject1[0]).intValue();
      onFinish();
      return;
    case 1:
      Object[] arrayOfObject1 = (Object[])paramMessage.obj;
      if ((arrayOfObject1 == null) || (arrayOfObject1.length < 4))
      {
        Logger.info(strings[4], strings[2]);
        return;
      }
      onFailure(((Integer)arrayOfObject1[0]).intValue());
      return;
    case 2:
    }
    Object[] arrayOfObject2 = (Object[])paramMessage.obj;
    if ((arrayOfObject2 == null) || (arrayOfObject2.length < 2))
    {
      Logger.info(strings[4], strings[1]);
      return;
    }
    long bytesDone = ((Long)arrayOfObject2[0]).longValue();
    long totalBytes = ((Long)arrayOfObject2[1]).longValue();
    onProgress(bytesDone, totalBytes);
  }

  protected static long getContentLength(HttpURLConnection paramHttpURLConnection)
  {
    try
    {
      return Long.parseLong(paramHttpURLConnection.getHeaderField(strings[5]));
    }
    catch (NumberFormatException localNumberFormatException)
    {
      // missing or malformed header
    }
    return -1L;
  }

  public abstract void onFailure(int paramInt);

  public abstract void onFinish();

  public final void postProgress(long paramLong1, long paramLong2)
  {
    dispatchMessage(Message.obtain(null, 2, new Object[] { Long.valueOf(paramLong1), Long.valueOf(paramLong2) }));
  }

  public void onProgress(long paramLong1, long paramLong2)
  {
  }

  byte[] readResponse(HttpURLConnection paramHttpURLConnection)
  throws IOException
  {
    byte[] localObject = null;
    if (paramHttpURLConnection != null)
    {
      BufferedInputStream localBufferedInputStream = new BufferedInputStream(paramHttpURLConnection.getInputStream());
      long contentLength = getContentLength(paramHttpURLConnection);
      ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
      try
      {
        byte[] arrayOfByte = new byte[4096];
        int bytesRead = 0;
        while (true)
        {
          int count = localBufferedInputStream.read(arrayOfByte);
          if (count == -1)
            break;
          bytesRead += count;
          localByteArrayOutputStream.write(arrayOfByte, 0, count);
          long l2 = contentLength;

          if (contentLength <= 0L)
          {
            l2 = 1L;
          }
          postProgress(bytesRead, l2);
        }
        localObject = localByteArrayOutputStream.toByteArray();
      }
      catch (OutOfMemoryError error)
      {
        System.gc();
        throw new IOException(strings[0]);
      }
      finally
      {
        localByteArrayOutputStream.close();
        localBufferedInputStream.close();
      }
    }
    return localObject;
  }

  @Override
  public final void handleResponse(HttpURLConnection paramHttpURLConnection)
  throws IOException
  {
    int i;
    try
    {
      i = paramHttpURLConnection.getResponseCode();
    }
    catch (IOException localIOException)
    {
      // retried once when the first read of the status fails
      i = paramHttpURLConnection.getResponseCode();
    }
    byte[] localObject;
    try
    {
      localObject = readResponse(paramHttpURLConnection);
    }
    catch (IOException localIOException)
    {
      sendFailure(i, paramHttpURLConnection.getHeaderFields(), localIOException);
      localObject = null;
    }
    Map<String, List<String>> localMap = paramHttpURLConnection.getHeaderFields();
    dispatchMessage(Message.obtain(null, 0, new Object[] { Integer.valueOf(i), localMap, localObject }));
  }

  @Override
  public final void sendFailure(int paramInt, Map<String, List<String>> paramMap, Throwable paramThrowable)
  {
    dispatchMessage(Message.obtain(null, 1, new Object[] { Integer.valueOf(paramInt), paramMap, null, paramThrowable }));
  }
}
