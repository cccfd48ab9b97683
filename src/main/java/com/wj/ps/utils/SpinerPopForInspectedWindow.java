/*
 * A full-width drop-down PopupWindow that lists MenuBean items by their content text and sends
 * taps to the listener given at construction. MyAdapter reads the window's list field on every
 * call. refreshAdapter(List) copies new items into that same list object and notifies the adapter,
 * while setList swaps in another reference that shows only after refreshAdapter() is called.
 */
package com.wj.ps.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wj.ps.R;

import java.util.ArrayList;
import java.util.List;

public class SpinerPopForInspectedWindow extends PopupWindow {

    private ListView mListView;
    private MyAdapter mAdapter;
    /**
     * This starts empty and is the list MyAdapter reads. getList returns this same object, so
     * changes made through it show after a refresh.
     */
    private List<MenuBean> list = new ArrayList<>();
    private LayoutInflater inflater;

    public SpinerPopForInspectedWindow(Context context, AdapterView.OnItemClickListener listener) {
        super(context);
        inflater = LayoutInflater.from(context);
        init(listener);
    }

    public List<MenuBean> getList() {
        return list;
    }

    public void setList(List<MenuBean> list) {
        this.list = list;
    }

    public MyAdapter getmAdapter() {
        return mAdapter;
    }

    public void setmAdapter(MyAdapter mAdapter) {
        this.mAdapter = mAdapter;
    }

    public void refreshAdapter() {
        mAdapter.notifyDataSetChanged();
    }
    /**
     * The current list is cleared and the new items are copied in, so the adapter keeps reading
     * the same list object.
     */
    public void refreshAdapter(List<MenuBean> list) {
        this.list.clear();
        this.list.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    private void init(AdapterView.OnItemClickListener listener) {
        // The layout is inflated with a null parent, so its root layout params are ignored and the
        // width and height set below decide the size.
        View view = inflater.inflate(R.layout.spiner_window_layout, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup takes focus when shown, and a transparent background drawable is set next.
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        setBackgroundDrawable(dw);
        mListView = view.findViewById(R.id.listview);
        mAdapter = new MyAdapter();
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(listener);
    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is just the position, so ids shift whenever the list changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = null;
            ViewHolder mViewHolder = null;

            // Rows are recycled: a new row is inflated only when convertView is null, and its
            // views are cached in a ViewHolder stored as the view's tag.
            if (convertView == null) {
                mViewHolder = new ViewHolder();
                view = inflater.inflate(R.layout.inspect_spiner_item_layout, null);
                mViewHolder.tvName = view.findViewById(R.id.tv_name);
                mViewHolder.tv_no = view.findViewById(R.id.tv_no);
                mViewHolder.tv_line = view.findViewById(R.id.tv_line);
                view.setTag(mViewHolder);

            } else {
                view = convertView;
                mViewHolder = (ViewHolder) view.getTag();
            }
            // getItem reads the current list, so the position must be below list.size() at the
            // time of the call.
            MenuBean bean = (MenuBean) getItem(position);
            mViewHolder.tvName.setText(bean.content);

            return view;
        }

    }

    private class ViewHolder {
        private TextView tvName;
        private TextView tv_no;
        private TextView tv_line;

    }

}
