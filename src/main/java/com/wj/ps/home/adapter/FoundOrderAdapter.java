/*
 * Lists order beans as swipeable rows with a delete button and ends the list with one commit
 * button, so n beans give n+1 items. Rows edit their bean in place: the waybill field writes back
 * after each change, and a region picked in a popup rewrites the bean's end address. Deleting,
 * editing the detailed address, scanning a code and committing are handed to the
 * onSlidingViewClickListener set through setOnSlidListener. The adapter also tracks which row's
 * sliding menu is open, so touching another row closes it. setList also completes each bean's
 * delivery end time before rows are bound.
 */
package com.wj.ps.home.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.WelvaNix.Library.Utils.AppUtil;
import com.WelvaNix.Library.Utils.StringUtils;
import com.wj.ps.Config;
import com.wj.ps.R;
import com.wj.ps.bean.RegionAddressSelectDataBean;
import com.wj.ps.bean.supplementorder.FoundOrderBean;
import com.wj.ps.utils.LabelView;
import com.wj.ps.utils.PopupU;
import com.wj.ps.utils.RecyclerItemView;
import com.wj.ps.utils.RecyclerUtils;
import com.wj.ps.utils.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class FoundOrderAdapter extends RecyclerView.Adapter implements RecyclerItemView.onSlidingButtonListener {

    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_FOOTER = 2;
    /**
     * The one footer row after the content rows; getItemCount adds it, and getItemViewType places
     * it at index list.size().
     */
    private static final int FOOT_COUNT = 1;
    private Context context;
    private ArrayList<FoundOrderBean> list;
    /**
     * The row whose sliding menu is currently open, or null when none is.
     */
    private RecyclerItemView openMenuView;
    private onSlidingViewClickListener onSvcl;
    /**
     * The last region picked in the popup, shared by all rows: the popup for any row opens with
     * the previous pick, and checkType reads it.
     */
    private String selectedProvince;
    private String selectedCity;
    private String selectedArea;
    /**
     * Compared with Config.complementPlaceState; only when the two are equal may the region and
     * detailed address be changed.
     */
    private String mComplementPlaceState;
    /**
     * Region data handed to the popup, as given by setAddress.
     */
    private ArrayList<RegionAddressSelectDataBean> result;
    // 选择地址时是否选择了地址
    private int mType;

    public FoundOrderAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list itself and rewrites each bean's delivery end: an empty one becomes
     * mTime, and when mTime has at least 16 characters a set one gets mTime's first ten characters
     * and a space in front, so a stored 18:30 becomes that prefix plus " 18:30". Does not notify,
     * so callers refresh the view themselves.
     */
    public void setList(ArrayList<FoundOrderBean> list, String mTime, String mComplementPlaceState) {
        this.list = list;
        this.mComplementPlaceState = mComplementPlaceState;
        if (list != null) {
            for (FoundOrderBean f : list) {
                if (StringUtils.isEmpty(f.getDeliveryEnd())) {
                    f.setDeliveryEnd(mTime);
                } else {
                    if (mTime.length() >= 16) {
                        f.setDeliveryEnd(mTime.substring(0, 10) + " " + f.getDeliveryEnd());
                    }
                }
            }
        }
        this.mTime = mTime;
    }

    private String mTime;

    public void setAddress(ArrayList<RegionAddressSelectDataBean> result) {
        this.result = result;
    }

    /**
     * Counts content rows only; throws if setList has not supplied a list.
     */
    public int getContentSize() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 beans, positions 0 to 2 are content and position 3, equal to the size, is the
        // footer.
        if (position == getContentSize()) {
            return TYPE_FOOTER;
        }
        return TYPE_CONTENT;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_CONTENT) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_foundorder, parent, false);
            return new MyViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.foot_for_recyclerview, parent, false);
            return new FootHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            final MyViewHolder myHolder = (MyViewHolder) holder;

            // The holder is marked not recyclable, so RecyclerView does not hand it to another
            // position while this flag is set.
            myHolder.setIsRecyclable(false);
            // The label shows a 1-based row number: position 0 shows 1.
            myHolder.mLabelView.setTextContent((position + 1) + "");
            // 结束时间
            try {
                String endTime = list.get(position).getDeliveryEnd();
                // The end time must match yyyy-MM-dd HH:mm; it is shown as month, day and time,
                // and a value that fails to parse, such as a bare time, leaves the time text
                // unset.
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(endTime);
                String format = new SimpleDateFormat("MM月dd日 HH:mm").format(date);
                myHolder.mTtime.setText(format);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // 收件人
            myHolder.mName.setText(list.get(position).getEndLinkman());

            // 地址
            myHolder.mRegion.setText(list.get(position).getEndAddress());
            // item 宽
            myHolder.layout_left.getLayoutParams().width = RecyclerUtils.getScreenWidth(context);
            // item 删除点击
            myHolder.tv_Delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int current = myHolder.getAdapterPosition();
                    // The delete callback gets the current adapter position. onSvcl must be set before any
                    // click here, at 500, 536 or 551.
                    if (current != RecyclerView.NO_POSITION) {
                        onSvcl.onDeleteBtnCilck(v, current);
                    }
                }
            });
            // 手机点击
            myHolder.mPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time to pick the phone number passed to
                    // AppUtil.startPh.
                    AppUtil.startPh(list.get(position).getEndPhone(), context);
                }
            });
            // 地址点击
            myHolder.mRegion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Config.complementPlaceState.equals(mComplementPlaceState)) {
                        // checkType runs first so the popup gets mType 0 when no region has been
                        // picked yet and 1 otherwise.
                        checkType();
                        PopupU.showRegionView(context, result, mType, selectedProvince, selectedCity, selectedArea, new PopupU.OnRegionListener() {
                            @Override
                            public void onRegionListener(String province, String city, String area) {
                                selectedProvince = province;
                                selectedCity = city;
                                selectedArea = area;
                                // Joins the three picks with single spaces, e.g. province P, city
                                // C and area A give "P C A", which replaces the bean's end address
                                // and the shown text.
                                StringBuilder sb = new StringBuilder();
                                sb.append(selectedProvince).append(" ");
                                sb.append(selectedCity).append(" ");
                                sb.append(selectedArea);

                                FoundOrderBean bean = list.get(position);
                                bean.setEndAddress(sb.toString());
                                myHolder.mRegion.setText(bean.getEndAddress());
                            }
                        });
                    } else {
                        ToastUtil.showError(context, "当前设置不允许更改地址。");
                    }
                }
            });
            // 具体地址
            myHolder.mAddress.setText(list.get(position).getEndAddressRemark());
            myHolder.mAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Config.complementPlaceState.equals(mComplementPlaceState)) {
                        // The new detailed address is not written here; the listener gets the
                        // position and the current remark.
                        onSvcl.onAddress(position, list.get(position).getEndAddressRemark());
                    } else {
                        ToastUtil.showError(context, "当前设置不允许更改地址。");
                    }
                }
            });
            // 第二级 RecyclerView
            LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            // Each bind builds a fresh horizontal layout and adapter for this order's tags.
            myHolder.mRecyclerView.setLayoutManager(manager);
            FoundOrderItemAdapter adapter = new FoundOrderItemAdapter(context);
            myHolder.mRecyclerView.setAdapter(adapter);
            adapter.setList((ArrayList) list.get(position).getTagList());
            adapter.notifyDataSetChanged();
            // 运单号
            if (myHolder.mWatcher != null)
                myHolder.mCode.removeTextChangedListener(myHolder.mWatcher);
            // The old watcher is removed before setText, otherwise setText would fire it and write
            // this text into the bean it was bound to.
            myHolder.mCode.setText(list.get(position).getUpstreamNumber());
            // After each edit, the field's full text is copied into the bean at this position, so
            // the list holds what was typed.
            myHolder.mWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String code = myHolder.mCode.getText().toString();
                    list.get(position).setUpstreamNumber(code);
                }
            };
            myHolder.mCode.addTextChangedListener(myHolder.mWatcher);
            // 运单号扫码点击事件
            myHolder.mCodeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSvcl.onBarCode(position);
                }
            });
        } else {
            FootHolder footHolder = (FootHolder) holder;
            // The commit button is enabled and red only while the list has at least one bean;
            // otherwise it is grey and disabled.
            if (list.size() > 0) {
                footHolder.button.setEnabled(true);
                footHolder.button.setBackgroundResource(R.drawable.shape_red_1);
            } else {
                footHolder.button.setEnabled(false);
                footHolder.button.setBackgroundResource(R.drawable.shape_gray);
            }
            footHolder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSvcl.onCommit();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Without a list no footer is shown either.
        return list == null ? 0 : list.size() + FOOT_COUNT;
    }

    /**
     * Sets mType to 0 when province, city and area are all empty or null, and to 1 when any one is
     * set, e.g. a picked province alone still gives 1.
     */
    private void checkType() {
        boolean isSetProvince = true;
        boolean isSetCity = true;
        boolean isSetArea = true;

        if (TextUtils.isEmpty(selectedProvince)) {
            isSetProvince = false;
        }
        if (TextUtils.isEmpty(selectedCity)) {
            isSetCity = false;
        }
        if (TextUtils.isEmpty(selectedArea)) {
            isSetArea = false;
        }

        if (!isSetProvince && !isSetCity && !isSetArea) {
            mType = 0;
        } else {
            mType = 1;
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_Delete;
        private final LinearLayout layout_left;
        private final TextView mTtime;
        private final TextView mName;
        private final ImageView mPhone;
        private final TextView mRegion;
        private final TextView mAddress;
        private final LabelView mLabelView;
        private final RecyclerItemView mRecyclerItemView;
        private final EditText mCode;
        /**
         * The watcher currently attached to mCode, kept so the next bind can detach it.
         */
        private TextWatcher mWatcher;
        private final ImageView mCodeImage;
        private final RecyclerView mRecyclerView;

        public MyViewHolder(View view) {
            super(view);
            tv_Delete = view.findViewById(R.id.tv_Delete);
            layout_left = view.findViewById(R.id.layout_left);
            mTtime = view.findViewById(R.id.mTtime);
            mName = view.findViewById(R.id.mName);
            mPhone = view.findViewById(R.id.mPhone);
            mRegion = view.findViewById(R.id.mRegion);
            mAddress = view.findViewById(R.id.mAddress);
            mLabelView = view.findViewById(R.id.laView);
            mRecyclerItemView = view.findViewById(R.id.mRecyclerItemView);
            mCode = view.findViewById(R.id.mCode);
            mCodeImage = view.findViewById(R.id.mCodeImage);
            mRecyclerView = view.findViewById(R.id.mRecyclerView);
            // Every row reports menu openings and touches back to this adapter, which is how one
            // open menu is tracked across rows.
            mRecyclerItemView.setSlidingButtonListener(FoundOrderAdapter.this);
        }
    }

    class FootHolder extends RecyclerView.ViewHolder {
        private final Button button;

        public FootHolder(View view) {
            super(view);
            button = view.findViewById(R.id.mButton);
        }
    }

    /**
     * 菜单打开
     *
     * @param view view
     */
    @Override
    public void onMenuIsOpen(View view) {
        // Remembers the row whose menu just opened; only one row is tracked at a time.
        openMenuView = (RecyclerItemView) view;
    }

    @Override
    public void onDownOrMove(RecyclerItemView sarallView) {
        // Touching a row other than the one with the open menu closes that menu; touching the open
        // row itself leaves it open.
        if (menuIsOpen()) {
            if (openMenuView != sarallView) {
                closeMenu();
            }
        }
    }

    /**
     * 删除数据
     *
     * @param position 删除第几个
     */
    public void removeData(int position) {
        // position must be a content index below list.size(); the removal is animated with
        // notifyItemRemoved rather than a full redraw.
        list.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        // Call only while menuIsOpen is true, because openMenuView is used here without a null
        // check.
        openMenuView.closeMenu();
        openMenuView = null;
    }

    /**
     * 判断菜单是否打开状态
     *
     * @return 菜单是否打开
     */
    public Boolean menuIsOpen() {
        if (openMenuView != null) {
            return true;
        }
        return false;
    }


    /**
     * Callbacks for the actions the adapter does not finish itself; each one gets the row position
     * where one applies.
     */
    public interface onSlidingViewClickListener {
        void onDeleteBtnCilck(View view, int position);

        void onAddress(int position, String address);

        void onBarCode(int position);

        void onCommit();
    }

    /**
     * Set this before any row or the footer is clicked, because the address, scan and commit
     * handlers call it without a null check.
     */
    public void setOnSlidListener(onSlidingViewClickListener listener) {
        this.onSvcl = listener;
    }


}
