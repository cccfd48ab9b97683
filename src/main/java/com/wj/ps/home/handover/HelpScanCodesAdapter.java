/*
 * Lists BaseSelect items as left and right text and lets each row be toggled on or off. Checked
 * rows are marked by an icon, a background color and red text. A tap flips the item's flag,
 * redraws the whole list and passes the position to the OnclickListner, and taps do nothing until
 * that listener is set.
 */
package com.wj.ps.home.handover;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wj.ps.R;

import java.util.ArrayList;

public class HelpScanCodesAdapter extends RecyclerView.Adapter<HelpScanCodesAdapter.MyHolder> {

    private Context context;
    /**
     * Held by reference, so check flags changed here are visible to whoever supplied the list.
     */
    private ArrayList<BaseSelect> list;

    OnclickListner onclickListner;

    public void setOnclickListner(OnclickListner onclickListner) {
        this.onclickListner = onclickListner;
    }

    public HelpScanCodesAdapter(Context context) {
        this.context = context;
    }

    public void setList(ArrayList<BaseSelect> list) {
        this.list = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_one_select, parent, false);
        return new MyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        BaseSelect baseSelect = list.get(position);
        holder.tv_left.setText(baseSelect.getLeftStr());
        holder.tv_right.setText(baseSelect.getRightStr());

        // INVISIBLE rather than GONE keeps the icon's space, so the text does not shift when a row
        // is checked.
        holder.im_mChoiceImage.setVisibility(list.get(position).isCheck()? View.VISIBLE: View.INVISIBLE);
        // Unchecked rows go back to white with dark text, which a recycled row needs after it has
        // shown a checked item.
        holder.ll_content.setBackgroundResource(baseSelect.isCheck() ? R.color.select_driver_bg : R.color.white);
        holder.tv_left.setTextColor(context.getResources().getColor(baseSelect.isCheck() ? R.color.red_EB : R.color.text_333));
        holder.tv_right.setTextColor(context.getResources().getColor(baseSelect.isCheck() ? R.color.red_EB : R.color.text_333));

        holder.ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap is ignored entirely and the flag is not changed.
                if (onclickListner != null) {
                    BaseSelect baseSelect = list.get(position);
                    // Each tap only flips this row; other rows keep their flags, so several can be
                    // checked at once.
                    baseSelect.setCheck(!baseSelect.isCheck());
                    // Redraws every row rather than just this one, then reports the position.
                    notifyDataSetChanged();
                    onclickListner.click(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.im_mChoiceImage)
        ImageView im_mChoiceImage;
        @BindView(R.id.tv_left)
        TextView tv_left;
        @BindView(R.id.tv_right)
        TextView tv_right;
        @BindView(R.id.ll_content)
        LinearLayout ll_content;

        MyHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }

    /**
     * 回调接口
     */
    public ClickInterdace mClickInterdace;

    public void setChioce(ClickInterdace mClickInterdace) {
        this.mClickInterdace = mClickInterdace;
    }

    public interface ClickInterdace {
        /**
         * 选择回调
         */
        void onChoice();
    }

    public interface OnclickListner {
        /**
         * 选择回调
         */
        void click(int postion);
    }
}
