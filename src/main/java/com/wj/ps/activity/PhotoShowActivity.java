/*
 * Shows one image with an optional date and address taken from the launching intent, and lets the
 * user ask for its deletion through a dialog. When the "isSign" extra is true, the "url" extra is
 * appended to the prefix returned by Config.server and loaded with Glide. Otherwise the url is
 * treated as a local path and shown with Universal Image Loader. The dialog's delete callback sets
 * RESULT_OK and finishes, so the caller learns of a deletion only through the result code.
 */
package com.wj.ps.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.wj.ps.Config;
import com.wj.ps.R;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.dialog.DeleteSignImageDialog;

/**
 * 图片显示
 */
public class PhotoShowActivity extends BaseActivity {
    String url,address,date;
    ImageView image;
    TextView mData;
    TextView mAddress;
    DeleteSignImageDialog deleteSignImageDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_show);
        setTitle("图片预览");
        image = findViewById(R.id.image);
        mData = findViewById(R.id.mData);
        mAddress = findViewById(R.id.mAddress);
         url = getIntent().getStringExtra("url");
        address = getIntent().getStringExtra("address");
        date= getIntent().getStringExtra("mData");
        // Both texts are set only when both extras are non-empty; if either one is missing, both
        // views keep their layout text.
        if (!TextUtils.isEmpty(address) && !TextUtils.isEmpty(date)){
            mData.setText(date);
            mAddress.setText(address);
        }
        boolean isSign = getIntent().getBooleanExtra("isSign", false);
        if (isSign){
            // A remote image: the intent url is a path relative to the server prefix.
            Glide.with(this).load(Config.server("http://images.example/") +url).into(image);
        }else {
            ImageLoader.getInstance().displayImage("file://" +url, image, DisplayImageOptions.createSimple());
        }
        deleteSignImageDialog = new DeleteSignImageDialog(this);
        deleteSignImageDialog.setBackInterl(new DeleteSignImageDialog.BackInter() {
            @Override
            public void delete() {
                // Back navigation finishes without setting a result, so RESULT_OK here is the only
                // signal that the delete was confirmed.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.delete, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
               // Finishing here leaves the default result, RESULT_CANCELED, for the caller.
               finish();
                break;
            case R.id.delete:
                deleteSignImageDialog.show();
                break;
        }
        // Every item, handled or not, still goes to the superclass, and its return value is used.
        return super.onOptionsItemSelected(item);
    }
}
