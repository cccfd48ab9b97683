// Stand-in for the Baidu OCR UI's CameraActivity: takes one photo with the device's camera app and
// keeps it as a JPEG at the output file path it was given. The camera app is asked to write the
// picture there (MediaStore.EXTRA_OUTPUT); one that hands back only a bitmap under "data" has it
// saved there. On success it returns RESULT_OK with the content type it was given under
// KEY_CONTENT_TYPE; when no camera app answers, the photo is cancelled, or no picture arrives, it
// returns RESULT_CANCELED.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CameraActivity extends Activity {
    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    public static final String KEY_CONTENT_TYPE = "contentType";
    public static final String CONTENT_TYPE_GENERAL = "general";
    private static final int REQUEST_CAPTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        String path = getIntent().getStringExtra(KEY_OUTPUT_FILE_PATH);
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (path != null) capture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(path)));
        try {
            startActivityForResult(capture, REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) return;
        String path = getIntent().getStringExtra(KEY_OUTPUT_FILE_PATH);
        Object photo = data != null && data.getExtras() != null ? data.getExtras().get("data") : null;
        boolean written = path != null && new File(path).length() > 0;
        if (resultCode == RESULT_OK && path != null && (photo instanceof Bitmap ? save((Bitmap) photo, path) : written)) {
            Intent result = new Intent();
            result.putExtra(KEY_CONTENT_TYPE, getIntent().getStringExtra(KEY_CONTENT_TYPE));
            result.putExtra(KEY_OUTPUT_FILE_PATH, path);
            setResult(RESULT_OK, result);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private static boolean save(Bitmap bitmap, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            return false;
        }
    }
}
