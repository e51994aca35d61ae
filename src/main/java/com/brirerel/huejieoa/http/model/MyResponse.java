/*
 * Generic server reply envelope holding a message, a numeric code and a typed data payload. The
 * data field has only a getter, while code and message also have setters.
 */
package com.brirerel.huejieoa.http.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * desc : Response
 */
public class MyResponse<T> extends BaseResponse implements Serializable {
    private static final long serialVersionUID = -7788858129113728779L;

    /**
     * Gson fills this field from a "MSG", "msg" or "message" key, whichever one the JSON has.
     */
    @SerializedName(value = "MSG", alternate = {"msg", "message"})
    private String msg;
    private int code;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

}
