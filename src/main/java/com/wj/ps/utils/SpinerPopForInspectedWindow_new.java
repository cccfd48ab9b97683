/*
 * Shows a full-width popup with two clickable rows. A click on the first row reports type 1 and a
 * click on the second reports type 2 through the ItemClick callback. The constructor inflates the
 * layout and wires both rows, so the callback can be set or replaced at any time afterwards.
 * Clicks made while the callback is null are ignored.
 */
package com.wj.ps.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.wj.ps.R;

public class SpinerPopForInspectedWindow_new extends PopupWindow {


    private LayoutInflater inflater;
    private ItemClick itemClick;

    public ItemClick getItemClick() {
        return itemClick;
    }

    public void setItemClick(ItemClick checkItem) {
        this.itemClick = checkItem;
    }

    public SpinerPopForInspectedWindow_new(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
        init();

    }

    private void init() {
        View view = inflater.inflate(R.layout.spiner_window_layout_new, null);
        setContentView(view);
        LinearLayout ll_one = view.findViewById(R.id.ll_one);
        LinearLayout ll_two = view.findViewById(R.id.ll_two);
        ll_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    itemClick.clicl(1);
                }

            }
        });

        ll_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    itemClick.clicl(2);
                }

            }
        });


        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // A fixed pixel height of 500, whatever the size of the inflated content.
        setHeight(500);
        setClippingEnabled(false);
        // Focusable, so the popup receives key events, such as the back key, while it is shown.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    public interface ItemClick {
        void clicl(int type);
    }
}
