package cn.jpush.im.android.common.http;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;

public abstract class FileDownloadTask
extends DownloadTask
{
	protected final boolean append;
	protected final File file;

	public FileDownloadTask(File paramFile)
	{
		this(paramFile, (byte)0);
	}

	private FileDownloadTask(File paramFile, byte unused)
	{
		this.file = paramFile;
		this.append = false;
	}

	@Override
	public final void onFinish()
	{
		onDownloaded(this.file);
	}

	@Override
	public final void onFailure(int paramInt)
	{
		onError(paramInt);
	}

	public abstract void onDownloaded(File paramFile);

	public abstract void onError(int paramInt);

	@Override
	final byte[] readResponse(HttpURLConnection paramHttpURLConnection)
	throws IOException
	{
		if (paramHttpURLConnection != null)
		{
			BufferedInputStream localBufferedInputStream = new BufferedInputStream(paramHttpURLConnection.getInputStream());
			long l = DownloadTask.getContentLength(paramHttpURLConnection);
			FileOutputStream localFileOutputStream = new FileOutputStream(this.file, this.append);
			try
			{
				byte[] arrayOfByte = new byte[4096];
				int i = 0;
				while (true)
				{
					int j = localBufferedInputStream.read(arrayOfByte);
					if (j == -1)
						break;
					i += j;
					localFileOutputStream.write(arrayOfByte, 0, j);
					postProgress(i, l);
				}
			}
			finally
			{
				localFileOutputStream.flush();
				localFileOutputStream.close();
				localBufferedInputStream.close();
			}
		}
		// The content is written to the file, so no bytes are handed back.
		return null;
	}
}
