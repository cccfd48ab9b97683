// Stand-in for material-dialogs' MaterialDialog (0.9 API): a platform Dialog laid out from its
// Builder - title, message, a custom view, a spinner, a plain or single-choice item list, and
// positive/negative buttons. Taps on items and buttons go to the callbacks; unless autoDismiss(false)
// the dialog then closes (a single-choice list closes on the positive button only).
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class MaterialDialog extends Dialog {
    protected final Builder builder;
    private Button positiveButton;
    private Button negativeButton;
    private int selectedIndex;

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        this.selectedIndex = builder.selectedIndex;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(buildContent());
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
    }

    public final Button getActionButton(DialogAction which) {
        switch (which) {
            case POSITIVE:
                return positiveButton;
            case NEGATIVE:
                return negativeButton;
            default:
                return null;
        }
    }

    private View buildContent() {
        final Context context = builder.context;
        final float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(0, pad / 2, 0, pad / 2);

        if (builder.title != null) {
            TextView title = new TextView(context);
            title.setText(builder.title);
            title.setTextSize(20);
            title.setTextColor(Color.BLACK);
            title.setGravity(builder.titleGravity.toGravity() | Gravity.CENTER_VERTICAL);
            title.setPadding(pad, pad / 2, pad, pad / 2);
            root.addView(title, new LinearLayout.LayoutParams(-1, -2));
        }
        if (builder.content != null) {
            TextView content = new TextView(context);
            content.setText(builder.content);
            content.setTextSize(16);
            content.setPadding(pad, pad / 2, pad, pad / 2);
            root.addView(content, new LinearLayout.LayoutParams(-1, -2));
        }
        if (builder.progress) {
            ProgressBar bar = builder.indeterminate ? new ProgressBar(context)
                    : new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            if (!builder.indeterminate) {
                bar.setMax(builder.progressMax);
            }
            bar.setPadding(pad, pad, pad, pad);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(builder.indeterminate ? -2 : -1, -2);
            lp.gravity = Gravity.CENTER_HORIZONTAL;
            root.addView(bar, lp);
        }
        if (builder.customView != null) {
            View custom = builder.customView;
            if (custom.getParent() instanceof ViewGroup) {
                ((ViewGroup) custom.getParent()).removeView(custom);
            }
            if (builder.wrapInScrollView) {
                ScrollView scroll = new ScrollView(context);
                scroll.setPadding(pad, 0, pad, 0);
                scroll.addView(custom, new ViewGroup.LayoutParams(-1, -2));
                custom = scroll;
            }
            root.addView(custom, new LinearLayout.LayoutParams(-1, -2));
        }
        if (builder.items != null) {
            root.addView(buildList(context), new LinearLayout.LayoutParams(-1, -2));
        }
        if (builder.positiveText != null || builder.negativeText != null) {
            LinearLayout bar = new LinearLayout(context);
            bar.setOrientation(LinearLayout.HORIZONTAL);
            bar.setGravity(Gravity.END);
            bar.setPadding(pad / 2, 0, pad / 2, 0);
            if (builder.negativeText != null) {
                negativeButton = actionButton(context, builder.negativeText, builder.negativeColor, DialogAction.NEGATIVE);
                bar.addView(negativeButton);
            }
            if (builder.positiveText != null) {
                positiveButton = actionButton(context, builder.positiveText, builder.positiveColor, DialogAction.POSITIVE);
                bar.addView(positiveButton);
            }
            root.addView(bar, new LinearLayout.LayoutParams(-1, -2));
        }
        return root;
    }

    private ListView buildList(Context context) {
        final boolean single = builder.singleChoiceCallback != null;
        final ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter<>(context,
                single ? android.R.layout.simple_list_item_single_choice : android.R.layout.simple_list_item_1,
                builder.items));
        if (single) {
            list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            if (selectedIndex >= 0 && selectedIndex < builder.items.size()) {
                list.setItemChecked(selectedIndex, true);
            }
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CharSequence text = builder.items.get(position);
                if (single) {
                    if (builder.alwaysCallSingleChoiceCallback) {
                        if (builder.singleChoiceCallback.onSelection(MaterialDialog.this, view, position, text)) {
                            selectedIndex = position;
                        } else {
                            list.setItemChecked(selectedIndex, true);
                        }
                    } else {
                        selectedIndex = position;
                    }
                } else {
                    if (builder.listCallback != null) {
                        builder.listCallback.onSelection(MaterialDialog.this, view, position, text);
                    }
                    if (builder.autoDismiss) {
                        dismiss();
                    }
                }
            }
        });
        return list;
    }

    private Button actionButton(Context context, CharSequence text, int color, final DialogAction which) {
        Button button = new Button(context, null, android.R.attr.borderlessButtonStyle);
        button.setText(text);
        if (color != 0) {
            button.setTextColor(color);
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (which == DialogAction.POSITIVE) {
                    if (builder.onPositive != null) {
                        builder.onPositive.onClick(MaterialDialog.this, which);
                    }
                    if (builder.singleChoiceCallback != null && !builder.alwaysCallSingleChoiceCallback
                            && selectedIndex >= 0 && selectedIndex < builder.items.size()) {
                        builder.singleChoiceCallback.onSelection(MaterialDialog.this, null, selectedIndex,
                                builder.items.get(selectedIndex));
                    }
                }
                if (builder.autoDismiss) {
                    dismiss();
                }
            }
        });
        return button;
    }

    public interface SingleButtonCallback {
        void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which);
    }

    public interface ListCallback {
        void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text);
    }

    public interface ListCallbackSingleChoice {
        boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text);
    }

    public static class Builder {
        protected final Context context;
        CharSequence title;
        GravityEnum titleGravity = GravityEnum.START;
        CharSequence content;
        CharSequence positiveText;
        CharSequence negativeText;
        int positiveColor;
        int negativeColor;
        SingleButtonCallback onPositive;
        List<CharSequence> items;
        ListCallback listCallback;
        ListCallbackSingleChoice singleChoiceCallback;
        int selectedIndex = -1;
        boolean alwaysCallSingleChoiceCallback;
        boolean autoDismiss = true;
        boolean canceledOnTouchOutside = true;
        View customView;
        boolean wrapInScrollView;
        boolean progress;
        boolean indeterminate;
        int progressMax;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder title(int titleRes) {
            return title(context.getText(titleRes));
        }

        public Builder titleGravity(GravityEnum gravity) {
            this.titleGravity = gravity;
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder content(int contentRes) {
            return content(context.getText(contentRes));
        }

        public Builder positiveText(int textRes) {
            return positiveText(context.getText(textRes));
        }

        public Builder positiveText(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder negativeText(int textRes) {
            return negativeText(context.getText(textRes));
        }

        public Builder negativeText(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public Builder positiveColorRes(int colorRes) {
            this.positiveColor = context.getResources().getColor(colorRes);
            return this;
        }

        public Builder negativeColorRes(int colorRes) {
            this.negativeColor = context.getResources().getColor(colorRes);
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        public Builder items(Collection<?> items) {
            List<CharSequence> list = new ArrayList<>();
            for (Object o : items) {
                list.add(String.valueOf(o));
            }
            this.items = list;
            return this;
        }

        public Builder items(CharSequence... items) {
            this.items = new ArrayList<>(Arrays.asList(items));
            return this;
        }

        public Builder itemsCallback(ListCallback callback) {
            this.listCallback = callback;
            this.singleChoiceCallback = null;
            return this;
        }

        public Builder itemsCallbackSingleChoice(int selectedIndex, ListCallbackSingleChoice callback) {
            this.selectedIndex = selectedIndex;
            this.singleChoiceCallback = callback;
            this.listCallback = null;
            return this;
        }

        public Builder alwaysCallSingleChoiceCallback() {
            this.alwaysCallSingleChoiceCallback = true;
            return this;
        }

        public Builder autoDismiss(boolean dismiss) {
            this.autoDismiss = dismiss;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceled) {
            this.canceledOnTouchOutside = canceled;
            return this;
        }

        public Builder customView(View view, boolean wrapInScrollView) {
            this.customView = view;
            this.wrapInScrollView = wrapInScrollView;
            return this;
        }

        public Builder progress(boolean indeterminate, int max) {
            this.progress = true;
            this.indeterminate = indeterminate;
            this.progressMax = max;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
