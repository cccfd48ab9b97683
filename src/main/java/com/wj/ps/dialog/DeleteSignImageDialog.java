/*
 * Presents a bottom-anchored, full-width confirmation sheet for a delete action. The confirm view
 * runs BackInter.delete and then closes the sheet; the cancel view only closes it. onCreate calls
 * init, which sizes, inflates and wires the views. Cancelability defaults to true, so a back press
 * also closes the sheet without calling delete.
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
import android.widget.TextView;

import com.wj.ps.R;

public class DeleteSignImageDialog extends AlertDialog {
    private Context context;
    TextView cancel;
    TextView goCa;
    int imageId;
    /**
     * True by default, so back presses and outside taps dismiss the sheet unless the
     * three-argument constructor passes false.
     */
    private boolean outCanDimiss = true;

    BackInter backInterl;

    protected DeleteSignImageDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public DeleteSignImageDialog(Context cxt) {
        this(cxt, R.style.dialog);
        this.context = cxt;
    }

    public DeleteSignImageDialog(Context cxt, int imageId, boolean canDimiss) {
      this(cxt, R.style.dialog);
        this.context = cxt;
        this.imageId = imageId;
        this.outCanDimiss = canDimiss;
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

    /**
     * Called when the user confirms, just before the sheet closes.
     */
    public interface BackInter{
        void delete();
    }


    public void init() {
        Window mWindow = getWindow();
        WindowManager.LayoutParams params = mWindow.getAttributes();


        mWindow.setWindowAnimations(R.style.dialog_alpha);

        params.width = context.getResources().getDisplayMetrics().widthPixels;

        mWindow.setAttributes(params);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.delete_sign_image_dialog_layout, null);
        goCa = view.findViewById(R.id.goCa);
        cancel = view.findViewById(R.id.cancel);
        this.setCancelable(outCanDimiss);
        // Bottom gravity together with full width makes the dialog sit like a sheet along the
        // screen's lower edge.
        mWindow.setGravity(Gravity.BOTTOM);
        setContentView(view);
        goCa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback is optional; the sheet closes either way, and delete always runs
                // before dismissal.
                if (backInterl!=null){
                    backInterl.delete();
                }
                dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }



}
