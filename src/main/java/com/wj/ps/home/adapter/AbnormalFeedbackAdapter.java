/*
 * RecyclerView adapter that builds each row from the item_abnormalfeedbackacticity layout using
 * the context given to the constructor. Its view holder only wraps the inflated row and looks up
 * no child views, and binding leaves the row as it was inflated.
 */
package com.wj.ps.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wj.ps.R;

public class AbnormalFeedbackAdapter extends  RecyclerView.Adapter<AbnormalFeedbackAdapter.ViewHolder>{
    private Context context;



    public AbnormalFeedbackAdapter(Context context) {
        this.context = context;

    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the RecyclerView's layout params
        // and leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_abnormalfeedbackacticity, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {



    }

    @Override
    public int getItemCount() {
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        public ViewHolder(View view){
            super(view);

        }
    }
}
