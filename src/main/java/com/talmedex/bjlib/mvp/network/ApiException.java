/*
 * Checked exception carrying an integer code alongside an optional message; setCode can change the
 * code after construction.
 */
package com.talmedex.bjlib.mvp.network;

public class ApiException extends Exception {
    public ApiException(int code) {
        this.code = code;
    }
    public int getCode() {
        return code;
    }
    public void setCode(int code) {
        this.code = code;
    }
    private int code;
    public ApiException(String detailMessage, int code) {
        super(detailMessage);
        this.code = code;
    }
}
