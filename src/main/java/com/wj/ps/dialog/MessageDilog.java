/*
 * Shows a toast-like dialog: a multi-line TextView with an icon above the text on a light
 * background, 80 percent of the screen wide, that closes itself after a delay. newInstance creates
 * a new dialog and stores it in a static field, replacing any earlier one. Each show overload sets
 * the text and icon, shows the dialog and posts a message with what 99; the handler dismisses the
 * dialog when that message arrives. onDetachedFromWindow removes pending 99 messages.
 */
package com.wj.ps.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.WelvaNix.Library.Common.SizeFactory;
import com.wj.ps.R;
import com.wj.ps.common.ResourceUtil;

import java.util.Timer;

public class MessageDilog extends AlertDialog {
    private Context context;
    int iconId;
    TextView textView;
    String message;
    static   MessageDilog messageDilog;
    Timer timer;
    private boolean outCanDimiss = true;


   /**
    * Created without a Looper argument, so it runs on the looper of the thread that constructs the
    * dialog; only what 99 is handled.
    */
   Handler handler = new Handler(){
       @Override
       public void handleMessage(Message msg) {



         if (msg .what==99){
             dismiss();

         }
       }
   };

    private MessageDilog(Context context, int themeResId) {
        super(context, themeResId);
    }
    public static MessageDilog newInstance(Context context){
        messageDilog=  new MessageDilog(context);
        return messageDilog;
    }

    /**
     * The text view is built here, before onCreate, so show can set its text and icon before init
     * installs it as the content view.
     */
    private MessageDilog(Context mContext) {
        this(mContext, R.style.dialog);
        this.context = mContext;
        iconId= R.drawable.ic_attention_bigger;
        textView = new TextView(context);
        textView.setBackgroundResource(R.drawable.bg_toast_light);
        textView.setTextColor(ResourceUtil.getColor(R.color.primary_text));
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(false);
        // Padding of 16 dp, converted to pixels, on every side.
        int padding = SizeFactory.dip2Px(context, 16f);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        // A negative padding of 16 dp draws the text closer to the icon above it.
        textView.setCompoundDrawablePadding(SizeFactory.dip2Px(context, -16f));
        textView.setCompoundDrawablesWithIntrinsicBounds(0, iconId, 0, 0);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void onDetachedFromWindow() {
        handler.removeMessages(99);
        super.onDetachedFromWindow();
    }



    public void init() {
        Window mWindow = getWindow();
        WindowManager.LayoutParams params = mWindow.getAttributes();


        mWindow.setWindowAnimations(R.style.bo_dialog_anim);

        // 80 percent of the screen width, so 1080 px gives 864 px.
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);

        mWindow.setAttributes(params);

        LayoutInflater inflater = LayoutInflater.from(context);



        this.setCancelable(outCanDimiss);
        setContentView(textView);

    }

    /**
     * Closes about 1000 ms after showing. If show runs again before that, the earlier pending
     * message still fires and closes the newer showing.
     */
    public void show(String message,int iconId) {

        textView.setText(message);
        textView.setCompoundDrawablesWithIntrinsicBounds(0, iconId, 0, 0);
        show();
        Message msg = new Message();
        msg.what=99;
        handler.sendMessageDelayed(msg,1000);
    }
    /**
     * duration is in milliseconds and is passed as the delay before the dismiss message.
     */
    public void show(String message,int iconId, int duration) {

        textView.setText(message);
        textView.setCompoundDrawablesWithIntrinsicBounds(0, iconId, 0, 0);
        show();
        Message msg = new Message();
        msg.what=99;
        handler.sendMessageDelayed(msg,duration);
    }
}
