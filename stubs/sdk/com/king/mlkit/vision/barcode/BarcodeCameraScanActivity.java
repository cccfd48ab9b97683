// Stand-in for the MLKit scanning library's BarcodeCameraScanActivity: an activity that shows the
// layout from getLayoutId() (or a plain preview surface when it is 0), then sets up a CameraScan in
// initCameraScan(). There is no camera; codes handed to getCameraScan().deliver(...) arrive in
// onScanResultCallback.
package com.king.mlkit.vision.barcode;

import android.os.Bundle;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.king.mlkit.vision.camera.AnalyzeResult;
import com.king.mlkit.vision.camera.CameraScan;

import java.util.List;

public abstract class BarcodeCameraScanActivity extends AppCompatActivity implements CameraScan.OnScanResultListener {
    protected TextureView previewView;
    private CameraScan cameraScan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            FrameLayout root = new FrameLayout(this);
            root.addView(new TextureView(this), new FrameLayout.LayoutParams(-1, -1));
            setContentView(root);
        }
        initUI();
    }

    /** The content layout; 0 means a plain preview surface. */
    public int getLayoutId() {
        return 0;
    }

    public void initUI() {
        previewView = findPreview(getWindow().getDecorView());
        initCameraScan();
    }

    public void initCameraScan() {
        cameraScan = new CameraScan(this, this);
    }

    public CameraScan getCameraScan() {
        return cameraScan;
    }

    @Override
    public abstract void onScanResultCallback(AnalyzeResult<List<Barcode>> result);

    private static TextureView findPreview(View view) {
        if (view instanceof TextureView) {
            return (TextureView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextureView found = findPreview(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
