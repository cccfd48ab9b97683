/*
 * Shows a full-width bottom sheet for a stored image with two cells: one sends the image file to
 * WeChat, and the other opens AbnormalFeedbackActicity with the image path. The constructor stores
 * the path and builds the cell list. onCreate calls init, which wraps the path in a MessageBean,
 * sizes and positions the window, and wires the grid and a cancel view. GridAdapter renders cells
 * from that list through ViewHolder. A grid tap or a tap on the cancel view dismisses the dialog.
 */
package com.wj.ps.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wj.ps.R;
import com.wj.ps.bean.MessageBean;
import com.wj.ps.bean.ShareIconBean;
import com.wj.ps.home.AbnormalFeedbackActicity;

import java.util.ArrayList;
import java.util.List;

public class ShareImageDialog extends AlertDialog {
    private Context context;
    private boolean outCanDimiss = true;
    GridView gridView;
    LayoutInflater mLayoutInflater ;
    List<ShareIconBean> list;
    /**
     * Built in init with imagePath as its url; share and the click handlers read imagePath
     * directly instead.
     */
    MessageBean messageBean;
    /**
     * Read at tap time by share and by the feedback branch, so a path set through setImagePath
     * applies to later taps.
     */
    String imagePath;
    protected ShareImageDialog(Context context, int themeResId) {
        super(context, themeResId);

    }
    public ShareImageDialog(Context context, String imagePath) {
        this(context, R.style.dialog);
        this.context=context;
        this.imagePath=imagePath;
        mLayoutInflater=LayoutInflater.from(context);
        initData();
    }
    /**
     * Index 0 sends the image and index 1 opens feedback, matching the switch in init.
     */
    private void initData() {
        list = new ArrayList<>();
        ShareIconBean shareIconBean = new ShareIconBean("微信好友",R.drawable. wx_share2x);
        list.add(shareIconBean);
        ShareIconBean shareIconBean1 = new ShareIconBean("意见反馈",R.drawable.yijian2x);
        list.add(shareIconBean1);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        init();
    }
    public void init(){
        // Rebuilt on each init call from the imagePath held at that moment.
        messageBean=new MessageBean();
        messageBean.setUrl(imagePath);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setWindowAnimations(R.style.dialog_alpha);
        Resources resources= context.getResources();
        // Full screen width in pixels, e.g. 1080 on a 1080-pixel-wide display.
        params.width =resources.getDisplayMetrics().widthPixels;
        window.setAttributes(params);
        View view =LayoutInflater.from(context).inflate(R.layout.share_image_dialog_layout, null);
        gridView = view.findViewById(R.id.gridView);

        gridView.setAdapter(new GridAdapter());
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i){
                    case 0:
                        // Position 0 always passes false, so the image goes to a chat session,
                        // never the timeline.
                        share(false);
                        Log.e("微信的","微信的");
                        break;
                    case 1:
                        Log.e("微信的","意见的");
                       // Hands the same path to the feedback screen under the extra key imagePath.
                       Intent intent = new Intent(context, AbnormalFeedbackActicity.class);
                        intent.putExtra("imagePath",imagePath);
                        context.startActivity(intent);
                        break;
                }
                dismiss();
            }
        });
        setCancelable(outCanDimiss);
        window.setGravity(Gravity.BOTTOM);
        setContentView(view);

        // Looked up after setContentView; this view only dismisses and sends nothing.
        view.findViewById(R.id.mCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    public class GridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Recycles cells: a new view gets a fresh ViewHolder stored as its tag, and a reused
            // view returns the holder stored earlier.
            ViewHolder viewHolder = null;
            if(view==null){
                view= mLayoutInflater.inflate(R.layout.share_grid_item,viewGroup,false);
                viewHolder =new ViewHolder(view);
                view.setTag(viewHolder);
            }else{
                viewHolder =(ViewHolder) view.getTag();
            }
            ShareIconBean shareIconBean = list.get(i);

            viewHolder.im_id.setImageResource(shareIconBean.imageId);
            viewHolder.tv_name.setText(shareIconBean.name);
            return view;
        }
    }

    public class ViewHolder {
        @BindView(R.id.im_id)
        ImageView im_id;
        @BindView(R.id.tv_name)
        TextView tv_name;
        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }


    /**
     * Sends the file at imagePath as a WXImageObject, with no title, description or thumbnail set.
     * isFriend true targets the timeline and false a chat session.
     */
    public void share(boolean isFriend){
        IWXAPI api = WXAPIFactory.createWXAPI(context,null);
        String appId="YOUR_WECHAT_APP_ID";
        api.registerApp(appId);

        WXImageObject imageObject = new WXImageObject();
        imageObject.setImagePath(imagePath);
        WXMediaMessage mediaMessage = new WXMediaMessage();
        mediaMessage.mediaObject =imageObject;

        SendMessageToWX.Req req = new SendMessageToWX.Req ();
        // Same timestamped id scheme as ShareDialog, still with the prefix webpage, e.g.
        // "webpage123456".
        req.transaction = buildTransaction("webpage");
        req.message = mediaMessage;
        req.scene =isFriend?SendMessageToWX.Req.WXSceneTimeline :SendMessageToWX.Req.WXSceneSession;
        api.sendReq (req);
    }
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public String getImagePath() {
        return imagePath;
    }

    /**
     * Changes the path used by later share and feedback taps; the MessageBean built in init keeps
     * the value it had then.
     */
    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
