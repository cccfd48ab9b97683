// Stand-in for the Baidu OCR SDK's OCR client. There is no recognition service or licence in this
// build: initAccessToken always refuses, and recognizeIDCard reports an error when the image file is
// missing or unreadable, otherwise an IDCardResult for that file and side with no field recognised.
// recognizeDrivingLicense, recognizeVehicleLicense and recognizeLicensePlate do the same, their result
// being a JSON answer whose "words_result" holds no field.
// Listeners are called synchronously on the caller's thread.
package com.baidu.ocr.sdk;

import android.content.Context;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;

import java.io.File;

public class OCR {
    private static OCR instance;
    private final Context context;

    private OCR(Context context) {
        this.context = context;
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        if (listener != null) listener.onError(new OCRError(1, "OCR licence unavailable: access token refused"));
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        if (listener == null) return;
        File file = params == null ? null : params.getImageFile();
        if (file == null || !file.isFile() || !file.canRead()) {
            listener.onError(new OCRError(2, "image file missing or unreadable: " + file));
            return;
        }
        listener.onResult(new IDCardResult(params.getIdCardSide(), file));
    }

    public void recognizeDrivingLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        recognizeGeneral(params, listener);
    }

    public void recognizeVehicleLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        recognizeGeneral(params, listener);
    }

    public void recognizeLicensePlate(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        recognizeGeneral(params, listener);
    }

    private void recognizeGeneral(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        if (listener == null) return;
        File file = params == null ? null : params.getImageFile();
        if (file == null || !file.isFile() || !file.canRead()) {
            listener.onError(new OCRError(2, "image file missing or unreadable: " + file));
            return;
        }
        listener.onResult(new OcrResponseResult("{\"words_result_num\":0,\"words_result\":{}}"));
    }
}
