/*
 * Shows delivery-schedule tasks as an expandable RecyclerView list. Each TaskListBean becomes a
 * driver header row, and tapping a header inserts or removes that task's delivery-detail stops
 * directly below it. Raw tasks are kept in mLists, and the rows on screen are kept in showList as
 * DetailChildList entries; the two are linked by parentPosition, the task's index in mLists.
 * updateData(list) rebuilds both lists, addData appends headers, and updateData(header) expands or
 * collapses one task. Each of these ends with notifyDataSetChanged.
 */
package com.wj.ps.person.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.WelvaNix.Library.Utils.AppUtil;
import com.WelvaNix.Library.Utils.StringUtils;
import com.wj.ps.R;
import com.wj.ps.bean.DeliveryScheDuleBean;

import java.util.ArrayList;
import java.util.List;

public class ProgressListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Source tasks in load order. A row's parentPosition is an index into this list, so tasks are
     * only appended or fully replaced, never reordered.
     */
    private List<DeliveryScheDuleBean.TaskListBean> mLists = new ArrayList<>();
    /**
     * Flattened display rows: headers with view type -1, each followed, when expanded, by its
     * stops with types 1, 2 and 3. getItemCount and getItemViewType both read from this list.
     */
    private List<DetailChildList> showList = new ArrayList<>();
    private Context context;
    private AlreadyIOnClick mIOnClick;

    public ProgressListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the live list, so changes made by the caller appear in the adapter without a notify.
     * setShowList swaps the reference, and later updates then clear and refill the caller's list.
     */
    public List<DetailChildList> getShowList() {
        return showList;
    }

    public void setShowList(List<DetailChildList> showList) {
        this.showList = showList;
    }

    public AlreadyIOnClick getmIOnClick() {
        return mIOnClick;
    }

    public void setmIOnClick(AlreadyIOnClick mIOnClick) {
        this.mIOnClick = mIOnClick;
    }

    /**
     * Maps the stored view type to a holder. Type 1 uses the first-stop layout with FirstHoder.
     * Types 2 and 3 both use AlreadyBoxHolder, with the middle or the last layout. Every other
     * value, including the headers' -1, gets a HeadHoder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //根据不同的viewType创建不同的ViewHolder
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.progerss_first_list_item, parent,false);
            return new FirstHoder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.progerss_list_item, parent,false);
            return new AlreadyBoxHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.progerss_last_list_item, parent,false);
            return new AlreadyBoxHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.progerss_head, parent,false);
            return new HeadHoder(view);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding branches on the holder's class, not on the position. Any holder that is neither
        // a HeadHoder nor a FirstHoder is cast to AlreadyBoxHolder.
        final DetailChildList childList = showList.get(position);
        if (holder instanceof HeadHoder) {
            final HeadHoder headHoder = (HeadHoder) holder;
            headHoder.lable.setText(childList.getDriverName());
            headHoder.tv_wait.setText("待签收:" + childList.getWaitSignSum());
            // The waiting count is hidden when it is 0. The sum line is deliverySum over
            // deliveryCount, so 3 and 8 give "3/8".
            headHoder.tv_wait.setVisibility(childList.getWaitSignSum() == 0 ? View.GONE : View.VISIBLE);
            headHoder.tv_sum.setText(childList.getDeliverySum() + "/" + childList.getDeliveryCount());
            // While expanded, the divider is hidden and the sq icon is shown. A collapsed header
            // shows the divider and the xl icon.
            headHoder.view_line.setVisibility(childList.isShowList() ? View.GONE : View.VISIBLE);
            headHoder.zk_sq.setImageResource(childList.isShowList() ? R.mipmap.sq : R.mipmap.xl);
            headHoder.zk_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The header entry itself is toggled and then passed to
                    // updateData(DetailChildList), which inserts or removes its stops. The icon is
                    // also set at once, though the full notify rebinds it anyway.
                    childList.setShowList(!childList.isShowList());
                    updateData(childList);
                    headHoder.zk_sq.setImageResource(childList.isShowList() ? R.mipmap.sq : R.mipmap.xl);
                }
            });
            headHoder.lable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the driver name passes the header's driverPhone and the context to
                    // AppUtil.startPh.
                    AppUtil.startPh(childList.getDriverPhone(), context);
                }
            });

        } else if (holder instanceof FirstHoder) {
            FirstHoder hoder = (FirstHoder) holder;
            hoder.tv_sendNo.setText(childList.getSendCarNo());
            hoder.tv_address.setText(childList.getAddress());
            hoder.tv_time.setText(StringUtils.isEmpty(childList.getTimeState()) ? "" : childList.getTimeState());
            // Type 1 stops get the cangkuquanxianshezhi icon and their plain name. Other stops
            // clear any icon left on a recycled view and show index, separator and name, so index
            // 2 shows "2、" before the name.
            if (childList.getType() == 1) {
                hoder.tv_name.setCompoundDrawablesWithIntrinsicBounds(
                        context.getResources().getDrawable(R.mipmap.cangkuquanxianshezhi), null, null, null);
                hoder.tv_name.setText(childList.getName());
            } else {
                hoder.tv_name.setCompoundDrawables(null, null, null, null);
                hoder.tv_name.setText(childList.getIndex() + "、" + childList.getName());
            }
            // A stop with an empty timeState is drawn in text_D2, and any other stop in text_333.
            hoder.tv_name.setTextColor(context.getResources().getColor(TextUtils.isEmpty(childList.getTimeState()) ?
                    R.color.text_D2 : R.color.text_333));
        } else {
            AlreadyBoxHolder alreadyHolder = (AlreadyBoxHolder) holder;
            alreadyHolder.tv_address.setText(childList.getAddress());
            alreadyHolder.tv_time.setText(StringUtils.isEmpty(childList.getTimeState()) ? "" : childList.getTimeState());
            if (childList.getType() == 1) {
                alreadyHolder.tv_name.setCompoundDrawablesWithIntrinsicBounds(
                        context.getResources().getDrawable(R.mipmap.cangkuquanxianshezhi), null, null, null);
                alreadyHolder.tv_name.setText(childList.getName());
            } else {
                alreadyHolder.tv_name.setCompoundDrawables(null, null, null, null);
                alreadyHolder.tv_name.setText(childList.getIndex() + "、" + childList.getName());
            }
            alreadyHolder.tv_name.setTextColor(context.getResources().getColor(TextUtils.isEmpty(childList.getTimeState()) ?
                    R.color.text_D2 : R.color.text_333));
        }
    }

    /**
     * Returns the type stored on the row, so onCreateViewHolder receives -1, 1, 2 or 3.
     */
    @Override
    public int getItemViewType(int position) {
        return showList.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return showList.size();
    }


    //初始化数据
    public void updateData(List<DeliveryScheDuleBean.TaskListBean> list) {
        // Replaces everything. A null list leaves both lists empty, and every header is rebuilt
        // collapsed, so any expanded state is lost.
        mLists.clear();
        if (list != null) {
            mLists.addAll(list);
        }
        showList.clear();
        showList.addAll(initShowList(mLists));
        notifyDataSetChanged();
    }

    public void clearData() {
        mLists.clear();
        showList.clear();
        notifyDataSetChanged();
    }

    //组合二级数据
    public void updateData(DetailChildList header) {
        // Runs after the header's flag has been flipped. A true flag expands the header, building
        // stop rows from the task at its parentPosition. A false flag collapses it.
        if (header.isShowList()) {
            List<DetailChildList> childLists = new ArrayList<>();
            DeliveryScheDuleBean.TaskListBean taskListBean = mLists.get(header.getParentPosition());

            if (taskListBean.getDeliveryDetail() != null) {
                int k = 0;
                for (int i = 0; i < taskListBean.getDeliveryDetail().size(); i++) {
                    DetailChildList childList = new DetailChildList();
                    childList.setParentPosition(header.getParentPosition());
                    // Index 0 is checked first, so the stop count decides the types. Three stops
                    // give 1, 2, 3; two give 1, 3; a single stop is only type 1 and uses the
                    // first-stop layout.
                    if (i == 0) {
                        childList.setViewType(1);
                    } else if (i == taskListBean.getDeliveryDetail().size() - 1) {
                        childList.setViewType(3);
                    } else {
                        childList.setViewType(2);
                    }
                    childList.setSendCarNo(taskListBean.getSendCarNo());
                    childList.setState(taskListBean.getDeliveryDetail().get(i).getState());
                    childList.setType(taskListBean.getDeliveryDetail().get(i).getType());
                    childList.setName(taskListBean.getDeliveryDetail().get(i).getName());
                    childList.setAddress(taskListBean.getDeliveryDetail().get(i).getAddress());
                    childList.setTypeTime(taskListBean.getDeliveryDetail().get(i).getTypeTime());
                    childList.setTimeState(taskListBean.getDeliveryDetail().get(i).getTimeState());
                    childList.setIndex(taskListBean.getDeliveryDetail().get(i).getIndex());
                    // storePosition counts type-2 stops in order. For stop types 1, 2, 1, 2, the
                    // second stop gets 1 and the fourth gets 2; all other stops keep their
                    // default.
                    if (childList.getType() == 2) {
                        k++;
                        childList.setStorePosition(k);
                    }
                    childLists.add(childList);
                }
            }
            // Finds this task's header by scanning from the end. If no header matches, position
            // stays -1 and the stops are not inserted.
            int position = -1;
            for (int k = showList.size() - 1; k >= 0; k--) {
                if (showList.get(k).getParentPosition() == header.getParentPosition() && showList.get(k).getViewType() == -1) {
                    position = k;
                    break;
                }
            }
            if (position >= 0) {
                // Inserting from the last child backwards at one fixed index keeps the original
                // order. With the header at 4 and stops a, b, c, c goes in first, and the result
                // is a at 5, b at 6 and c at 7.
                for (int k = childLists.size() - 1; k >= 0; k--) {
                    showList.add(position + 1, childLists.get(k));
                }
            }
        } else {
            // Collapsing removes every non-header row with this parentPosition. Walking backwards
            // keeps the indexes of rows not yet visited stable while entries are removed.
            for (int k = showList.size() - 1; k >= 0; k--) {
                DetailChildList childList = showList.get(k);
                if (childList.getViewType() == -1) {
                    continue;
                } else {
                    if (childList.getParentPosition() == header.getParentPosition()) {
                        showList.remove(childList);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    //初始化list数据
    private List<DetailChildList> initShowList(List<DeliveryScheDuleBean.TaskListBean> list) {
        List<DetailChildList> taskListBeanList = new ArrayList<>();
        // Each task gets one header row with view type -1, a parentPosition equal to its index,
        // and showList false. An empty or null list gives no rows.
        if (list != null && list.size() != 0) {
            for (int j = 0; j < list.size(); j++) {
                DeliveryScheDuleBean.TaskListBean taskListBean = list.get(j);
                DetailChildList bean = new DetailChildList();
                bean.setSendCarNo(taskListBean.getSendCarNo());
                bean.setViewType(-1);
                bean.setParentPosition(j);
                bean.setDriverName(taskListBean.getDriverName());
                bean.setWaitSignSum(taskListBean.getWaitSignSum());
                bean.setDeliveryCount(taskListBean.getDeliveryCount());
                bean.setDeliverySum(taskListBean.getDeliverySum());
                bean.setDriverPhone(taskListBean.getDriverPhone());
                bean.setShowList(false);
                taskListBeanList.add(bean);
            }
        }
        return taskListBeanList;
    }

    public void addData(List<DeliveryScheDuleBean.TaskListBean> list) {
        // Read before appending, so new headers continue the existing numbering. With 10 tasks
        // loaded, three new ones get 10, 11 and 12, which match their indexes in mLists. Existing
        // rows are kept, expanded or not.
        int parentSize = mLists.size();
        if (list != null) {
            mLists.addAll(list);
        }
        List<DetailChildList> taskListBeanList = new ArrayList<>();
        if (list != null && list.size() != 0) {
            for (int j = 0; j < list.size(); j++) {
                DeliveryScheDuleBean.TaskListBean taskListBean = list.get(j);
                DetailChildList bean = new DetailChildList();
                bean.setSendCarNo(taskListBean.getSendCarNo());
                bean.setViewType(-1);
                bean.setParentPosition(parentSize + j);
                bean.setDriverName(taskListBean.getDriverName());
                bean.setWaitSignSum(taskListBean.getWaitSignSum());
                bean.setDeliveryCount(taskListBean.getDeliveryCount());
                bean.setDeliverySum(taskListBean.getDeliverySum());
                bean.setDriverPhone(taskListBean.getDriverPhone());
                bean.setShowList(false);
                taskListBeanList.add(bean);
            }
            showList.addAll(taskListBeanList);
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }


    //类型1   数据为发车单号
    class FirstHoder extends RecyclerView.ViewHolder {

        private TextView tv_sendNo;
        private TextView tv_name;
        private TextView tv_address;
        private TextView tv_time;


        /**
         * Looks up the four text views once for each inflated first-stop row.
         */
        public FirstHoder(View view) {
            super(view);
            tv_sendNo = view.findViewById(R.id.tv_sendNo);
            tv_name = view.findViewById(R.id.tv_name);
            tv_address = view.findViewById(R.id.tv_address);
            tv_time = view.findViewById(R.id.tv_time);
        }

    }


    //类型2、3 中间与最后的站点
    class AlreadyBoxHolder extends RecyclerView.ViewHolder {

        private TextView tv_name;
        private TextView tv_address;
        private TextView tv_time;

        /**
         * Holds the three text views shared by the middle and last stop layouts.
         */
        public AlreadyBoxHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            tv_address = view.findViewById(R.id.tv_address);
            tv_time = view.findViewById(R.id.tv_time);
        }
    }


    //类型-1 司机信息头部
    class HeadHoder extends RecyclerView.ViewHolder {
        private TextView head;
        private TextView lable;
        LinearLayout zk_ll;
        LinearLayout ll_head;
        ImageView zk_sq;
        private TextView tv_sum;
        private TextView tv_wait;
        View view_line;


        public HeadHoder(View view) {
            super(view);
            head = view.findViewById(R.id.head);
            lable = view.findViewById(R.id.lable);
            zk_ll = view.findViewById(R.id.zk_ll);
            ll_head = view.findViewById(R.id.ll_head);
            zk_sq = view.findViewById(R.id.zk_sq);
            tv_sum = view.findViewById(R.id.tv_sum);
            tv_wait = view.findViewById(R.id.tv_wait);
            view_line = view.findViewById(R.id.view_line);

        }
    }


    /**
     * Callback type stored through setmIOnClick; it takes a DetailChildList.
     */
    public interface AlreadyIOnClick {
        void onAlreadyClick(DetailChildList childList);
    }
}
