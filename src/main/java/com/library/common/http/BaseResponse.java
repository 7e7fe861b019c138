package com.library.common.http;

/**
 * The backend's answer envelope: {"errorCode": "0", "errorMsg": "...", "data": ...}.
 * "0" is success; any other code (for example "7000", a cancelled account) is a refusal
 * that the caller handles.
 */
public class BaseResponse<T> {
    public static final String SUCCESS = "0";

    public String errorCode;
    public String errorMsg;
    public T data;

    public boolean isSuccess() {
        return SUCCESS.equals(errorCode);
    }
}
