/*
 * Turns incoming and self-sent message protos into Message2 objects, optionally downloads their
 * media first, then either processes them at once or parks them in a queue until start() turns
 * delivery on. Processing fetches missing group or user data, updates the conversation's latest
 * message, posts a MessageEvent or ChatRoomMessageEvent on the EventBus and, for received
 * messages, builds a system notification. The single instance comes from getInstance. The enabled
 * flag and the ObjectQueue are shared by dispatchMessage and the drain thread that start()
 * launches, while stop() cancels notifications, disables delivery and empties the queue.
 * DownloadCallback re-enters dispatchMessage once a media download finishes.
 */
package cn.jpush.im.android.common;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import cn.jpush.im.android.ClientInfo;
import cn.jpush.im.android.Config;
import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.content.CompoundContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.MediaContent;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.event.ChatRoomMessageEvent;
import cn.jpush.im.android.api.event.MessageBaseEvent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.GroupBasicInfo;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.tasks.Task;
import cn.jpush.im.android.conversation.InternalConversation;
import cn.jpush.im.android.conversation.GroupEntity;
import cn.jpush.im.android.conversation.Message2;
import cn.jpush.im.android.conversation.UserEntity;
import cn.jpush.im.android.database.ConversationManager;
import cn.jpush.im.android.database.GroupDao;
import cn.jpush.im.android.database.UserInfoManager;
import cn.jpush.im.android.eventbus.EventBus;
import cn.jpush.im.android.helpers.IMReceiver;
import cn.jpush.im.android.protocol.im.GroupProto;
import cn.jpush.im.android.protocol.im.MessageProto;
import cn.jpush.im.android.protocol.im.SendMessageProto;
import cn.jpush.im.android.tasks.AbstractTask;
import cn.jpush.im.android.tasks.GetGroupInfoTask;
import cn.jpush.im.android.tasks.GetGroupMembersTask;
import cn.jpush.im.android.tasks.GetUserInfoTask;
import cn.jpush.im.android.util.CallbackUtils;
import cn.jpush.im.android.util.Logger;
import cn.jpush.im.android.util.MessageFactory;
import cn.jpush.im.android.download.MediaDownloader;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MessageNotifier
{
  /**
   * Built lazily by the synchronized getInstance and kept for the life of the process.
   */
  private static MessageNotifier instance;
  /**
   * Lookup table filled once by the static initializer. Log tags and texts, intent extra keys,
   * reflective class and method names and notification text pieces are read from it by index, so
   * indexes must stay in step with the table.
   */
  private static final String[] STRINGS;
  /**
   * Starts false, so messages dispatched before start() are queued rather than processed; stop()
   * sets it back to false.
   */
  private AtomicBoolean enabled = new AtomicBoolean(false);
  /**
   * Time in milliseconds of the last notification allowed to use sound, vibration or lights;
   * showNotification compares against it to throttle alerts.
   */
  private long lastNotifyTime = 0L;
  /**
   * Holds PendingMessage entries in arrival order while delivery is disabled; the thread started
   * by start() drains it.
   */
  private ObjectQueue queue = new ObjectQueue();
  /**
   * Resolved from Config.context when the instance is built, so Config.context must be set before
   * the first getInstance call.
   */
  private NotificationManager notificationManager = (NotificationManager)Config.context.getSystemService(STRINGS[51]);
  /**
   * Source of the small and large notification icon; assigned at the end of the constructor, after
   * the reflective setup.
   */
  private ApplicationInfo appInfo;

  // Decodes the class's string table.
  static {
    // The loop fills slots 0 to 52 in order: the default branch (step -1) stores slot 0, each
    // numbered case stores the next slot, and case 51 stores slot 52 and leaves the labelled loop.
    String[] decoded = new String[53];
    String encoded = "";
    int step = -1;
    int index = 0;
    decode:
    while (true) {
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      int pos;
      int pending;
      if (length <= 1) {
        pos = 0;
        pending = 1;
      } else {
        pos = 0;
        pending = 0;
      }
      while (true) {
        if (pending != 0) {
          int counter = pos;
          while (true) {
            char ch = chars[pos];
            int slot = counter % 5;
            // Each character is XORed with a key picked by its position modulo 5.
            chars[pos] = (char)(ch ^ (slot != 0 ? slot != 1 ? slot != 2 && slot != 3 ? 66 : 46 : 5 : 126));
            counter++;
            if (length != 0) {
              break;
            }
            pos = length;
          }
          pos = counter;
          pending = 0;
          continue;
        }
        if (length <= pos) {
          String value = new String(chars).intern();
          // step says which slot the finished string goes into next; index is always one ahead of
          // the step that was just set.
          switch (step) {
            case 0: decoded[index] = value; encoded = ""; step = 1; index = 2; break;
            case 1: decoded[index] = value; encoded = ""; step = 2; index = 3; break;
            case 2: decoded[index] = value; encoded = ""; step = 3; index = 4; break;
            case 3: decoded[index] = value; encoded = ""; step = 4; index = 5; break;
            case 4: decoded[index] = value; encoded = ""; step = 5; index = 6; break;
            case 5: decoded[index] = value; encoded = ""; step = 6; index = 7; break;
            case 6: decoded[index] = value; encoded = ""; step = 7; index = 8; break;
            case 7: decoded[index] = value; encoded = ""; step = 8; index = 9; break;
            case 8: decoded[index] = value; encoded = ""; step = 9; index = 10; break;
            case 9: decoded[index] = value; encoded = ""; step = 10; index = 11; break;
            case 10: decoded[index] = value; encoded = ""; step = 11; index = 12; break;
            case 11: decoded[index] = value; encoded = ""; step = 12; index = 13; break;
            case 12: decoded[index] = value; encoded = ""; step = 13; index = 14; break;
            case 13: decoded[index] = value; encoded = ""; step = 14; index = 15; break;
            case 14: decoded[index] = value; encoded = ""; step = 15; index = 16; break;
            case 15: decoded[index] = value; encoded = ""; step = 16; index = 17; break;
            case 16: decoded[index] = value; encoded = ""; step = 17; index = 18; break;
            case 17: decoded[index] = value; encoded = ""; step = 18; index = 19; break;
            case 18: decoded[index] = value; encoded = ""; step = 19; index = 20; break;
            case 19: decoded[index] = value; encoded = ""; step = 20; index = 21; break;
            case 20: decoded[index] = value; encoded = ""; step = 21; index = 22; break;
            case 21: decoded[index] = value; encoded = ""; step = 22; index = 23; break;
            case 22: decoded[index] = value; encoded = ""; step = 23; index = 24; break;
            case 23: decoded[index] = value; encoded = ""; step = 24; index = 25; break;
            case 24: decoded[index] = value; encoded = ""; step = 25; index = 26; break;
            case 25: decoded[index] = value; encoded = ""; step = 26; index = 27; break;
            case 26: decoded[index] = value; encoded = ""; step = 27; index = 28; break;
            case 27: decoded[index] = value; encoded = ""; step = 28; index = 29; break;
            case 28: decoded[index] = value; encoded = ""; step = 29; index = 30; break;
            case 29: decoded[index] = value; encoded = ""; step = 30; index = 31; break;
            case 30: decoded[index] = value; encoded = ""; step = 31; index = 32; break;
            case 31: decoded[index] = value; encoded = ""; step = 32; index = 33; break;
            case 32: decoded[index] = value; encoded = ""; step = 33; index = 34; break;
            case 33: decoded[index] = value; encoded = ""; step = 34; index = 35; break;
            case 34: decoded[index] = value; encoded = ""; step = 35; index = 36; break;
            case 35: decoded[index] = value; encoded = ""; step = 36; index = 37; break;
            case 36: decoded[index] = value; encoded = ""; step = 37; index = 38; break;
            case 37: decoded[index] = value; encoded = ""; step = 38; index = 39; break;
            case 38: decoded[index] = value; encoded = ""; step = 39; index = 40; break;
            case 39: decoded[index] = value; encoded = ""; step = 40; index = 41; break;
            case 40: decoded[index] = value; encoded = ""; step = 41; index = 42; break;
            case 41: decoded[index] = value; encoded = ""; step = 42; index = 43; break;
            case 42: decoded[index] = value; encoded = ""; step = 43; index = 44; break;
            case 43: decoded[index] = value; encoded = ""; step = 44; index = 45; break;
            case 44: decoded[index] = value; encoded = ""; step = 45; index = 46; break;
            case 45: decoded[index] = value; encoded = ""; step = 46; index = 47; break;
            case 46: decoded[index] = value; encoded = ""; step = 47; index = 48; break;
            case 47: decoded[index] = value; encoded = ""; step = 48; index = 49; break;
            case 48: decoded[index] = value; encoded = ""; step = 49; index = 50; break;
            case 49: decoded[index] = value; encoded = ""; step = 50; index = 51; break;
            case 50: decoded[index] = value; encoded = ""; step = 51; index = 52; break;
            case 51: decoded[index] = value; break decode;
            default: decoded[index] = value; encoded = ""; step = 0; index = 1; break;
          }
          break;
        }
        pending = 1;
      }
    }
    STRINGS = decoded;
  }

  /**
   * Private so the only way in is getInstance, which keeps one notification manager, queue and
   * throttle clock per process.
   */
  private MessageNotifier() {
    Object argument;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      argument = STRINGS[23];
      String label = STRINGS[23];
      // Reflective call for API level 26 and above.
      try
      {
        Class targetClass = Class.forName(STRINGS[52]);
        // On API 26 and above, an object of the class named by STRINGS[52] is built through its
        // (String, CharSequence, int) constructor, with STRINGS[23] as both text arguments and 3
        // as the number. The same STRINGS[23] value is later handed to the notification builder in
        // showNotification, so the two uses must stay equal.
        argument = targetClass.getConstructor(new Class[] { String.class , CharSequence.class , Integer.TYPE }).newInstance(new Object[] { argument, label,  Integer.valueOf(3)});
        // Passes the new object to the NotificationManager method named by STRINGS[50].
        notificationManager.getClass().getMethod(STRINGS[50], new Class[] { targetClass }).invoke(notificationManager, new Object[] { argument});
      }
      catch (NoSuchMethodException e)
      {
        // Reflection failures are printed and swallowed so construction still reaches the appInfo
        // assignment.
        e.printStackTrace();
      }
      catch (IllegalAccessException e)
      {
        e.printStackTrace();
      }
      catch (InvocationTargetException e)
      {
        e.printStackTrace();
      }
      catch (ClassNotFoundException e)
      {
        e.printStackTrace();
      }
      catch (InstantiationException e)
      {
        e.printStackTrace();
      }
    }
    appInfo = Config.context.getApplicationInfo();
  }

  /**
   * Returns null without building a message when no callback is registered under STRINGS[41].
   * Otherwise the proto becomes a Message2 through MessageFactory. If a media download starts,
   * DownloadCallback dispatches the message later; if not, it is dispatched here. Either way the
   * message is returned at once, possibly before its media is on disk.
   */
  private Message2 handleIncoming(MessageProto.ReceivedMessageProto proto, boolean notify, int mode)
  {
    if (!CallbackUtils.isCallbackRegistered(STRINGS[41])) {
      Logger.ww(STRINGS[1], STRINGS[44]);
      return null;
    }
    MessageProto.MessageContentProto contentProto = proto.getContent();

    Logger.d(STRINGS[1], STRINGS[43] + contentProto.getData().toStringUtf8());
    Logger.d(STRINGS[1], STRINGS[40] + proto.getMessageInfo().getMessageId() + STRINGS[42] + proto.getMessageInfo().getMessageType() + STRINGS[39] + proto.getMessageInfo().getTargetUid());
    Message2 message = (Message2)MessageFactory.createReceivedMessage(proto, mode);
    // notify becomes the callback's notify flag and syncMode is fixed to true, so the event is
    // posted once the message is processed; the fourth argument false only goes to the downloader.
    if (!autoDownload(message, notify, true, false))
      dispatchMessage(message, notify, true);
    return message;
  }

  /**
   * Synchronized so two threads racing on the first call still build only one instance.
   */
  public static synchronized MessageNotifier getInstance() {
    if (instance == null)
      instance = new MessageNotifier();
    return instance;
  }

  public static void postMessageEvent(int code, String description, Message message) {
    MessageBaseEvent event;
    // Chatroom messages are wrapped in a ChatRoomMessageEvent holding a one-element list; any
    // other message, including a null one, goes into a plain MessageEvent.
    if ((message != null) && (message.getTargetType() == ConversationType.chatroom))
      event = new ChatRoomMessageEvent(code, description, Collections.singletonList(message));
    else {
      event = new MessageEvent(code, description, message);
    }
    EventBus.getDefault().post(event);
  }

  /**
   * Gate between producing and processing: while disabled the arguments are saved as a
   * PendingMessage for start() to replay; once enabled, processing runs on the caller's thread.
   */
  private void dispatchMessage(Message2 message, boolean notify, boolean syncMode) {
    if (!this.enabled.get()) {
      Logger.d(STRINGS[1], STRINGS[35] + this.queue.size);
      this.queue.enqueue(new PendingMessage(message, notify, syncMode));
      return;
    }
    Logger.d(STRINGS[1], STRINGS[34]);
    processMessage(message, notify, syncMode);
  }

  /**
   * Returns true when a download was started for an image thumbnail, a voice clip or compound
   * content; DownloadCallback then calls dispatchMessage with notify and syncMode when it
   * completes. Returns false for any other content, and the caller must dispatch itself. fromSync
   * goes only to the downloader, not to the callback.
   */
  private boolean autoDownload(Message2 message, boolean notify, boolean syncMode, boolean fromSync) {
    MediaDownloader downloader = new MediaDownloader();
    DownloadCompletionCallback callback = new DownloadCallback(message, notify, syncMode);
    boolean started = true;
    // Images fetch only a thumbnail sized from the content's width and height; compound content
    // runs its own download logic with the same callback.
    if ((message.getContent() instanceof ImageContent)) {
      ImageContent image = (ImageContent)message.getContent();
      downloader.downloadThumbnail(message, image.getWidth(), image.getHeight(), image.getMediaID(), callback, fromSync);
    }
    else if ((message.getContent() instanceof VoiceContent)) {
      downloader.downloadVoice(message, ((VoiceContent)message.getContent()).getMediaID(), callback, fromSync);
    }
    else if ((message.getContent() instanceof CompoundContent)) {
      ((CompoundContent)message.getContent()).autoDownloadWhenMsgReceived(message, callback);
    }
    else
      started = false;
    // A true result means the callback now owns dispatching; dispatching here as well would
    // process the message twice.
    return started;
  }

  /**
   * Builds and posts a system notification for one received message, unless notifications are
   * turned off in Config or one of the silencing checks below applies.
   */
  private void showNotification(Message2 message) {
    if (Config.notificationDisabled) {
      Logger.d(STRINGS[1], STRINGS[4]);
      return;
    }
    int globalNoDisturb = 1 == ClientInfo.getNoDisturbGlobal() ? 1 : 0;
    ConversationType targetType = message.getTargetType();
    String conversationKey;
    int noDisturb;
    // Single chats key the conversation by target ID plus app key and read no-disturb from
    // UserInfo. Every other type is treated as a group here: key is the target ID alone and target
    // info is cast to GroupInfo.
    if (ConversationType.single == targetType) {
      conversationKey = message.getTargetID() + message.getTargetAppKey();
      if (1 != ((UserInfo)message.getTargetInfo()).getNoDisturb())
        noDisturb = 0;
      else
        noDisturb = 1;
    }
    else {
      conversationKey = message.getTargetID();
      if (1 != ((GroupInfo)message.getTargetInfo()).getNoDisturb())
        noDisturb = 0;
      else
        noDisturb = 1;
    }
    // Without sending options a notification is shown by default.
    boolean showEnabled = message.getSendingOptions() != null ? message.getSendingOptions().isShowNotification() : true;
    // Compared with Config.currentChattingTarget, so a single-chat key must include the app key,
    // e.g. target "u1" with app key "k1" gives "u1k1".
    boolean isCurrent = conversationKey.equals(Config.currentChattingTarget);
    // The top bit of the notification flags mutes all notifications.
    int muted = (ClientInfo.getNotificationFlags() & 0x80000000) != 0 ? 1 : 0;
    // Custom-content messages only notify when their sending options turn custom notification on.
    int isCustom = message.getContentType() == ContentType.custom ? 1 : 0;
    int customNotification = message.getSendingOptions() != null && message.getSendingOptions().isCustomNotficationEnabled() ? 1 : 0;
    // Any one reason suppresses the notification: global no-disturb, conversation no-disturb,
    // showNotification off, conversation currently open, muted flag, or custom content without
    // custom notification.
    if ((globalNoDisturb != 0) || (noDisturb != 0) || (!showEnabled) || (isCurrent) || (muted != 0) || ((isCustom != 0) && (customNotification == 0)))
      return;

    long now = System.currentTimeMillis();
    // Within five seconds of the last alert the notification is posted silently and lastNotifyTime
    // is left alone. Example: last alert at 10000, now 13000 gives 3000, so silent; at 15500 the
    // gap is 5500, so the flags are kept and the clock moves to 15500. abs also covers a clock set
    // backwards.
    int flags = ClientInfo.getNotificationFlags();
    // Sound, vibration and lights at most once every five seconds.
    if (Math.abs(now - this.lastNotifyTime) < 5000L)
      flags = 0;
    else {
      this.lastNotifyTime = now;
    }
    InternalConversation conversation = ConversationManager.getInstance().getConversation(message.getTargetType(), message.getTargetID(), message.getTargetAppKey());
    Notification notification;
    // With no matching conversation, notification stays null and nothing is posted.
    if (conversation == null) {
      Logger.w(STRINGS[1], STRINGS[21]);
      notification = null;
    }
    else {
      int unreadCount = conversation.getUnReadMsgCnt();
      UserEntity fromUser = (UserEntity)message.getFromUser();
      String fromName = message.getFromName();
      // A non-empty fromName is kept as-is only when the name mode is 1. Otherwise a note name on
      // the sender wins. Failing that, an empty name falls back to the sender's display name, or
      // to the raw sender ID when there is no sender object.
      if ((TextUtils.isEmpty(fromName)) || (message.getFromNameMode().intValue() != 1)) {
        if ((fromUser != null) && (!TextUtils.isEmpty(fromUser.getNotename())))
          fromName = fromUser.getNotename();
        else if (TextUtils.isEmpty(fromName))
          if (fromUser != null)
            fromName = fromUser.getDisplayName(false);
          else {
            fromName = message.getFromID();
          }
      }
      String emptyPrefix = "";
      // Suffix appears only for two or more unread messages and is formatted from STRINGS[24] with
      // the China locale.
      String countSuffix = unreadCount > 1 ? String.format(Locale.CHINA, STRINGS[24], new Object[] { Integer.valueOf(unreadCount) }) : "";
      String titleBase;
      // Group titles fall back from the group's name to the conversation title to the fixed
      // STRINGS[33]; single chats use the resolved sender name.
      if (ConversationType.group == conversation.getType()) {
        GroupBasicInfo groupInfo = (GroupEntity)conversation.getTargetInfo();
        if ((groupInfo != null) && (!TextUtils.isEmpty(groupInfo.getGroupName())))
          titleBase = groupInfo.getGroupName();
        else if (!TextUtils.isEmpty(conversation.getTitle()))
          titleBase = conversation.getTitle();
        else
          titleBase = STRINGS[33];
      }
      else {
        titleBase = fromName;
      }
      String title = titleBase + countSuffix;
      String tickerText;
      String contentText;
      // Prompt messages show their prompt text; other messages use per-type text unless custom
      // notification is on, in which case the sending options supply title and text.
      if (ContentType.prompt == message.getContentType()) {
        tickerText = ((PromptContent)message.getContent()).getPromptText();
        contentText = tickerText;
      }
      else if ((message.getSendingOptions() == null) || (!message.getSendingOptions().isCustomNotficationEnabled())) {
        // The at-all prefix takes precedence over the at-me prefix; neither adds a prefix
        // otherwise.
        String atMePrefix = message.isAtMe() ? STRINGS[7] : emptyPrefix;
        String sender = (message.isAtAll() ? STRINGS[6] : atMePrefix) + fromName + "";

        // Text messages show their actual text. Every other type shows the sender plus a fixed
        // phrase, with separate phrases for body and ticker; types not listed use STRINGS[5] and
        // STRINGS[9].
        switch (message.getContentType())
        {
        case voice:
          contentText = sender + STRINGS[15];
          tickerText = sender + STRINGS[20];
          break;
        case image:
          contentText = sender + STRINGS[31];
          tickerText = sender + STRINGS[27];
          break;
        case text:
          tickerText = sender + ((TextContent)message.getContent()).getText();
          contentText = tickerText;
          break;
        case video:
          contentText = sender + STRINGS[14];
          tickerText = sender + STRINGS[30];
          break;
        case file:
          contentText = sender + STRINGS[16];
          tickerText = sender + STRINGS[19];
          break;
        case location:
          contentText = sender + STRINGS[25];
          tickerText = sender + STRINGS[32];
          break;
        default:
          contentText = sender + STRINGS[5];
          tickerText = sender + STRINGS[9];
          break;
        }
      }
      else {
        // The custom title replaces the whole title, dropping the unread-count suffix. The custom
        // at prefix is added only when the message mentions the user or everyone.
        title = message.getSendingOptions().getNotificationTitle();
        String atPrefix;
        if ((message.isAtMe()) || (message.isAtAll()))
          atPrefix = "" + message.getSendingOptions().getNotificationAtPrefix();
        else {
          atPrefix = emptyPrefix;
        }
        Logger.d(STRINGS[1], STRINGS[26] + message.isAtMe() + STRINGS[18] + message.isAtAll() + STRINGS[12] + message.getSendingOptions().getNotificationAtPrefix());
        tickerText = atPrefix + message.getSendingOptions().getNotificationText();
        Logger.d(STRINGS[1], STRINGS[17] + tickerText);
        contentText = tickerText;
      }
      // Tapping the notification broadcasts to IMReceiver, scoped by the app's package as category
      // and carrying the target ID, app key, conversation type and server message ID.
      Intent intent = new Intent(Config.context, IMReceiver.class);
      intent.addCategory(Config.context.getPackageName());
      intent.putExtra(STRINGS[28], STRINGS[8]);
      intent.putExtra(STRINGS[22], message.getTargetID());
      intent.putExtra(STRINGS[11], message.getTargetAppKey());
      intent.putExtra(STRINGS[29], conversation.getType().toString());
      intent.putExtra(STRINGS[13], message.getServerMessageId());
      // Request code is the hash of target ID plus app key, the same value used as notification
      // ID, and FLAG_UPDATE_CURRENT refreshes the extras, so each conversation keeps one pending
      // intent pointing at its newest message.
      PendingIntent pendingIntent = PendingIntent.getBroadcast(Config.context, (message.getTargetID() + message.getTargetAppKey()).hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

      // Before Honeycomb the notification is filled field by field; flags 16 is FLAG_AUTO_CANCEL,
      // matching setAutoCancel(true) on the builder path.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
        notification = new Notification();

        notification.setLatestEventInfo(Config.context, title, contentText, pendingIntent);
        notification.icon = appInfo.icon;
        notification.when = System.currentTimeMillis();
        notification.tickerText = tickerText;
        notification.flags = 16;
      } else {
        Notification.Builder builder = new Notification.Builder(Config.context).setContentTitle(title).setContentText(contentText).setTicker(tickerText).setSmallIcon(appInfo.icon).setLargeIcon(BitmapFactory.decodeResource(Config.context.getResources(), appInfo.icon)).setAutoCancel(true).setContentIntent(pendingIntent);
        // Same STRINGS[23] value the constructor used, passed to the builder method named by
        // STRINGS[10] on API 26 and above.
        String key = STRINGS[23];
        // Reflective call for API level 26 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          try {
            builder.getClass().getMethod(STRINGS[10], new Class[] { String.class  }).invoke(builder, new Object[] { key });
          }
          catch (NoSuchMethodException e)
          {
            e.printStackTrace();
          }
          catch (IllegalAccessException e)
          {
            e.printStackTrace();
          }
          catch (InvocationTargetException e)
          {
            e.printStackTrace();
          }
        }
        // build() exists only from Jelly Bean on; older builder versions expose getNotification().
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
          notification = builder.getNotification();
        else
          notification = builder.build();
      }
      // Bits 1, 2 and 4 turn on sound, vibration and lights.
      if ((flags & 0x1) != 0)
        notification.defaults |= 1;
      if ((flags & 0x2) != 0)
        notification.defaults |= 2;
      if ((flags & 0x4) != 0) {
        // Besides the lights default, flag 1 (FLAG_SHOW_LIGHTS) is set on the notification itself.
        notification.flags |= 1;
        notification.defaults |= 4;
      }
    }
    // Posted only while a user is logged in (uid nonzero). The ID is the hash of target ID plus
    // app key, so a newer message in the same conversation replaces the older notification, and
    // cancelNotification can remove it.
    if ((notification != null) && (ClientInfo.getUid() != 0L))
      this.notificationManager.notify((message.getTargetID() + message.getTargetAppKey()).hashCode(), notification);
  }

  /**
   * Runs a dispatched message through side effects. Null is logged and ignored, and a message
   * whose conversation is not found is only logged: no data fetch, no event, no notification.
   */
  private void processMessage(Message2 message, boolean notify, boolean syncMode) {
    if (message == null) {
      Logger.i(STRINGS[1], STRINGS[46]);
      return;
    }
    InternalConversation conversation = ConversationManager.getInstance().getConversation(message.getTargetType(), message.getTargetID(), message.getTargetAppKey());
    if (conversation != null) {
      AbstractTask task;
      switch (conversation.getType())
      {
      case group:
      {
        long groupId;
        try {
          // A group target ID that is not numeric ends processing here, so that message gets no
          // event and no notification.
          groupId = Long.parseLong(conversation.getTargetId());
        }
        catch (NumberFormatException e) {
          Logger.e(STRINGS[1], STRINGS[49]);
          return;
        }
        // An unknown group fetches full group info; a known group with no member IDs fetches only
        // its members; otherwise nothing is fetched. The tasks get null callbacks.
        GroupEntity group = GroupDao.findGroup(groupId);
        if (group == null) {
          task = new GetGroupInfoTask(groupId, null, false, false, false);

          task.execute();
          break;
        }
        Set<Long> members = group.getMemberUids();
        if ((members != null) && (!members.isEmpty())) {
          break;
        }
        task = new GetGroupMembersTask(groupId, null, false, true);

        task.execute();
        break;
      }
      case single:
        // A single chat whose user is not cached by name and app key triggers a user-info fetch.
        if (UserInfoManager.getInstance().getUserByName(conversation.getTargetId(), conversation.getTargetAppKey()) == null) {
          task = new GetUserInfoTask(conversation.getTargetId(), conversation.getTargetAppKey(), null, false, false, true);
          task.execute();
        }
        break;
      default:
        break;
      }

      // Only in sync mode is the sender refreshed, the latest message updated and an event posted.
      // Example: sender mtime 200 in the message versus cached 150 triggers a fetch; 150 versus
      // 150 does not.
      if (syncMode) {
        UserInfo fromUser = message.getFromUser();
        if ((fromUser != null) && (message.getSenderUserInfoMTime() > fromUser.getmTime())) {
          Logger.d(STRINGS[1], STRINGS[48]);
          new GetUserInfoTask(fromUser.getUserID(), null, true, false, false).execute();
        }

        // Unboxes the server message ID, so sync-mode messages must carry one.
        conversation.updateLatestMessage(message.getServerMessageId().longValue(), message.getCreateTime());
        postMessageEvent(0, STRINGS[47], message);
      }
      // Only messages received from others notify; own outgoing messages never reach
      // showNotification here.
      if ((notify) && (message.getDirect() == MessageDirect.receive))
        showNotification(message);
    }
    else
    {
      Logger.d(STRINGS[1], STRINGS[45]);
    }
  }

  /**
   * Same route as handleIncoming for a SendMessageRequest. Null is returned when no callback is
   * registered under STRINGS[38], and the caller's syncMode decides whether an event is posted.
   */
  public final Message2 receiveMessage(SendMessageProto.SendMessageRequest request, boolean notify, boolean syncMode, int mode) {
    if (!CallbackUtils.isCallbackRegistered(STRINGS[38])) {
      Logger.ww(STRINGS[1], STRINGS[37]);
      return null;
    }
    String content = request.getContent().toStringUtf8();
    Logger.d(STRINGS[1], STRINGS[36] + content);
    // Built through createSentMessage; the result may be returned before any media download
    // completes.
    Message2 message = (Message2)MessageFactory.createSentMessage(request, mode);
    if (!autoDownload(message, notify, syncMode, false))
      dispatchMessage(message, notify, syncMode);
    return message;
  }

  /**
   * Batch sync path. Returns null when no callback is registered under STRINGS[2] or
   * MessageFactory yields no list; otherwise returns every built message while at most one of them
   * can trigger a notification.
   */
  public final Collection<Message2> receiveMessages(long id, List<MessageProto.ReceivedMessageProto> protos, Map<Long, GroupProto.ReceiptEntry> receipts, Collection<Long> notifyIds, Collection<Long> otherIds) {
    boolean registered = CallbackUtils.isCallbackRegistered(STRINGS[2]);
    Message2 lastNotifiable = null;
    if (!registered) {
      Logger.ww(STRINGS[1], STRINGS[0]);
      return null;
    }

    List<Message2> messages = MessageFactory.createSyncMessages(id, protos, receipts, notifyIds, otherIds);
    if (messages == null) {
      return null;
    }
    Object[] array = messages.toArray();
    // The batch notifies only when notifyIds is non-empty.
    boolean notify = !notifyIds.isEmpty();
    int length = array.length;
    int isLast = 0;
    for (int i = 0; i < length; i++) {
      Message2 item = (Message2)array[i];
      // Tracks the last message whose options allow a notification; reads getSendingOptions
      // without a null check, so sync messages must carry options.
      if (item.getSendingOptions().isShowNotification()) {
        lastNotifiable = item;
      }
      // Only media of the newest 20 messages is downloaded right away.
      int download;
      // Media is downloaded only for the newest 20 messages. Example with 25 messages: indexes 0
      // to 4 satisfy 25-20 > i and are skipped; media or compound items at 5 to 24 download. With
      // 20 or fewer, every media item downloads.
      if (((length > 20) && (length - 20 > i)) || ((!(item.getContent() instanceof MediaContent)) && (!(item.getContent() instanceof CompoundContent))))
      {
        download = 0;
      }
      else
      {
        download = 1;
      }
      // Marks the final element; only it may pass notify onward.
      if (length - 1 == i)
        isLast = 1;
      // A downloading final item is dispatched by its callback with notify true and syncMode
      // false. Earlier downloaded items dispatch without notification or event.
      if (download != 0)
        autoDownload(item, (notify) && (isLast != 0), false, true);
      else if ((notify) && (isLast != 0)) {
        // When the final item downloads nothing, the last notifiable message is dispatched
        // instead. It may be an earlier item or null; null is simply logged by processMessage.
        // Other non-downloaded items are not dispatched.
        dispatchMessage(lastNotifiable, true, false);
      }
    }

    return messages;
  }

  /**
   * Skips the enabled gate and processMessage and goes straight to showNotification, so no event
   * or data fetch happens.
   */
  public final void notifyMessage(Message2 message) {
    if (message != null)
      showNotification(message);
  }

  /**
   * Runs receiveMessage on the task pool with notify on, sync mode off and mode 0.
   */
  public final void submitSentMessage(final SendMessageProto.SendMessageRequest request) { Task.submit(new Callable()
      {
        public final Boolean call() throws Exception {
          // The Callable yields true when the message was rejected because no callback was
          // registered.
          return Boolean.valueOf(MessageNotifier.this.receiveMessage(request, true, false, 0) == null);
        }
      }); }

  /**
   * Runs handleIncoming on the task pool with notification enabled and the caller's mode.
   */
  public final void submitReceivedMessage(final MessageProto.ReceivedMessageProto proto, final int mode) {
    Task.submit(new Callable()
      {
        public final Object call() throws Exception {
          MessageNotifier.this.handleIncoming(proto, true, mode);

          return null;
        }
      });
  }

  /**
   * Uses the same hash of target ID plus app key that showNotification posts under; nothing
   * happens if either part is null.
   */
  public final void cancelNotification(String targetId, String appKey) {
    if ((targetId != null) && (appKey != null))
      this.notificationManager.cancel((targetId + appKey).hashCode());
  }

  /**
   * Clears every posted notification, switches dispatching back to queueing, and discards messages
   * still waiting.
   */
  public final void stop() {
    this.notificationManager.cancelAll();

    this.enabled.set(false);
    this.queue.clear();
  }

  /**
   * Enables direct processing, then replays queued messages on a new thread. Messages dispatched
   * while the thread drains are processed straight away on their own threads, so they may run
   * before older queued ones.
   */
  public final void start()
  {
    this.enabled.set(true);
    if (this.enabled.get()) {
      Logger.d(STRINGS[1], STRINGS[3] + this.queue.size);
      new Thread(new Runnable()
      {
        private static final String[] STRINGS;

        // Decodes the class's string table.
        static {
          // Fills slot 0 on the first pass (step -1) and slot 1 on the second, then leaves the
          // labelled loop.
          String[] decoded = new String[2];
          String encoded = "";
          int step = -1;
          int index = 0;
          decode:
          while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos;
            int pending;
            if (length <= 1) {
              pos = 0;
              pending = 1;
            } else {
              pos = 0;
              pending = 0;
            }
            while (true) {
              if (pending != 0) {
                int counter = pos;
                while (true) {
                  char ch = chars[pos];
                  int slot = counter % 5;
                  // Each character is XORed with a key picked by its position modulo 5.
                  chars[pos] = (char)(ch ^ (slot != 0 ? slot != 1 ? slot != 2 ? slot != 3 ? 27 : 100 : 83 : 28 : 86));
                  counter++;
                  if (length != 0) {
                    break;
                  }
                  pos = length;
                }
                pos = counter;
                pending = 0;
                continue;
              }
              if (length <= pos) {
                String value = new String(chars).intern();
                if (step != 0) {
                  decoded[index] = value;
                  encoded = "";
                  step = 0;
                  index = 1;
                  break;
                }
                decoded[index] = value;
                break decode;
              }
              pending = 1;
            }
          }
          STRINGS = decoded;
        }

        public final void run() {
          // Loops until the queue is empty, replaying each entry with its saved notify and
          // syncMode flags.
          while (MessageNotifier.this.queue.isNotEmpty()) {
            Logger.d(STRINGS[1], STRINGS[0] + MessageNotifier.this.queue.size);
            final MessageNotifier.PendingMessage pending = (MessageNotifier.PendingMessage)MessageNotifier.this.queue.dequeue();
            MessageNotifier.this.processMessage(pending.message, pending.notify, pending.syncMode);
          }
        }
      }).start();
    }
  }

  /**
   * Finishes a message after its media download: records the local file, updates stored content
   * and status, then hands the message to dispatchMessage.
   */
  private final class DownloadCallback extends DownloadCompletionCallback {
    private static final String[] STRINGS;
    /**
     * Receives the notify flag passed to autoDownload; the initial true is always overwritten by
     * the constructor.
     */
    private boolean processed = true;
    /**
     * Receives the syncMode passed to autoDownload and is forwarded as syncMode on dispatch.
     */
    private boolean fromSync = true;
    private Message2 message;

    // Decodes the class's string table.
    static {
      // Fills slot 0 on the first pass and slot 1 on the second, then stops.
      String[] decoded = new String[2];
      String encoded = "";
      int step = -1;
      int index = 0;
      decode:
      while (true) {
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int pos;
        int pending;
        if (length <= 1) {
          pos = 0;
          pending = 1;
        } else {
          pos = 0;
          pending = 0;
        }
        while (true) {
          if (pending != 0) {
            int counter = pos;
            while (true) {
              char ch = chars[pos];
              int slot = counter % 5;
              // Each character is XORed with a key picked by its position modulo 5.
              chars[pos] = (char)(ch ^ (slot != 0 ? slot != 1 ? slot != 2 ? slot != 3 ? 10 : 55 : 76 : 28 : 69));
              counter++;
              if (length != 0) {
                break;
              }
              pos = length;
            }
            pos = counter;
            pending = 0;
            continue;
          }
          if (length <= pos) {
            String value = new String(chars).intern();
            if (step != 0) {
              decoded[index] = value;
              encoded = "";
              step = 0;
              index = 1;
              break;
            }
            decoded[index] = value;
            break decode;
          }
          pending = 1;
        }
      }
      STRINGS = decoded;
    }

    DownloadCallback(Message2 message, boolean processed, boolean fromSync)
    {
      super(false);
      this.message = message;
      this.processed = processed;
      this.fromSync = fromSync;
    }

    /**
     * If the conversation is gone, the message is logged and never dispatched. A failed download
     * is still dispatched, so the message can still notify and post its event.
     */
    public final void onComplete(int code, String description, File file)
    {
      String targetId = this.message.getTargetID();
      ConversationType targetType = this.message.getTargetType();
      // Looks the conversation up again at completion time rather than at download start.
      InternalConversation conversation = ConversationManager.getInstance().getConversation(targetType, targetId, this.message.getTargetAppKey());
      if (conversation == null) {
        Logger.w(STRINGS[1], STRINGS[0]);
        return;
      }

      // Compound content manages its own parts, so path and status updates are skipped and it goes
      // straight to dispatch.
      if (!(this.message.getContent() instanceof CompoundContent)) {
        MessageStatus status = MessageStatus.receive_success;
        // Code 0 is success: voice stores the file as its local path, image stores it as its
        // thumbnail path, and other types keep their content; the content is then saved to the
        // conversation.
        if (code == 0) {
          switch (this.message.getContentType())
          {
          case voice:
            ((VoiceContent)this.message.getContent()).setLocalPath(file.getAbsolutePath());
            break;
          case image:
            ((ImageContent)this.message.getContent()).setLocalThumbnailPath(file.getAbsolutePath());
            break;
          default:
            break;
          }
          Message downloaded = this.message;
          conversation.updateMessageContent(downloaded, downloaded.getContent());
        }
        else {
          // Any nonzero code marks the message as a failed receive.
          status = MessageStatus.receive_fail;
        }
        // Status is written only for received messages, so outgoing ones keep their status.
        if (MessageDirect.receive == this.message.getDirect()) {
          conversation.updateMessageStatus(this.message, status);
        }
      }
      // Passes on the flags captured when the download started, so the usual gate and processing
      // apply.
      MessageNotifier.this.dispatchMessage(this.message, this.processed, this.fromSync);
    }
  }

  /**
   * Snapshot of one dispatchMessage call, kept in the queue so processMessage can be replayed with
   * the same flags.
   */
  private final class PendingMessage
  {
    public Message2 message;
    boolean notify;
    boolean syncMode;

    public PendingMessage(Message2 message, boolean notify, boolean syncMode)
    {
      this.message = message;
      this.notify = notify;
      this.syncMode = syncMode;
    }
  }
}
