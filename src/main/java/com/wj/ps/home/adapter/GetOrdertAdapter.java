/*
 * Renders order cards for taking orders: car type, time, amount, a highlighted distance, a type
 * icon, an address list, and either remarks or requirement tags. The order type comes from
 * getRealTimeOrder. Value 0 picks the now icon, 1 the sub icon and any other value the fixed icon.
 * Value 2 also switches the card to tags and a shortened address list. Taps on the card or on an
 * address row both reach the Detailslistener, which setDetails must supply before any tap. setData
 * keeps the list by reference and does not refresh the view.
 */
package com.wj.ps.home.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.WelvaNix.Library.Utils.StringUtils;
import com.wj.ps.R;
import com.wj.ps.bean.TaskOrderBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>抢订单适配器</p>
 */
public class GetOrdertAdapter extends RecyclerView.Adapter<GetOrdertAdapter.ViewHolder> {
    /**
     * The inflater is kept for building tag views inside the flow layout.
     */
    LayoutInflater mInflater;

    public GetOrdertAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    private Context context;
    private ArrayList<TaskOrderBean> list;

    public void setData(ArrayList<TaskOrderBean> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_get_order, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 0:现在，1:预约 2：拼定
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final TaskOrderBean taskOrderBean = list.get(position);
        holder.mCarName.setText(taskOrderBean.getCarTypeName());
        holder.mTime.setText(taskOrderBean.getDistributionTimeFormat());
        holder.mRMB.setText("¥"+taskOrderBean.getTotalAmount());
        holder.distance.setText(Html.fromHtml(getStr(taskOrderBean.getDistance() , taskOrderBean.getDistanceNum())));
        holder.status.setImageResource(taskOrderBean.getRealTimeOrder() == 0 ? R.drawable.now : taskOrderBean.getRealTimeOrder() == 1 ? R.drawable.sub : R.drawable.fixed);
        // Type 2 shows the tag layout and hides both remark views. Other types hide the tags and
        // show the remark only when it is non-empty.
        if(taskOrderBean.getRealTimeOrder() == 2){
            holder.mTagFlowLayout.setVisibility(View.VISIBLE);
            holder.remark.setVisibility(View.GONE);
            holder.chargeModeRemark.setVisibility(View.GONE);
        } else {
            holder.mTagFlowLayout.setVisibility(View.GONE);
            /*渲染备注*/
            holder.remark.setText(taskOrderBean.getRemark());
            holder.remark.setVisibility(TextUtils.isEmpty(taskOrderBean.getRemark()) ? View.GONE : View.VISIBLE);
            /*外调 备注*/
            holder.chargeModeRemark.setText(taskOrderBean.getChargeModeRemark());
            // The charge-mode note is shown only when the charge mode equals "2", but its text is
            // set in either case.
            holder.chargeModeRemark.setVisibility(StringUtils.isEquals(taskOrderBean.getChargeMode(), "2") ? View.VISIBLE : View.GONE);
        }

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDetailslistener.onClick(taskOrderBean);
            }
        });

        // The inner ListView takes row taps itself, so they are forwarded to the same listener as
        // a tap on the card.
        holder.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mDetailslistener.onClick(taskOrderBean);
            }
        });

        // Only the last row hides its divider. With 5 orders, position 4 has no line.
        holder.line.setVisibility(position == list.size() - 1 ? View.GONE : View.VISIBLE);
        if (taskOrderBean.getEndAddressList() != null) {
            List<String> addressList = new ArrayList<>();
            // For type 2 the list is the first start address, if there is one, followed by only
            // the first end address when there are several, or by the whole end list otherwise.
            // For example, starts [A,B] and ends [C,D,E] give [A,C].
            if (taskOrderBean.getRealTimeOrder() == 2) {
                if(taskOrderBean.getStartAddressList() != null &&taskOrderBean.getStartAddressList().size() > 0 ){
                    addressList.add(0 , taskOrderBean.getStartAddressList().get(0));
                }
                if (taskOrderBean.getEndAddressList().size() > 1) {
                    List<String> stringList_temp =  new ArrayList<>() ;
                    stringList_temp.add(taskOrderBean.getEndAddressList().get(0)) ;
                    addressList.addAll(stringList_temp);
                } else {
                    addressList.addAll(taskOrderBean.getEndAddressList());
                }
            } else {
                // For other types the list is the start address followed by every end address. It
                // is filled only when the start address is non-empty; otherwise the ListView gets
                // an empty adapter.
                if(!TextUtils.isEmpty(taskOrderBean.getStartAddress())){
                    addressList.add(0 , taskOrderBean.getStartAddress());
                    addressList.addAll(taskOrderBean.getEndAddressList());
                }
            }
            holder.listView.setAdapter(new AddressAdpter(context, addressList));
        } else {
            holder.listView.setAdapter(null);
        }

        /*拼定标签*/
        if(taskOrderBean.getRealTimeOrder() == 2){
            // The tag adapter is rebuilt on each bind from getDeliveryDemandList, and an empty
            // string still inflates a view, which is then hidden.
            holder.mTagFlowLayout.setAdapter(new TagAdapter<String>(taskOrderBean
                    .getDeliveryDemandList()) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.tv_faglayout,
                            holder. mTagFlowLayout, false);
                    if(StringUtils.isEmpty(o)){
                        tv.setVisibility(View.GONE);
                    }else{
                        tv.setVisibility(View.VISIBLE);
                    }
                    tv.setText(o);
                    return tv;
                }
            });
        }

    }

    /**
     *
     * @param str 原字符串
     * @param st 被高亮的字符串
     * @return <font color>str</font>
     */
    public String getStr(String str, String st) {

        // Splits str around st and wraps the text before it in grey, st itself in orange and the
        // text after it in grey again. For example, "about 12 km" with st "12" gives grey "about
        // ", orange "12" and grey " km". split reads st as a regular expression.
        String front = "<font color='#999999'>" ;
        String end = "</font>" ;

        String r = "";
        // If str is null, r stays empty. If st ends str, as in "about 12", trailing empty pieces
        // are dropped, s[1] throws, and r keeps the grey part and the orange st.
        try {
            String[] s = str.split(st);
            r = front + s[0] + end ;
            r = r + "<font color='#E9611D'>" + st + end;
            r = r + front + s[1] + end ;
        } catch (Exception e) {

        }
        return r;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mCarName, mTime, mRMB, distance;
        private TextView remark, chargeModeRemark;
        ImageView status;
        private View mView, line;
        ListView listView;
        TagFlowLayout mTagFlowLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            mCarName = itemView.findViewById(R.id.mCarName);
            mTime = itemView.findViewById(R.id.mTime);
            mRMB = itemView.findViewById(R.id.mRMB);
            remark = itemView.findViewById(R.id.remark);
            chargeModeRemark = itemView.findViewById(R.id.chargeModeRemark);
            status = itemView.findViewById(R.id.status);
            // mView is the whole item view, so the card's click listener covers the entire row.
            this.mView = itemView;
            listView = itemView.findViewById(R.id.listView);
            distance = itemView.findViewById(R.id.distance);
            line = itemView.findViewById(R.id.line);
            mTagFlowLayout = itemView.findViewById(R.id.mTagFlowLayout);
        }
    }

    public interface Detailslistener {
        void onClick(TaskOrderBean taskOrderBean);
    }

    public Detailslistener mDetailslistener;

    public void setDetails(Detailslistener detailslistener) {
        mDetailslistener = detailslistener;
    }
}
