// Stand-in for the Baidu OCR SDK's OcrRequestParams: the image file of a general recognition request
// (driving licence, vehicle licence, licence plate).
package com.baidu.ocr.sdk.model;

import java.io.File;

public class OcrRequestParams {
    private File imageFile;

    public OcrRequestParams() {
    }

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public File getImageFile() {
        return imageFile;
    }
}
