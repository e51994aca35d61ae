/*
 * Plain code-and-message holder; toMyResponse copies both values into a raw MyResponse whose data
 * stays unset.
 */
package com.brirerel.huejieoa.http.model;

import java.io.Serializable;

/**
 * desc : 服务端返回的错误信息
 */
public class SimpleResponse implements Serializable {
    private static final long serialVersionUID = -1477609349345966116L;
    public int code;
    public String msg;

    public MyResponse toMyResponse() {
        MyResponse response = new MyResponse();
        response.setCode(code);
        response.setMsg(msg);
        return response;
    }
}
