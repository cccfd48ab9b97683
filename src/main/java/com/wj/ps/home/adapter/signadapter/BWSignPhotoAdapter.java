/*
 * Shows sign-off photos with their recognition results in a RecyclerView. Each ImageBean is bound
 * to a row that does three things. It loads the image with Glide and labels the row by its
 * position: storefront photo, stack photo, then signed receipt. It also shows a result badge that
 * setView works out from the bean's resultCode and type. Delete and preview taps are not handled
 * here; they are passed with the row position to the AddPhotoListener, which must be set before
 * the user taps.
 */
package com.wj.ps.home.adapter.signadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.WelvaNix.Library.Utils.StringUtils;
import com.bumptech.glide.Glide;
import com.wj.ps.Config;
import com.wj.ps.R;
import com.wj.ps.bean.ImageBean;

import java.util.ArrayList;

public class BWSignPhotoAdapter extends RecyclerView.Adapter<BWSignPhotoAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<ImageBean> list;

    public BWSignPhotoAdapter(Context context) {
        this.context =context;
    }

    public void setList(ArrayList<ImageBean> list){
        this.list =list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.adapter_adddeduction_new_imagebw,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, int position) {
        // Fetched once and reused for every field of this row.
        ImageBean imageBean = list.get(position);

        //删除
        viewHolder.mPhotoDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAddPhotoListener.onDeetePhoto(position);
            }
        });
        // The delete icon appears only when alyimageUrl is non-empty, so an empty slot offers no
        // delete.
        if (!StringUtils.isEmpty(imageBean.alyimageUrl)) {
            viewHolder.mPhotoDelete.setVisibility(View.VISIBLE);
        }else {
            viewHolder.mPhotoDelete.setVisibility(View.GONE);
        }

        String text;
        // The label depends only on position: 0 is the storefront photo, 1 the stack photo, and 2
        // or any higher position the signed receipt. The list order must therefore match this
        // layout.
        if (position == 0) {
            text = "门头照";
        } else if (position == 1) {
            text = "堆头照";
        } else {
            text = "签收单";
        }
        viewHolder.mText.setText(text);

        setView(imageBean,position,viewHolder.mLayout,viewHolder.mImageBW,viewHolder.mMengC);


        // The image URL is the Config.server result joined with alyimageUrl, and repload is shown
        // while the image loads.
        Glide.with(context)
                .load(Config.server("http://photos.example/") + imageBean.alyimageUrl)
                .placeholder(R.drawable.repload)
                .into(viewHolder.mImagePhoto);
        viewHolder.mImagePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAddPhotoListener.onPreview(position);
            }
        });
    }

    /**
     * Sets the recognition badge in mLayout. An empty resultCode, "4" or any unlisted code hides
     * it, and "1" shows a failure icon and text. "2" compares the bean's type with the type
     * expected at index (1 for index 0, 2 for 1, 3 for 2). A match shows image_bwcg with a success
     * text. A mismatch shows image_bwbd and names the type found, or "其他" for an unknown type. For
     * example, index 1 with code "2" and type "3" gives image_bwbd with the signed-receipt text.
     */
    private void setView(ImageBean imageBean,int index,LinearLayout mLayout,ImageView mImageBWC,TextView mMC) {
        String status=imageBean.resultCode;
        if (StringUtils.isEmpty(status)) {
            mLayout.setVisibility(View.GONE);
        }else {
            // Code "1" counts as a failed recognition whatever the position or type.
            if (StringUtils.isEquals(status,"1")) {
                mImageBWC.setImageResource(R.mipmap.image_bwcw);
                mMC.setText("识别失败");
                mLayout.setVisibility(View.VISIBLE);
            }else if (StringUtils.isEquals(status,"2")) {
                mLayout.setVisibility(View.VISIBLE);
                // Starts empty, and each of the three index branches below sets it before writing
                // it to mMC.
                String ms="";
                if (index == 0) {//门头
                    if (StringUtils.isEquals(imageBean.type,"1")) {//识别门头照
                        ms="识别成功";
                        mImageBWC.setImageResource(R.mipmap.image_bwcg);
                    }else {
                        if (StringUtils.isEquals(imageBean.type,"2")) {//当前照片为堆头照
                            ms="当前照片为堆头照";
                        }else if (StringUtils.isEquals(imageBean.type,"3")) {//当前照片为签收单
                            ms="当前照片为签收单";
                        }else {
                            ms="其他";
                        }
                        mImageBWC.setImageResource(R.mipmap.image_bwbd);
                    }
                    mMC.setText(ms);
                }else if (index == 1) {//堆头
                    if (StringUtils.isEquals(imageBean.type,"2")) {//识别堆头照
                        ms="识别成功";
                        mImageBWC.setImageResource(R.mipmap.image_bwcg);
                    }else {
                        if (StringUtils.isEquals(imageBean.type,"1")) {//当前照片为门头照
                            ms="当前照片为门头照";
                        }else if (StringUtils.isEquals(imageBean.type,"3")) {//当前照片为签收单
                            ms="当前照片为签收单";
                        }else {
                            ms="其他";
                        }
                        mImageBWC.setImageResource(R.mipmap.image_bwbd);
                    }
                    mMC.setText(ms);

                }else if (index == 2) {//签收单
                    if (StringUtils.isEquals(imageBean.type,"3")) {//识别签收单
                        ms="识别成功";
                        mImageBWC.setImageResource(R.mipmap.image_bwcg);
                    }else {
                        if (StringUtils.isEquals(imageBean.type,"1")) {//当前照片为门头照
                            ms="当前照片为门头照";
                        }else if (StringUtils.isEquals(imageBean.type,"2")) {//当前照片为堆头照
                            ms="当前照片为堆头照";
                        }else {
                            ms="其他";
                        }
                        mImageBWC.setImageResource(R.mipmap.image_bwbd);
                    }
                    mMC.setText(ms);
                }
            }else if (StringUtils.isEquals(status,"4")){
                mLayout.setVisibility(View.GONE);
            }else {
                mLayout.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemCount() {
        // A list that was never set yields zero rows, so binding never reads a null list.
        return list == null ? 0 : list.size();
    }

    /**
     * Caches the row's photo, delete icon, label and badge views, looked up once per inflated row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        private final ImageView mImagePhoto;
        private final ImageView mPhotoDelete;
        private final ImageView mImageBW;
        private final TextView mTime;
        private final TextView mAddress;
        private final TextView mMengC;
        private final TextView mText;
        private final LinearLayout mLayout;
        public MyViewHolder(View itemView) {
            super(itemView);
            mImagePhoto = itemView.findViewById(R.id.mContentPhoto);
            mPhotoDelete = itemView.findViewById(R.id.mPhotoDelete);
            mImageBW = itemView.findViewById(R.id.mImageBW);
            mTime = itemView.findViewById(R.id.mTime);
            mAddress = itemView.findViewById(R.id.mAddress);
            mMengC = itemView.findViewById(R.id.mMengC);
            mText = itemView.findViewById(R.id.mText);
            mLayout = itemView.findViewById(R.id.mLayout);
        }
    }


    /**
     * Both callbacks get the position bound to the row. The adapter never changes the list itself,
     * so after a delete the owner updates the list and refreshes the adapter.
     */
    public interface AddPhotoListener {
        //删除
        void onDeetePhoto(int position);
        //预览
        void onPreview(int position);
    }

    public AddPhotoListener mAddPhotoListener;
    public void setAddPhotoListener(AddPhotoListener mAddPhotoListener) {
        this.mAddPhotoListener =mAddPhotoListener;
    }

}
