/*
 * Runtime exception that carries a numeric status code and a server message. The two-argument
 * constructor first builds the detail message, using a fixed prompt for each known code when the
 * server message is empty, and then stores the raw code and message in the public fields.
 */
package com.jalberia.onemoreagain.utils.api;

public class ApiException extends RuntimeException{
    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ApiException(int code, String msg) {
        // A this(...) call must come first in a constructor, so the detail message comes from a
        // static helper before the fields are assigned.
        this(getApiExceptionMessage(code, msg));
        this.code = code;
        this.msg = msg;
    }

    public ApiException(String detailMessage) {
        super(detailMessage);
    }
    /**
     * 服务器错误信息为空时，根据错误码给出默认提示。
     */
    private static String getApiExceptionMessage(int code, String msg) {
        // For the listed codes msg must not be null, since isEmpty is called on it.
        String message = "";
        switch (code) {
            case -2:
                message = msg.isEmpty() ? "提交的参数非法，或一些参数不存在" : msg;
                break;
            case -1:
                message = msg.isEmpty() ? "操作失败" : msg;
                break;
            case -500:
                message = msg.isEmpty() ? "服务器异常" : msg;
                break;
            case 2:
                message = msg.isEmpty() ? "等待，表示还需要再次请求" : msg;
                break;
            case 3:
                message = msg.isEmpty() ? "警告，一般不常见" : msg;
                break;
            case 4:
                message = msg.isEmpty() ? "登陆失效需要重登录" : msg;
                break;
            case 5:
                message = msg.isEmpty() ? "没有操作该功能的权限" : msg;
                break;
            default:
                break;
        }
        return message;
    }
}
