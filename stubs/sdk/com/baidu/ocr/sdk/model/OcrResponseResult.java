// Stand-in for the Baidu OCR SDK's OcrResponseResult: the raw JSON answer of a general recognition
// request, as the recognition service returned it.
package com.baidu.ocr.sdk.model;

public class OcrResponseResult {
    private final String jsonRes;

    public OcrResponseResult(String jsonRes) {
        this.jsonRes = jsonRes;
    }

    public String getJsonRes() {
        return jsonRes;
    }

    @Override
    public String toString() {
        return "OcrResponseResult{" + jsonRes + "}";
    }
}
