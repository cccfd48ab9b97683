package com.wj.ps.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wj.ps.R;
import com.wj.ps.bean.RegionAddressSelectDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One level of the region picker: the provinces (level 1), the cities of the chosen province
 * (level 2) or the districts of the chosen city (level 3). The currently chosen name of the level
 * is highlighted. A tap reports the level and the province, city and district names with the
 * tapped one filled in at its level.
 */
public class RegionAdapter extends RecyclerView.Adapter<RegionAdapter.MyViewHolder> {

    private Context context;
    private List<RegionAddressSelectDataBean> provinceDatas;
    private final List<RegionAddressSelectDataBean> showList = new ArrayList<>();
    private int level = 1;
    private String province = "";
    private String city = "";
    private String area = "";
    private OnItemCheckedListener onItemCheckedListener;

    public RegionAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemCheckedListener(OnItemCheckedListener onItemCheckedListener) {
        this.onItemCheckedListener = onItemCheckedListener;
    }

    /**
     * Shows the given level of the tree for the chosen province and city and redraws.
     */
    public void refreshData(List<RegionAddressSelectDataBean> provinceDatas, int level,
                            String province, String city, String area) {
        this.provinceDatas = provinceDatas;
        this.level = level;
        this.province = province == null ? "" : province;
        this.city = city == null ? "" : city;
        this.area = area == null ? "" : area;
        showList.clear();
        List<RegionAddressSelectDataBean> levelList = null;
        if (level == 1) {
            levelList = provinceDatas;
        } else if (level == 2) {
            levelList = children(provinceDatas, getProvincePisition(this.province));
        } else if (level == 3) {
            List<RegionAddressSelectDataBean> cities = children(provinceDatas, getProvincePisition(this.province));
            levelList = children(cities, getCityPosition(this.province, this.city));
        }
        if (levelList != null) {
            showList.addAll(levelList);
        }
        notifyDataSetChanged();
    }

    private static List<RegionAddressSelectDataBean> children(List<RegionAddressSelectDataBean> list, int position) {
        if (list == null || position < 0 || position >= list.size() || list.get(position) == null) {
            return null;
        }
        return list.get(position).getChildrenList();
    }

    private static int indexOf(List<RegionAddressSelectDataBean> list, String name) {
        if (list == null || name == null) {
            return 0;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) != null && name.equals(list.get(i).getName())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Position of the named province, or 0 when it is not found.
     */
    public int getProvincePisition(String province) {
        return indexOf(provinceDatas, province);
    }

    /**
     * Position of the named city within the named province, or 0 when it is not found.
     */
    public int getCityPosition(String province, String city) {
        return indexOf(children(provinceDatas, getProvincePisition(province)), city);
    }

    /**
     * Position of the named district within the named city, or 0 when it is not found.
     */
    public int getAreaPosition(String province, String city, String area) {
        List<RegionAddressSelectDataBean> cities = children(provinceDatas, getProvincePisition(province));
        return indexOf(children(cities, getCityPosition(province, city)), area);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_region, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final String name = showList.get(position).getName();
        holder.mName.setText(name);
        String checked = level == 1 ? province : level == 2 ? city : area;
        boolean isChecked = name != null && name.equals(checked);
        holder.mName.setTextColor(context.getResources().getColor(isChecked ? R.color.ff5000 : R.color.text_333));
        holder.mName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemCheckedListener == null) {
                    return;
                }
                if (level == 1) {
                    onItemCheckedListener.onItemChecked(1, name, "", "");
                } else if (level == 2) {
                    onItemCheckedListener.onItemChecked(2, province, name, "");
                } else {
                    onItemCheckedListener.onItemChecked(3, province, city, name);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return showList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView mName;

        MyViewHolder(View view) {
            super(view);
            mName = view.findViewById(R.id.mName);
        }
    }

    public interface OnItemCheckedListener {
        /**
         * @param type the level tapped: 1 province, 2 city, 3 district
         */
        void onItemChecked(int type, String province, String city, String area);
    }
}
