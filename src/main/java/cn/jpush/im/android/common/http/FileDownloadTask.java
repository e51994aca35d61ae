/*
 * Streams a download into a file instead of memory. It reuses DownloadTask's status and message
 * handling and maps its finish and failure callbacks to onDownloaded with the target file and
 * onError with the status code. Because readResponse returns null, the body slot of the finish
 * message is always null here.
 */
package cn.jpush.im.android.common.http;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;

public abstract class FileDownloadTask
extends DownloadTask
{
	/**
	 * Always false through the shown constructors, so each download overwrites the file rather
	 * than appending to it.
	 */
	protected final boolean append;
	protected final File file;

	public FileDownloadTask(File file)
	{
		this(file, (byte)0);
	}

	/**
	 * The byte argument only gives this constructor a distinct signature.
	 */
	private FileDownloadTask(File file, byte unused)
	{
		this.file = file;
		this.append = false;
	}

	@Override
	public final void onFinish()
	{
		onDownloaded(this.file);
	}

	@Override
	public final void onFailure(int errorCode)
	{
		onError(errorCode);
	}

	public abstract void onDownloaded(File file);

	public abstract void onError(int errorCode);

	@Override
	final byte[] readResponse(HttpURLConnection connection)
	throws IOException
	{
		if (connection != null)
		{
			BufferedInputStream in = new BufferedInputStream(connection.getInputStream());
			long l = DownloadTask.getContentLength(connection);
			FileOutputStream out = new FileOutputStream(this.file, this.append);
			try
			{
				byte[] buffer = new byte[4096];
				int i = 0;
				while (true)
				{
					int j = in.read(buffer);
					if (j == -1)
						break;
					i += j;
					out.write(buffer, 0, j);
					// Unlike the base class, the raw length is passed on, so a missing header
					// shows as a total of -1.
					postProgress(i, l);
				}
			}
			finally
			{
				// Flushing and closing in finally releases the file even when a read throws; the
				// exception still reaches handleResponse, which reports failure.
				out.flush();
				out.close();
				in.close();
			}
		}
		// The content is written to the file, so no bytes are handed back.
		return null;
	}
}
