/*
 * Converts an OkGo response into the callback's declared type T by reading the generic argument of
 * the subclass's superclass. A String T returns the raw body. MyResponse<Void> is parsed as
 * SimpleResponse and converted, and any other MyResponse<X> is parsed with Gson. Each converted
 * result passes through checkCode, which returns it only for code 200 and otherwise throws.
 */
package app.http.dialog;

import com.brirerel.huejieoa.http.model.MyResponse;
import com.brirerel.huejieoa.http.model.SimpleResponse;

import app.http.parser.GsonParser;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ResponseConverter<T> extends AbsCallback<T> {

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
    }

    /**
     * The type lookup needs getClass() to extend its parent with a concrete argument, e.g. new
     * DialogCallback<MyResponse<User>>(dialog){} gives MyResponse<User>. If the superclass isn't
     * parameterized, the cast throws. If the argument is still a type variable, the code falls
     * through to the final throw.
     */
    @Override
    public T convertResponse(Response response) {

        // 泛型 支持两种格式：String，自定义的格式
        // 获取在栈中，父类、超类的范型参数
        Type genType = getClass().getGenericSuperclass();
        // 强制转为参数化(携带参数)的超类类型
        ParameterizedType parameterizedType = (ParameterizedType) genType;
        // 获取参数化的超类的实际参数
        Type[] params = parameterizedType.getActualTypeArguments();
        // 获取存放在数组最前面的，即泛型中第一个参数
        Type type = params[0];

        // 首先判断泛型是不是 String
        if (type.toString().equals(String.class.toString())) {

            String resourceData;
            try {
                // The whole body is read into a string. A read failure is rethrown as
                // IllegalStateException.
                resourceData = response.body().string();
            } catch (IOException e) {
                e.printStackTrace();
                throw new IllegalStateException("响应数据解析失败");
            }
            response.close();
            // 按照 String 处理
            if (resourceData == null) {
                throw new IllegalStateException("响应数据为空");
            }

            // These defaults survive when the body isn't JSON or has no code, so checkCode then
            // throws with an empty message. If code is read but message is missing, code keeps its
            // value, so a 200 body without a message still succeeds.
            int responseCode = -1;
            String responseMessage = "";
            try {
                // 首先尝试创建1个JSONObject对象
                JSONObject object = new JSONObject(resourceData);
                // 尝试获取 code 属性
                responseCode = object.getInt("code");
                responseMessage = object.getString("message");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // 检查返回的错误码
            return checkCode((T) resourceData, responseCode, responseMessage);

        }

        // 泛型如果是参数化类型
        if (type instanceof ParameterizedType) {
            Type rawType = ((ParameterizedType) type).getRawType();
            // The reader wraps the body's character stream, so Gson parses it directly without
            // building an intermediate string.
            JsonReader jsonReader = new JsonReader(response.body().charStream());
            // 泛型如果使用的是默认的基类，没有任何数据
            if (rawType == MyResponse.class && ((ParameterizedType) type).getActualTypeArguments()[0] == Void.class) {
                // In the Void case, the body is read into SimpleResponse. Its code and msg fields
                // feed checkCode, and toMyResponse supplies the result.
                SimpleResponse simpleResponse = GsonParser.parse(jsonReader, SimpleResponse.class);
                response.close();
                return checkCode((T) simpleResponse.toMyResponse(), simpleResponse.code, simpleResponse.msg);
            }
            // 如果泛型使用的是我们的基类
            else if (rawType == MyResponse.class) {

                MyResponse myResponse;
                try {
                    myResponse = GsonParser.parse(jsonReader, type);
                } catch (Exception e) {
                    e.printStackTrace();
                    throw new IllegalStateException("响应数据解析失败");
                }
                response.close();

                if (myResponse == null) {
                    throw new IllegalStateException("响应数据为空");
                }

                // 检查返回的错误码
                return checkCode((T) myResponse, myResponse.getCode(), myResponse.getMsg());

            } else {
                // Any other parameterized raw type, such as List<X>, is rejected after the
                // response is closed.
                response.close();
                throw new IllegalStateException("基类错误无法解析!");
            }
        }
        // 无法解析的类型，用户自己去解析吧
        throw new IllegalStateException("没有填写泛型参数");
    }


    /**
     * Codes 301, 302 and 303 all throw the fixed message "302", so one error string marks the
     * logout cases. Any other non-200 code throws with the server's message; for example, 500 with
     * message "busy" throws "busy".
     */
    private T checkCode(T result, int code, String message) {
        if (code == 200) {
            return result;
        }
        if (code == 301 || code == 302 || code == 303) {
            throw new IllegalStateException("302");
        } else {
            throw new IllegalStateException(message);
        }
    }
}
