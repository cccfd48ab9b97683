/*
 * Horizontal tab bar built on a RecyclerView backed by a TableAdapter. Init inflates the bar, sets
 * a horizontal layout manager and routes item clicks from the adapter to the registered
 * OnTableItemClickListener. Data, selection and scrolling are pushed in from outside, and each
 * data or selection change is followed by a full adapter refresh.
 */
package com.wj.ps.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wj.ps.R;
import com.wj.ps.common.adapter.TableAdapter;

import java.util.ArrayList;
import java.util.List;

public class TableView extends LinearLayout {
    RecyclerView gridView;
    private TableAdapter bottomAdapter;
    /**
     * Holds the list last given to setData and starts empty.
     */
    List<Navi> icBottoms = new ArrayList<>();
    private OnTableItemClickListener tableListener;

    public TableView(Context context) {
        super(context);
        Init(context);
    }

    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Init(context);
    }

    public TableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Init(context);
    }

    private void Init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.common_tablebottombar, this);
        gridView = findViewById(R.id.gr_home_xgridview);
        // Tells RecyclerView that adapter content changes won't alter its own size, so it can skip
        // re-measuring on updates.
        gridView.setHasFixedSize(true);
        gridView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        bottomAdapter = new TableAdapter(getContext());
        bottomAdapter.setOnItemClickedListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection only moves when a listener is set; without one, a tap changes nothing.
                if (tableListener != null) {
                    // The clicked view's tag must be an Integer. It goes to select, whose return
                    // value is reported as position, while the raw tag is reported as id.
                    int position = bottomAdapter.select((Integer) v.getTag());
                    tableListener.OnItemClick(position, (Integer) v.getTag());
                }
            }
        });
        gridView.setAdapter(bottomAdapter);
    }

    public void setData(List<Navi> navis) {
        icBottoms = navis;
        bottomAdapter.setData(navis);
        bottomAdapter.notifyDataSetChanged();
    }

    /**
     * Programmatic selection does not call the click listener.
     */
    public void select(int position) {
        bottomAdapter.select(position);
        bottomAdapter.notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        bottomAdapter.notifyDataSetChanged();
    }


    public void scrollToPosition(int position) {
        gridView.scrollToPosition(position);
    }

    public void setTableItemClickListener(OnTableItemClickListener onTableItemClickListener) {
        this.tableListener = onTableItemClickListener;
    }


    public interface OnTableItemClickListener {
        void OnItemClick(int position, int id);
    }
}
