/*
 * Sends an exit-group request for one group and, once the server answers, updates the stored group
 * record. handleResponse captures the status code and message first. A background Task then acts
 * on status 0 when a stored member set exists: it writes zeros to two group columns, drops the
 * current user's id from the set and stores the set back as JSON. Other statuses are only logged.
 * The task is continued on getExecutor() with a FailureNotifier carrying the captured code and
 * message.
 */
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

	public ConversationLeaveTask(long groupId, long requestId,
			long clientId)
	{
		// The constructor takes requestId before clientId but passes them to the superclass in the
		// reverse order.
		super(9, clientId, requestId);
		this.groupId = groupId;
	}

	@Override
	final Packet buildPacket(long uid, String appKey)
	{
		cn.jpush.im.android.protocol.im.GroupProto.ExitGroupRequest local1 = cn.jpush.im.android.protocol.im.GroupProto.ExitGroupRequest.newBuilder().setGroupId(this.groupId).build();
		return new Packet(9, 1, uid, appKey, local1);
	}

	@Override
	public final void onError()
	{
		notifyError(871201, strings);
	}

	@Override
	public final void handleResponse(
			final Packet response)
	{
		// Read on the calling thread, so the background step and the FailureNotifier work from the
		// same code and message.
		final int i = response.status.getCode();
		final String str = response.status.getMessage().toStringUtf8();
		Task.submit(new Callable()
		{
			@Override
			public final Object call()
				throws Exception
			{
				if (i == 0)
				{
					Set<Long> memberIds = GroupDao.getMemberIds(ConversationLeaveTask.this.groupId);
					// When the group has no stored member set, no column is changed.
					if (memberIds != null)
					{
						long l = ClientInfo.getUserId();
						ContentValues localContentValues1 = new ContentValues();
						localContentValues1.put(texts[2], Integer.valueOf(0));
						localContentValues1.put(texts[1], Integer.valueOf(0));
						// Two separate updates: this one writes the two zero values, and the next
						// writes the shortened member list.
						GroupDao.updateGroup(ConversationLeaveTask.this.groupId, localContentValues1);
						// With members {5, 7, 9} and current user 7, the set becomes {5, 9} before
						// it is serialized to JSON.
						memberIds.remove(Long.valueOf(l));
						ContentValues localContentValues2 = new ContentValues();
						localContentValues2.put(texts[0],JsonUtils.toJson(memberIds));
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
	public final void onFailure(String errorMessage)
	{
		notifyError(871300, errorMessage);
	}
}
