/*
 * Builds and shows a modal dialog from the dialog_alert layout. The dialog has a title or an icon,
 * optional content text and up to three buttons: custom, yes and no. Its width is four fifths of
 * the screen. A button whose label is empty is hidden. A shown button runs its listener, if one is
 * given, and then cancels the dialog, so callers never dismiss it themselves. The returned dialog
 * is already showing.
 */
package app.common.util;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.brirerel.huejieoa.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AlertDialogs {

    /**
     * A non-empty title shows the title row and leaves the icon hidden. An empty or null title
     * shows the icon resource instead. The close flag sets both back-key and outside-touch
     * cancelling, so false makes the user press a button.
     */
    public static Dialog showAlertDialog(Context context, String title, int icon, String content, String customstr,
                                         String yesstr, String nostr, final View.OnClickListener customListener, final View.OnClickListener yesListener, final View.OnClickListener noListener, boolean close) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.dialog_alert, null);
        if (!TextUtils.isEmpty(title)) {
            TextView textView = view.findViewById(R.id.alert_title);
            View ll = view.findViewById(R.id.ll_alert_title);
            ll.setVisibility(View.VISIBLE);
            textView.setText(title);
        } else {
            CircleImageView civ = view.findViewById(R.id.alert_icon);
            civ.setImageResource(icon);
            civ.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(content)) {
            TextView textView = view.findViewById(R.id.alert_content);
            textView.setText(content);
        }
        TextView yesbtn = view.findViewById(R.id.alert_yes);
        TextView nobtn = view.findViewById(R.id.alert_no);
        TextView custombtn = view.findViewById(R.id.alert_custom);
        TextView splitter = view.findViewById(R.id.alert_splitter);
        TextView customSplitter = view.findViewById(R.id.custom_splitter);
        final Dialog dialog = new Dialog(context, R.style.alertdialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams props = window.getAttributes();
        // Multiplying before dividing truncates only once. For example, a 1080 px wide screen
        // gives 1080*4/5 = 864 px.
        final int width = context.getResources().getDisplayMetrics().widthPixels * 4 / 5;
        props.width = width;
        window.setAttributes(props); // 加了这一句以后，做出的dialog宽度就是屏幕的4/5了
        dialog.setCanceledOnTouchOutside(close);
        dialog.setCancelable(close);

        // Hiding the custom button also hides its own splitter, separately from the splitter
        // between yes and no.
        if (TextUtils.isEmpty(customstr)) {
            custombtn.setVisibility(View.GONE);
            customSplitter.setVisibility(View.GONE);
        } else {
            custombtn.setText(customstr);
            if (customListener == null) {
                custombtn.setOnClickListener(v -> dialog.cancel());
            } else {
                custombtn.setOnClickListener(v -> {
                    customListener.onClick(v);
                    dialog.cancel();
                });
            }
        }
        // The yes and no branches both hide the shared splitter, so it only shows when both
        // buttons have labels.
        if (TextUtils.isEmpty(yesstr)) {
            yesbtn.setVisibility(View.GONE);
            splitter.setVisibility(View.GONE);
        } else {
            yesbtn.setText(yesstr);
            if (yesListener == null) {
                yesbtn.setOnClickListener(v -> dialog.cancel());
            } else {
                // The listener runs before cancel, so it still sees the dialog showing. Cancel,
                // not dismiss, also fires any cancel listener the caller attaches to the returned
                // dialog.
                yesbtn.setOnClickListener(v -> {
                    yesListener.onClick(v);
                    dialog.cancel();
                });
            }
        }
        if (TextUtils.isEmpty(nostr)) {
            nobtn.setVisibility(View.GONE);
            splitter.setVisibility(View.GONE);
        } else {
            nobtn.setText(nostr);
            if (noListener == null) {
                nobtn.setOnClickListener(v -> dialog.cancel());
            } else {
                nobtn.setOnClickListener(v -> {
                    noListener.onClick(v);
                    dialog.cancel();
                });
            }
        }
        dialog.show();
        return dialog;
    }


}
