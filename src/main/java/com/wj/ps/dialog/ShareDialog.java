/*
 * Shows a full-width bottom sheet with a grid of two WeChat share targets for one MessageBean, and
 * sends that bean as a webpage message when a cell is tapped. The public constructor builds the
 * icon list, and onCreate calls init. init sizes the window, inflates the layout and wires
 * GridAdapter and the click listener. GridAdapter renders cells from the same list through
 * ViewHolder. A tap on position 0 or 1 calls share with false or true, and each tap then dismisses
 * the dialog.
 */
package com.wj.ps.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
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
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wj.ps.R;
import com.wj.ps.bean.MessageBean;
import com.wj.ps.bean.ShareIconBean;
import com.wj.ps.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends AlertDialog {
    private Context context;
    /**
     * Passed to setCancelable in init; nothing in this class reassigns it, so the dialog stays
     * cancelable.
     */
    private boolean outCanDimiss = true;
    GridView gridView;
    LayoutInflater mLayoutInflater ;
    List<ShareIconBean> list;
    MessageBean messageBean;
    protected ShareDialog(Context context, int themeResId) {
        super(context, themeResId);

    }
    /**
     * Applies the dialog theme and keeps context and the bean for share. It fills the list before
     * the dialog is shown, so GridAdapter.getCount already sees two entries.
     */
    public ShareDialog(Context context, MessageBean messageBean) {
        this(context, R.style.dialog);
        this.context=context;
        this.messageBean=messageBean;
        mLayoutInflater=LayoutInflater.from(context);
        initData();
    }
    /**
     * Position in this list is the position the click listener switches on: index 0 sends to a
     * chat session, index 1 to the timeline.
     */
    private void initData() {
        list = new ArrayList<>();
        ShareIconBean shareIconBean = new ShareIconBean("微信好友",R.drawable.wx_share);
        list.add(shareIconBean);
        ShareIconBean shareIconBean1 = new ShareIconBean("微信朋友圈",R.drawable.wx_share_c);
        list.add(shareIconBean1);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        init();
    }
    /**
     * Runs from onCreate and reads context, which only the public constructor sets; the protected
     * constructor leaves it null.
     */
    public void init(){
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setWindowAnimations(R.style.dialog_alpha);
        Resources resources= context.getResources();
        // Full screen width in pixels, e.g. 1080 on a 1080-pixel-wide display, so the sheet spans
        // edge to edge.
        params.width =resources.getDisplayMetrics().widthPixels;
        window.setAttributes(params);
        View view =LayoutInflater.from(context).inflate(R.layout.share_dialog_layout, null);
        gridView = view.findViewById(R.id.gridView);
        gridView.setAdapter(new GridAdapter());
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i){
                    case 0:
                        share(false);
                        break;
                    case 1:
                        share(true);
                        break;
                }
                // Runs after the switch for any position, so the sheet closes once the request has
                // been handed to the SDK.
                dismiss();
            }
        });
        setCancelable(outCanDimiss);
        window.setGravity(Gravity.BOTTOM);
        setContentView(view);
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
            ShareDialog.ViewHolder viewHolder = null;
            if(view==null){
                view= mLayoutInflater.inflate(R.layout.share_grid_item,viewGroup,false);
                viewHolder =new ShareDialog.ViewHolder(view);
                view.setTag(viewHolder);
            }else{
                viewHolder =(ShareDialog.ViewHolder) view.getTag();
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
     * Builds a webpage message from messageBean's url, title and summary, with the launcher icon
     * as thumbnail, and sends it. isFriend true targets WXSceneTimeline, and false targets
     * WXSceneSession.
     */
    public void share(boolean isFriend){
        IWXAPI api = WXAPIFactory.createWXAPI(context,null);
        String appId="YOUR_WECHAT_APP_ID";
        api.registerApp(appId);


        //初始化一个WXWebpageObject对象
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = messageBean.getUrl();

        //用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = messageBean.getTitle();
        msg.description = messageBean.getSummary();
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(),R.mipmap.ic_launcher);
        msg.thumbData = Util.bmpToByteArray(bmp, true);
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();


        // Transaction id is the prefix followed by the current milliseconds, e.g. "webpage" and
        // 123456 give "webpage123456".
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene =isFriend?SendMessageToWX.Req.WXSceneTimeline :SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
    private String buildTransaction(final String type) {
        // A null type yields only the millisecond count as a string.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


}
