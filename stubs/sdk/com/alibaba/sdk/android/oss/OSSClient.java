// Stand-in for the Aliyun OSS Android SDK's OSSClient: no network upload. Each put stores the bytes
// under a local folder, as <folder>/<bucket>/<objectKey>, on a background thread, then reports to the
// callback from that thread. The folder is the one the system property oss.store names (the back-end
// stand-in sets it and serves the objects kept there), else the app's files dir + "/oss".
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class OSSClient implements OSS {
    private final File storeDir;
    private final String endpoint;
    private final OSSCredentialProvider credentialProvider;
    private final ClientConfiguration configuration;

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider) {
        this(context, endpoint, credentialProvider, new ClientConfiguration());
    }

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider,
                     ClientConfiguration configuration) {
        String dir = System.getProperty("oss.store");
        this.storeDir = dir != null ? new File(dir) : new File(context.getApplicationContext().getFilesDir(), "oss");
        this.endpoint = endpoint;
        this.credentialProvider = credentialProvider;
        this.configuration = configuration;
    }

    @Override
    public void asyncPutObject(final PutObjectRequest request,
                               final OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    store(request);
                } catch (IOException | RuntimeException e) {
                    if (callback != null) {
                        callback.onFailure(request, new ClientException("upload of " + request.getObjectKey() + " failed: " + e.getMessage(), e), null);
                    }
                    return;
                }
                if (callback != null) {
                    callback.onSuccess(request, new PutObjectResult());
                }
            }
        }, "oss-put").start();
    }

    private void store(PutObjectRequest request) throws IOException {
        String key = request.getObjectKey();
        if (request.getBucketName() == null || key == null || key.isEmpty()) {
            throw new IOException("bucket name and object key are required");
        }
        File bucketDir = new File(storeDir, request.getBucketName());
        File target = new File(bucketDir, key);
        if (!target.getCanonicalPath().startsWith(bucketDir.getCanonicalPath() + File.separator)) {
            throw new IOException("object key leaves the bucket: " + key);
        }
        File parent = target.getParentFile();
        // Another upload may make the same folder at the same moment.
        if (parent != null && !parent.mkdirs() && !parent.isDirectory()) {
            throw new IOException("cannot create " + parent);
        }
        long total;
        InputStream in;
        if (request.getUploadData() != null) {
            total = request.getUploadData().length;
            in = new ByteArrayInputStream(request.getUploadData());
        } else if (request.getUploadFilePath() != null) {
            File source = new File(request.getUploadFilePath());
            total = source.length();
            in = new FileInputStream(source);
        } else {
            throw new IOException("nothing to upload");
        }
        OSSProgressCallback<PutObjectRequest> progress = request.getProgressCallback();
        try (InputStream input = in; OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            long done = 0;
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                if (progress != null) {
                    progress.onProgress(request, done, total);
                }
            }
        }
    }
}
