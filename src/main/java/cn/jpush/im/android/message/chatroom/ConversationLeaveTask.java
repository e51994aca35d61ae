package cn.jpush.im.android.message.chatroom;

import android.content.ContentValues;

import cn.jpush.im.android.ClientInfo;
import cn.jpush.im.android.tasks.Task;
import cn.jpush.im.android.database.GroupDao;
import cn.jpush.im.android.util.JsonUtils;
import cn.jpush.im.android.util.Logger;

import com.google.gson.annotations.Expose;

import java.util.Set;
import java.util.concurrent.Callable;

public final class ConversationLeaveTask
	extends RequestTask
{
	@Expose
	long groupId;
	private static final String strings = decode("", 2, 52, 32, 66, 20);
	private static final String[] texts = new String[] {
			decode("", 43, 46, 22, 106, 28),
			decode("", 43, 46, 22, 106, 28),
			decode("", 43, 46, 22, 106, 28),
			decode("", 43, 46, 22, 106, 28),
			decode("", 43, 46, 22, 106, 28)
	};

	// String literals are XOR-masked with a repeating five-value key.
	private static String decode(String s, int k0, int k1, int k2, int k3, int k4)
	{
		char[] chars = s.toCharArray();
		int i = 0;
		do
		{
			int key;
			switch (i % 5)
			{
			case 0:
				key = k0;
				break;
			case 1:
				key = k1;
				break;
			case 2:
				key = k2;
				break;
			case 3:
				key = k3;
				break;
			default:
				key = k4;
				break;
			}
			chars[i] = (char)(chars[i] ^ key);
			i++;
		}
		while (i < chars.length);
		return new String(chars).intern();
	}

	public ConversationLeaveTask(long paramLong1, long paramLong2,
			long paramLong3)
	{
		super(9, paramLong3, paramLong2);
		this.groupId = paramLong1;
	}

	@Override
	final Packet buildPacket(long paramLong, String paramString)
	{
		cn.jpush.im.android.protocol.im.GroupProto.ExitGroupRequest local1 = cn.jpush.im.android.protocol.im.GroupProto.ExitGroupRequest.newBuilder().setGroupId(this.groupId).build();
		return new Packet(9, 1, paramLong, paramString, local1);
	}

	@Override
	public final void onError()
	{
		notifyError(871201, strings);
	}

	@Override
	public final void handleResponse(
			final Packet paramTaskRequest)
	{
		final int i = paramTaskRequest.status.getCode();
		final String str = paramTaskRequest.status.getMessage().toStringUtf8();
		Task.submit(new Callable()
		{
			@Override
			public final Object call()
				throws Exception
			{
				if (i == 0)
				{
					Set<Long> localSet = GroupDao.getMemberIds(ConversationLeaveTask.this.groupId);
					if (localSet != null)
					{
						long l = ClientInfo.getUserId();
						ContentValues localContentValues1 = new ContentValues();
						localContentValues1.put(texts[2], Integer.valueOf(0));
						localContentValues1.put(texts[1], Integer.valueOf(0));
						GroupDao.updateGroup(ConversationLeaveTask.this.groupId, localContentValues1);
						localSet.remove(Long.valueOf(l));
						ContentValues localContentValues2 = new ContentValues();
						localContentValues2.put(texts[0],JsonUtils.toJson(localSet));
						GroupDao.updateGroup(ConversationLeaveTask.this.groupId, localContentValues2);

					}

				}
				else
				{
					Logger.debug(texts[4], new StringBuilder(texts[3]).append(i).toString());
				}
				return null;
			}
		}).continueWith(new RequestTask.FailureNotifier(this,i,str), getExecutor());
	}

	@Override
	public final void onFailure(String paramString)
	{
		notifyError(871300, paramString);
	}
}
