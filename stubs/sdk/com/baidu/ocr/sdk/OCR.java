// Stand-in for the Baidu OCR SDK's OCR client. There is no recognition service here: initAccessToken
// grants a token, and recognition hands on the words given for the picture in a small JSON file
// beside it, named after the image plus ".ocr.json" (card.jpg -> card.jpg.ocr.json), in the
// service's answer shape: {"words_result": {"姓名": {"words": "张三"}, ...}}. recognizeIDCard reads
// the ID card's 姓名, 性别, 公民身份号码, 住址 and 失效日期 from it into an IDCardResult;
// recognizeDrivingLicense, recognizeVehicleLicense and recognizeLicensePlate answer with the file's
// JSON as it is. A picture with no words file is recognised as showing no field; a missing or
// unreadable image, or a words file that is not JSON, is reported as an error.
// Listeners are called synchronously on the caller's thread.
package com.baidu.ocr.sdk;

import android.content.Context;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class OCR {
    private static final String NO_WORDS = "{\"words_result_num\":0,\"words_result\":{}}";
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
        if (listener != null) listener.onResult(new AccessToken("stand-in-" + context.getPackageName()));
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        if (listener == null) return;
        File file = params == null ? null : params.getImageFile();
        try {
            JSONObject words = new JSONObject(words(file)).optJSONObject("words_result");
            listener.onResult(new IDCardResult(params.getIdCardSide(), file, words));
        } catch (IOException | JSONException e) {
            listener.onError(new OCRError(2, e.getMessage()));
        }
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
        try {
            String json = words(params == null ? null : params.getImageFile());
            new JSONObject(json);
            listener.onResult(new OcrResponseResult(json));
        } catch (IOException | JSONException e) {
            listener.onError(new OCRError(2, e.getMessage()));
        }
    }

    /** The words file's answer for the picture, or an answer with no field when there is none. */
    private static String words(File image) throws IOException {
        if (image == null || !image.isFile() || !image.canRead()) {
            throw new IOException("image file missing or unreadable: " + image);
        }
        File words = new File(image.getPath() + ".ocr.json");
        return words.isFile() ? new String(Files.readAllBytes(words.toPath()), StandardCharsets.UTF_8) : NO_WORDS;
    }
}
