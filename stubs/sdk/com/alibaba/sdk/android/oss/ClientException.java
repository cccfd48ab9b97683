// Stand-in for the Aliyun OSS Android SDK's ClientException: a failure on the client side (e.g. the
// file to upload cannot be read or stored).
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {
    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
