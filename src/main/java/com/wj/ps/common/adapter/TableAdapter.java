/*
 * Shows a list of Navi entries as the rows of a bottom tab bar, each with a name, an optional
 * status badge and an underline marking the selected row. setData supplies the list and select
 * moves the highlight, redrawing every row. A click stores the row position as the clicked view's
 * tag, then hands the view to the one listener set through setOnItemClickedListener.
 */
package com.wj.ps.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wj.ps.R;
import com.wj.ps.common.view.Navi;

import java.util.List;

public class TableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    List<Navi> xlist;
    int primary;


    private final LayoutInflater mInflater;


    /**
     * -1 matches no row position, so no row is highlighted until select is called.
     */
    private int mSelectItem = -1;

    public TableAdapter(Context context) {

        primary = context.getResources().getColor(R.color.primary);
        this.context = context;
        this.mInflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    public void setData(List<Navi> list) {
        this.xlist = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.common_tablebottombar_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        Navi navi = xlist.get(position);
        // Types "1" and "2" each show a fixed status label on the badge; a null or any other type
        // hides it with GONE, so it takes no space.
        if (navi.type != null && navi.type.equals("1")) {
            viewHolder.number.setText("未审核");
            viewHolder.number.setVisibility(View.VISIBLE);
        }else if (navi.type != null && navi.type.equals("2")) {
            viewHolder.number.setText("已调整");
            viewHolder.number.setVisibility(View.VISIBLE);
        }else{
            viewHolder.number.setVisibility(View.GONE);
        }
        
        String name = navi.name;
        // The selected row gets a visible underline and the highlight text color. Other rows keep
        // the underline INVISIBLE rather than GONE, so every row keeps the same height.
        if (position == mSelectItem) {
            viewHolder.line.setVisibility(View.VISIBLE);
            viewHolder.mItemText.setTextColor(Color.parseColor("#37805E"));
        } else {
            viewHolder.line.setVisibility(View.INVISIBLE);
            viewHolder.mItemText.setTextColor(Color.parseColor("#666666"));
        }
        viewHolder.mItemText.setText(name);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener receives only the view, so it reads the row index back with getTag;
                // the index is the position captured when this row was last bound.
                view.setTag(position);
                if (onItemClickedListener != null)
                    onItemClickedListener.onClick(view);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Before setData is called, or after it is given null, the bar shows no rows.
        return xlist == null ? 0 : xlist.size();
    }

    //点击方法，项目中点击某一项目，将要选择的项目角标传过来即可
    public int select(int position) {
        mSelectItem = position;
        // Redraws all rows, so the previously selected row loses its highlight too; select(-1)
        // clears the highlight entirely.
        notifyDataSetChanged();
        return mSelectItem;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ItemText)
        TextView mItemText;
        @BindView(R.id.number)
        Button number;
        @BindView(R.id.line)
        View line;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife finds the generated TableAdapter$ViewHolder_ViewBinding for this class
            // and fills the three bound fields from itemView.
            ButterKnife.bind(this, itemView);
        }
    }

    private View.OnClickListener onItemClickedListener;

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setOnItemClickedListener(View.OnClickListener listener) {
        this.onItemClickedListener = listener;
    }
}
