/*
 * Fills a ListView with contract rows: contract number, title, signing company, sign state and an
 * action button. getView reuses the row view and its holder through the view tag. Sign state 2
 * decides the styling: it shows the sign time, uses active colours and a plain "查看合同" button. Any
 * other state hides the time and shows a filled "签署合同" button. A button tap passes the row's
 * ContractListBean to the Confirm listener, if one is set.
 */
package com.wj.ps.person.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wj.ps.R;
import com.wj.ps.bean.ContractListBean;

import java.util.List;

public class MyContractListAdapter extends BaseAdapter {

    public Context context;
    public LayoutInflater mLayoutInflater;
    public List<ContractListBean> list;
    /**
     * Scratch value holding the colour chosen in the latest getView call; it is not kept per row.
     */
    int textColor;

    public MyContractListAdapter(Context context, List<ContractListBean> list) {
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.list = list;
    }

    /**
     * Button callback. It may be null, in which case button taps are ignored.
     */
    Confirm confirmin;

    public Confirm getConfirmin() {
        return confirmin;
    }

    public void setConfirmin(Confirm confirmin) {
        this.confirmin = confirmin;
    }

    /**
     * A null list counts as empty.
     */
    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // No view to reuse: inflate a new row and store its holder in the tag so a later recycled
        // view can skip the view lookups.
        if (null == convertView) {
            convertView = mLayoutInflater.inflate(R.layout.my_contract_list_item, parent, false);
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The bean is final so the click listener below can capture it and report this exact
        // record.
        final ContractListBean contractListBean = list.get(position);
        // 签署状态为 2 时显示签署时间，按钮改为查看合同
        boolean active = contractListBean.getSignState() == 2;
        // Example: state 2 gives primary_text_Enabled for the four detail texts, while state 1 or
        // 3 gives black_40.
        textColor = context.getResources().getColor(active ? R.color.primary_text_Enabled : R.color.black_40);
        holder.contractNoTv.setText(contractListBean.getContractNo());
        holder.titleTv.setText(contractListBean.getTitle());
        holder.signCompanyTv.setText(contractListBean.getSignCompany());
        // Text is cleared as well as hidden when the state is not 2, so a recycled row cannot show
        // another contract's sign time.
        holder.signTimeTv.setText(active ? contractListBean.getSignTime() : "");
        holder.signTimeL.setVisibility(active ? View.VISIBLE : View.GONE);
        holder.signStateTv.setText(contractListBean.getSignStateDescri());

        // A new listener is set on every bind, replacing the one from the row's previous contract.
        holder.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmin != null) {
                    confirmin.confirmClick(contractListBean);
                }
            }
        });
        holder.contractNoTv.setTextColor(textColor);
        holder.titleTv.setTextColor(textColor);
        holder.signCompanyTv.setTextColor(textColor);
        holder.signTimeTv.setTextColor(textColor);

        holder.signStateTv.setTextColor(context.getResources()
                .getColor(active ? R.color.primary_enter : R.color.primary_text));
        // The text colour and background are inverted together. When not signed, the button gets
        // white text on the button_normal shape. When signed, it gets primary text on a white
        // background.
        holder.confirm.setTextColor(context.getResources().getColor(!active ? R.color.white : R.color.primary_text));
        holder.confirm.setBackgroundResource(!active ? R.drawable.bg_button_normal_rect : R.color.white);

        holder.confirm.setText(active ? "查看合同" : "签署合同");
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.contractNoTv)
        TextView contractNoTv;
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.signCompanyTv)
        TextView signCompanyTv;
        @BindView(R.id.signTimeTv)
        TextView signTimeTv;
        @BindView(R.id.signStateTv)
        TextView signStateTv;
        @BindView(R.id.confirm)
        TextView confirm;
        @BindView(R.id.signTimeL)
        LinearLayout signTimeL;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface Confirm {

        void confirmClick(ContractListBean contractListBean);
    }
}
