// Stand-in for the Aliyun OSS Android SDK's PutObjectResult: the outcome of a finished upload.
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {
}
