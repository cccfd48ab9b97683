/*
 * Lists a user's bank cards on top of HeaderRecyclerViewAdapter, with the header and footer both
 * turned off so only plain card rows appear. Each row shows the card type, the holder name with
 * the card number, a delete control and a set-default control. Taps on those controls pass the row
 * position to the CardInterFace the caller registered, so the caller performs the actual delete or
 * default change and then refreshes the list.
 */
package com.wj.ps.person.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wj.ps.R;
import com.wj.ps.bean.BankCardAll;
import com.wj.ps.common.adapter.HeaderRecyclerViewAdapter;

import java.util.List;

public class MyCardAdapter extends HeaderRecyclerViewAdapter {
    public LayoutInflater mLayoutInflater;
    public Context context;
    /**
     * The caller's list, kept as given. A null list is allowed and shows zero rows.
     */
    List<BankCardAll> list;

    public MyCardAdapter.CardInterFace cardInterFace;

    public CardInterFace getCardInterFace() {
        return cardInterFace;
    }

    public void setCardInterFace(CardInterFace cardInterFace) {
        this.cardInterFace = cardInterFace;
    }

    public MyCardAdapter(Context context, List<BankCardAll> list) {
        this.context = context;
        this.list = list;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Both flags are false, so the header and footer factory and bind methods below are not meant
     * to be reached and can stay empty or return null.
     */
    @Override
    public boolean useHeader() {
        return false;
    }

    @Override
    public boolean useFooter() {
        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int footerType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        // Every card row uses the same layout, matching the single type 0 returned by
        // getBasicItemType.
        return new ViewHolder(mLayoutInflater.inflate(R.layout.my_card_list_item, parent, false));
    }

    @Override
    public void onBindHeaderView(RecyclerView.ViewHolder headerHolder, int position) {

    }

    @Override
    public void onBindFooterView(RecyclerView.ViewHolder footerHolder, int position) {

    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder basicItemHolder, final int position) {
        // The cast holds because onCreateBasicItemViewHolder only ever creates this ViewHolder
        // type.
        ViewHolder holder = (ViewHolder) basicItemHolder;
        BankCardAll card = list.get(position);
        String bc_type = card.getCardTypeDesc();
        holder.bankName.setText(bc_type);

        // Two tab characters separate the holder name from the card number on one line, for
        // example "Name\t\tcard number".
        String bc_name = card.getName() + "\t\t" +
                card.getCardNo();
        holder.account.setText(bc_name);
        // The position is captured when the row is bound, so a tap reports that bound index. With
        // no listener set, the tap does nothing.
        holder.deleteB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cardInterFace != null) {
                    cardInterFace.delete(position);
                }
            }
        });

        // A default mark of 1 means this is the default card: primary text colour and the press
        // icon. Any other value, such as 0, gives dark grey and the nor icon. Both branches are
        // always set, so recycled rows keep no stale look.
        holder.setddefault.setTextColor(card.getDefaultMark() == 1 ? context.getResources().getColor(R.color.primary_text) :
                context.getResources().getColor(R.color.text_grey_dark));
        holder.setddefault.setCompoundDrawablesWithIntrinsicBounds(card.getDefaultMark() == 1 ? R.drawable.press : R.drawable.nor,
                0,
                0,
                0);

        // Reports the tapped position to the listener, which decides how to change the default.
        // This adapter changes no state itself.
        holder.setddefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cardInterFace != null)
                    cardInterFace.setDefault(position);
            }
        });

    }

    @Override
    public int getBasicItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Only one row type exists, so every position returns 0.
     */
    @Override
    public int getBasicItemType(int position) {
        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bank_name)
        TextView bankName;
        @BindView(R.id.account)
        TextView account;
        @BindView(R.id.delete_b)
        TextView deleteB;
        @BindView(R.id.setddefault)
        TextView setddefault;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callbacks receive the position in the list passed to the constructor.
     */
    public interface CardInterFace {

        void delete(int position);

        void setDefault(int position);
    }

}
