/*
 * Shows a notice popup, 80 percent of the screen wide, built for one MessageBean, with a close
 * image and a tappable content area. Tapping the content opens FragmentActivity with a detail page
 * URL and a title, then closes the popup. newInstance attaches the bean to a new instance and
 * keeps that instance in a static field. The show overloads display the popup and post a what 99
 * message that the handler turns into a dismissal after a delay.
 */
package com.wj.ps.dialog;

import android.net.Uri;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.wj.ps.Config;
import com.wj.ps.R;
import com.wj.ps.bean.MessageBean;
import com.wj.ps.common.FragmentActivity;

public class MessageNotifaDilog extends AlertDialog {
    private Context context;
   RelativeLayout contentRl;
    ImageView closeImage;
    static   MessageNotifaDilog messageDilog;
    private boolean outCanDimiss = true;

    MessageBean messageBean;



    private MessageNotifaDilog(Context context, int themeResId) {
        super(context, themeResId);
    }
    /**
     * The bean is assigned after construction; it is read only when the content area is tapped, so
     * it must not be null by then.
     */
    public static MessageNotifaDilog newInstance(Context context, MessageBean messageBean){
        messageDilog=  new MessageNotifaDilog(context);
        messageDilog.messageBean=messageBean;
        return messageDilog;
    }

    private MessageNotifaDilog(Context mContext) {
        this(mContext, R.style.dialog);
        this.context = mContext;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }



    public void init() {
        Window mWindow = getWindow();
        WindowManager.LayoutParams params = mWindow.getAttributes();


        mWindow.setWindowAnimations(R.style.bo_dialog_anim);

        // A 1080-pixel-wide screen gives an 864-pixel window.
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);

        mWindow.setAttributes(params);

        LayoutInflater inflater = LayoutInflater.from(context);
      View  view=inflater.inflate(R.layout.message_notifa_dilog,null);



        this.setCancelable(outCanDimiss);
        closeImage=view.findViewById(R.id.closeImage);
        contentRl=view.findViewById(R.id.contentRl);

        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Builds the detail URL from the URI-encoded session token, the URI-encoded stored login
        // name and the message id, then passes it to the activity as the "url" extra together with
        // a "title" extra.
        contentRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString("url", "https://portal.example//h5/messageDetail.html?token="+Uri.encode(Config.token)+"&loginName="+ Uri.encode(PreferencesUtils.getString(context,"loginName"))
                        +"&id="+messageBean.getMessageId());
                bundle.putString("title", "公告详情");
                Intent intent=new Intent(context, FragmentActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
                // The popup closes after the activity is started.
                dismiss();
            }
        });
        setContentView(view);

    }
    /**
     * Created when the instance is constructed, on the constructing thread's looper; only what 99
     * triggers a dismissal.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 99) {
                dismiss();

            }
        }
    };

    /**
     * Closes about 1000 ms after showing.
     */
    public void show(String message,int iconId) {

        show();
        Message msg = new Message();
        msg.what=99;
        handler.sendMessageDelayed(msg,1000);
    }
    /**
     * duration is the delay in milliseconds before the dismiss message is handled.
     */
    public void show(String message,int iconId, int duration) {

        show();
        Message msg = new Message();
        msg.what=99;
        handler.sendMessageDelayed(msg,duration);
    }
}
