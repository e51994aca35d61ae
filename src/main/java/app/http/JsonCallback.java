/*
 * Adapts a string response into JSON callbacks. onSuccess(String) parses the body and dispatches
 * on its "code" field, and onBefore triggers onStart. Both the parsed path and the network-error
 * path end with onFinish. Subclasses implement onSuccess(JSONObject), onStart and onFinish, and
 * may override onFailure.
 */
package app.http;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brirerel.huejieoa.R;

import app.common.util.AppUtils2;
import app.common.util.DepartmentUtils;
import http.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * @Description: 请求结果回调
 */
public abstract class JsonCallback extends StringCallback {
    @Override
    public void onSuccess(String response) {
        try {
            LogUtils.i("OA_INTERFACE_", AppUtils2.prettyJson(response));
            JSONObject jsonObject = new JSONObject(response);
            // The code is compared as a string. 200 passes the "data" object on; 301, 302 and 303
            // log the user out; any other code shows "message" as a toast and passes it to
            // onFailure.
            if ("200".equals(jsonObject.getString("code"))) {
                onSuccess(jsonObject.getJSONObject("data"));
            } else if ("302".equals(jsonObject.getString("code"))) {
                // The logout branches call neither onSuccess nor onFailure, so only onFinish runs
                // afterwards.
                DepartmentUtils.logout();
            } else if ("301".equals(jsonObject.getString("code"))) {
                DepartmentUtils.logout();
            } else if ("303".equals(jsonObject.getString("code"))) {
                DepartmentUtils.logout();
            } else {
                ToastUtils.showShort(jsonObject.getString("message"));
                onFailure(jsonObject.getString("message"));
            }
        } catch (Exception e) {
            // This catch handles a body that isn't JSON, one that lacks the field its branch
            // reads, or an exception thrown by a subclass's onSuccess. All of these go to
            // onFailure without a toast.
            e.printStackTrace();
            onFailure(e.getLocalizedMessage());
        } finally {
            onFinish();
        }
    }

    @Override
    public void onBefore(Request request) {
        super.onBefore(request);
        onStart();
    }

    @Override
    public void onError(Call call, Exception e) {
        LogUtils.e("abc--" + e.getMessage());
        LogUtils.i("OA_INTERFACE_", e.getLocalizedMessage());
        // The toast is skipped only for an IOException whose message is exactly "Canceled".
        // Cancelled calls therefore fail quietly, while every other error is shown to the user.
        if (!(e instanceof IOException) || !"Canceled".equals(e.getMessage())) {
            ToastUtils.showShort(R.string.str_network_error_plz_try_again);
        }
        onFailure(e.getLocalizedMessage());
        onFinish();
    }

    @Override
    public String parseResponse(Response response) throws IOException {
        LogUtils.i("OA_INTERFACE_", "response url : " + response.request().url().toString());
        return super.parseResponse(response);
    }

    /**
     * This is empty by default, so subclasses that don't override it ignore failures.
     */
    public void onFailure(String message) {
    }

    public abstract void onSuccess(JSONObject jsonObject);

    public abstract void onStart();

    public abstract void onFinish();
}
