/*
 * Lists clients by name with a selection mark and reports a tap back to the caller. Selection is
 * tracked by client id rather than by position: a tap stores the tapped client's id and name in
 * the adapter and calls ProjectListener.OnProject, and the next bind marks the row whose id
 * matches. A list with a single item always shows that row as selected.
 */
package com.wj.ps.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wj.ps.R;
import com.wj.ps.bean.appointmentapply.ProjectBean;

import java.util.ArrayList;

/**
 * @Desc 项目适配器
 */
public class ProjectAdapter extends RecyclerView.Adapter<ProjectAdapter.ProjectViewHolder> {

    private Context context;
    private ArrayList<ProjectBean.ListBean> list;
    int mSelectedPos = -1;//默认没有选中
    private String content;
    /**
     * Client id of the last tapped row, compared with each row's id on bind.
     */
    private int clientId;

    public ProjectAdapter(Context context) {
        this.context = context;
    }

    public void setList(ArrayList<ProjectBean.ListBean> list) {
        this.list = list;
    }

    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_carrygoodsadapter, parent, false);
        return new ProjectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProjectAdapter.ProjectViewHolder holder, final int position) {
        holder.mName.setText(list.get(position).getClientName());
        // This local shadows the field, which is why the comparison below uses this.clientId and
        // the click handler uses ProjectAdapter.this.clientId to reach the stored id.
        int clientId = list.get(position).getClientId();
        if (list.size() == 1) {
            holder.mImageView.setSelected(true);
        } else {
            if (this.clientId == clientId) {
                holder.mImageView.setSelected(true);
            } else {
                holder.mImageView.setSelected(false);
            }
        }

        holder.iView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                content = list.get(position).getClientName();
                // The click only stores the selection and informs the listener; the check marks
                // change only when rows are bound again.
                ProjectAdapter.this.clientId = list.get(position).getClientId();
                // mProjectListener is called without a null check, so it must be set first; the
                // last argument is always true here.
                mProjectListener.OnProject(list.get(position).getClientId(),list.get(position).getClientName(),true);
            }
        });
    }

    public int getSelectedPos() {
        return mSelectedPos;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ProjectViewHolder extends RecyclerView.ViewHolder {
        private final TextView mName;
        private final ImageView mImageView;
        private final RelativeLayout linearLayout;
        private final View iView;

        public ProjectViewHolder(View iView) {
            super(iView);
            mName = iView.findViewById(R.id.name);
            mImageView = iView.findViewById(R.id.carry_image);
            linearLayout = iView.findViewById(R.id.carry_llayout);
            this.iView = iView;
        }
    }

    // 向业务类提供的公共属性和方法--接口
    public ProjectListener mProjectListener;

    public void setProjectListener(ProjectListener listener) {
        this.mProjectListener = listener;
    }

    public interface ProjectListener {
        void OnProject(int clientId, String clientName,boolean bool);
    }
}
