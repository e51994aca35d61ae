package lib.common.app.parser.approve;

import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.brirerel.huejieoa.bean.Approve;

/**
 * Reads the flow a screen was opened for: the Approve passed as "data" by the lists, or the JSON
 * "dataStr" of an opened push notification.
 */
public class ApproveParser {

    public static Approve fromIntent(Intent intent) {
        Approve approve = (Approve) intent.getSerializableExtra("data");
        if (approve == null) {
            String json = intent.getStringExtra("dataStr");
            if (!TextUtils.isEmpty(json)) {
                approve = GsonUtils.fromJson(json, Approve.class);
            }
        }
        return approve;
    }
}
