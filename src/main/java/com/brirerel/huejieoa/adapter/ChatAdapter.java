/*
 * Binds a list of instant-messaging Message objects to a RecyclerView as chat rows.
 * getItemViewType turns each message's direction into a layout key. onCreateViewHolder inflates
 * the right-hand layout for sent messages and the left-hand layout for all others.
 * onBindViewHolder fills the sender label and the text. The list is held by reference, so the
 * caller changes it and notifies the adapter itself. Binding reads otherName and
 * itemClickListener, so setOtherName and setOnItemClickListener should be called before rows are
 * bound.
 */
package com.brirerel.huejieoa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.model.Message;

import com.brirerel.huejieoa.R;

import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ChatViewHolder> {
   private Context context;
   private String otherName;
   /**
    * Held as passed in, not copied; getItemCount and binding read it directly on every call.
    */
   private List<Message> messages;
   private boolean showNames;
   OnChatItemClickListener itemClickListener;

   public ChatAdapter(Context context, List<Message> messages, boolean showNames) {
      this.context = context;
      this.messages = messages;
      this.showNames = showNames;
   }

   @Override
   public int getItemCount() {
      return this.messages.size();
   }

   @Override
   public int getItemViewType(int position) {
      // Key 0 is a sent message and key 1 is any other direction; onCreateViewHolder tells the two
      // layouts apart by exactly these keys.
      return this.messages.get(position).getDirect() == MessageDirect.send ? 0 : 1;
   }

   public void setOtherName(String otherName) {
      this.otherName = otherName;
   }

   @Override
   public ChatAdapter.ChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      ChatAdapter.ChatViewHolder holder = null;
      if (viewType == 0) {
         holder = new ChatAdapter.ChatViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_right, parent, false));
      } else {
         holder = new ChatAdapter.ChatViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_left, parent, false));
      }

      return (ChatAdapter.ChatViewHolder)holder;
   }

   @Override
   public void onBindViewHolder(ChatAdapter.ChatViewHolder holder, int position) {
      Message msg = this.messages.get(position);
      if (msg.getDirect() == MessageDirect.send) {
         // Sent messages are labelled with the fixed 我. Others show otherName, which stays null
         // until setOtherName is called.
         holder.headText.setText("我");
      } else {
         holder.headText.setText(this.otherName);
      }

      MessageContent textContent = msg.getContent();
      // Only text content is shown. For other content types messageText is cleared.
      if (textContent.getContentType() == ContentType.text) {
         String text = ((TextContent)textContent).getText();
         holder.messageText.setText(text);
      } else {
         holder.messageText.setText("");
      }

      // A click handler is attached only when a listener was registered before this bind. It keeps
      // this bind's position and hands it back on click.
      if (this.itemClickListener != null) {
         holder.itemView.setOnClickListener(new ChatItemClickListener(this, position));
      }

   }

   public void setOnItemClickListener(OnChatItemClickListener listener) {
      this.itemClickListener = listener;
   }

   public interface OnChatItemClickListener {
      void onItemClick(int position);
   }

   /**
    * Caches the head and message TextViews of a row, so binding does not search the layout again.
    */
   public class ChatViewHolder extends RecyclerView.ViewHolder {
      private TextView headText;
      private TextView messageText;

      public ChatViewHolder(View itemView) {
         super(itemView);
         this.headText = (TextView)itemView.findViewById(R.id.tv_head);
         this.messageText = (TextView)itemView.findViewById(R.id.tv_msg);
      }
   }
}
