/*
 * Shows a centered dialog at four fifths of the screen width with a contact phone number, a call
 * button and an image loaded from a URI through Universal Image Loader. The constructor stores the
 * bean and the image URI and builds the display options. init, run from onCreate, wires the views,
 * loads the image and fills the phone text. The cancel view notifies a BackInter through rigjt
 * before dismissing, while goCa only dismisses.
 */
package com.wj.ps.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.WelvaNix.Library.Utils.AppUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.wj.ps.R;
import com.wj.ps.bean.ZywDetialBean;

public class ZywZOrderDialog extends AlertDialog {
    private Context context;
    private boolean outCanDimiss = true;
    TextView cancel, goCa, phone;
    ImageView call, codeImage;
    BackInter backInterl;

    ZywDetialBean zywDetialBean;


    String code;
    DisplayImageOptions options;

    protected ZywZOrderDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public ZywZOrderDialog(Context context, ZywDetialBean zywDetialBean, String code) {
        this(context, R.style.dialog);
        this.context = context;
        this.zywDetialBean = zywDetialBean;
        this.code = code;
        // cacheInMemory is set twice and the builder keeps the later true, while disk caching
        // stays off. Empty URIs and failed loads show the bg_gray color resource.
        options = new DisplayImageOptions.Builder().cacheInMemory(false)
                .cacheOnDisk(false).showImageForEmptyUri(R.color.bg_gray)
                .showImageOnFail(R.color.bg_gray)
                .cacheInMemory(true).build();
    }

    public BackInter getBackInterl() {
        return backInterl;
    }

    public void setBackInterl(BackInter backInterl) {
        this.backInterl = backInterl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setWindowAnimations(R.style.dialog_alpha);

        // Integer math, e.g. 1080 * 4 / 5 = 864 pixels.
        params.width = context.getResources().getDisplayMetrics().widthPixels * 4 / 5;
;

        window.setAttributes(params);
        View view = LayoutInflater.from(context).inflate(R.layout.zyw_z_order_layout, null);
        goCa = view.findViewById(R.id.goCa);
        phone = view.findViewById(R.id.phone);
        cancel = view.findViewById(R.id.cancel);
        call = view.findViewById(R.id.call);
        codeImage = view.findViewById(R.id.zx);

        setCancelable(outCanDimiss);
        window.setGravity(Gravity.CENTER);
        setContentView(view);
        // goCa only dismisses and does not notify backInterl.
        goCa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // rigjt is the only BackInter method this class calls; left is never triggered
                // here.
                if(backInterl!=null){
                    backInterl.rigjt();
                }
                dismiss();

            }
        });
        // Must follow the lookup of codeImage above, since loadImage displays into that view.
        loadImage( code);
        // String concatenation turns whatever getContactsPhone returns into text, so a null shows
        // as the word null.
        phone.setText(""+zywDetialBean.getContactsPhone());
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtil.startPh(zywDetialBean.getContactsPhone(),context);
            }
        });
    }

    /**
     * Stores the URI and asks the shared ImageLoader instance to display it into codeImage with
     * this dialog's options, so init must have run first.
     */
    public void loadImage(String path) {
        this.code = path;
        ImageLoader.getInstance().displayImage(this.code, codeImage, options);
    }
    public interface BackInter{
        void left();
        void rigjt();
    }
}
