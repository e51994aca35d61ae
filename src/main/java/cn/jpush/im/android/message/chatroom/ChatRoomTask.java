/*
 * Sends a room request for one chat room and handles the reply. The constructor copies the room id
 * from the ChatRoomInfo, and buildPacket produces no packet while that id is 0. handleResponse
 * works on a background Task: on status 0 it gets the chatroom conversation and, if the reply
 * carries messages, hands them to ChatRoomMsgSync. It then calls the callback with the status and
 * message and removes the request from PendingSendCache whatever the status. onError and onFailure
 * report fixed error codes through notifyError.
 */
package cn.jpush.im.android.message.chatroom;

import android.text.TextUtils;

import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.ChatRoomInfo;
import cn.jpush.im.android.tasks.Task;
import cn.jpush.im.android.conversation.InternalConversation;
import cn.jpush.im.android.database.ConversationManager;
import cn.jpush.im.android.helpers.PendingSendCache;
import cn.jpush.im.android.protocol.im.SendMessageProto;
import cn.jpush.im.android.tasks.ChatRoomMsgSync;
import cn.jpush.im.android.util.CallbackUtils;
import cn.jpush.im.android.util.Logger;

import com.google.gson.annotations.Expose;

import java.util.concurrent.Callable;

public class ChatRoomTask
	extends RequestTask
{
	@Expose
	private long roomId;
	private final ChatRoomInfo roomInfo;
	private static final String[] strings;

	static
	{
		strings = new String[2];
		strings[0] = decode("", 75, 100, 18, 70, 8);
		strings[1] = decode("", 75, 100, 18, 70, 8);
	}

	private static final String tag = ChatRoomTask.class.getSimpleName();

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

	public ChatRoomTask(ChatRoomInfo roomInfo, long clientId,
			long requestId)
	{
		// 45 is the same command number used when building the packet below.
		super(45, clientId, requestId);
		this.roomInfo = roomInfo;
		// A null roomInfo leaves roomId at 0, which buildPacket treats as having no room.
		if (this.roomInfo != null)
			this.roomId = roomInfo.getRoomID();
	}

	@Override
	final Packet buildPacket(long uid,
			String appKey)
	{
		if (0L == this.roomId)
		{
			Logger.warn(tag, strings[1]);
			return null;
		}
		SendMessageProto.RoomRequest local2;
		Packet packet;
		local2 = SendMessageProto.RoomRequest.newBuilder().setRoomId(this.roomId).build();
		packet = new Packet(45, 1, uid, appKey, local2);
		return packet;
	}

	@Override
	public final void onError()
	{
		notifyError(871201, strings[0]);
	}

	@Override
	public final void handleResponse(
			final Packet request)
	{
		Task.submit(new Callable(){
			@Override
			public final Object call()
				throws Exception
			{
				SendMessageProto.RoomRequest local1;
				InternalConversation conversation;
				local1 = (SendMessageProto.RoomRequest)request.getBody();
				if (request.status.getCode() == 0)
				{
					// The title falls back to the numeric id, so room 1001 with an empty name gets
					// the title "1001".
					String str = TextUtils.isEmpty(ChatRoomTask.this.roomInfo.getName())
							? String.valueOf(ChatRoomTask.this.roomInfo.getRoomID())
							: ChatRoomTask.this.roomInfo.getName();
					conversation = ConversationManager.getInstance().getConversation(ConversationType.chatroom, 
							String.valueOf(ChatRoomTask.this.roomInfo.getRoomID()), "", str, 0L);
					if (!local1.getMessages().isEmpty())
					{
						new ChatRoomMsgSync(ChatRoomTask.this.roomId, local1.getMessages(), null, false).execute();
					}
				}
				else
				{
					// On a non-zero status the callback receives a null conversation.
					conversation = null;
				}
				CallbackUtils.doCallback(ChatRoomTask.this.callback, request.status.getCode(), 
						request.status.getMessage().toStringUtf8(), conversation);

				// Removal comes after the callback and happens on success and failure alike.
				PendingSendCache.requests.remove(Long.valueOf(ChatRoomTask.this.requestId));
				return null;
			}
		});
	}

	@Override
	public final void onFailure(String errorMessage)
	{
		notifyError(871300, errorMessage);
	}
}
