// Stand-in for the Aliyun OSS Android SDK's OSSCredentialProvider: source of access credentials.
package com.alibaba.sdk.android.oss.common.auth;

public interface OSSCredentialProvider {
}
