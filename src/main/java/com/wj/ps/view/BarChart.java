package com.wj.ps.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.wj.ps.income.MyIncomeListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws one bar per month, in the order given, scaled to the largest income. The amount is written
 * above each bar and the month description below it. Incomes that are not numbers count as 0.
 */
public class BarChart extends View {

    private final List<String> labels = new ArrayList<>();
    private final List<String> values = new ArrayList<>();
    private final List<Double> amounts = new ArrayList<>();
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        barPaint.setColor(Color.parseColor("#FF8A00"));
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(11 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void update(List<MyIncomeListBean.MonthlyIncomesBean> incomes) {
        labels.clear();
        values.clear();
        amounts.clear();
        if (incomes != null) {
            for (MyIncomeListBean.MonthlyIncomesBean income : incomes) {
                String value = income.getMonthlyIncome() == null ? "0" : income.getMonthlyIncome();
                double amount;
                try {
                    amount = Double.parseDouble(value.trim());
                } catch (NumberFormatException e) {
                    amount = 0;
                }
                labels.add(income.getMonthDesc() != null ? income.getMonthDesc() : income.getMonth());
                values.add(value);
                amounts.add(amount);
            }
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize((int) (160 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = amounts.size();
        if (count == 0) {
            return;
        }
        double max = 0;
        for (double amount : amounts) {
            max = Math.max(max, amount);
        }
        float textHeight = textPaint.getTextSize() + 4 * density;
        float left = getPaddingLeft();
        float top = getPaddingTop() + textHeight;
        float bottom = getHeight() - getPaddingBottom() - textHeight;
        float slot = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) count;
        float barWidth = slot / 2;
        for (int i = 0; i < count; i++) {
            float centre = left + slot * i + slot / 2;
            float barTop = max > 0 ? (float) (bottom - (bottom - top) * Math.max(0, amounts.get(i)) / max) : bottom;
            canvas.drawRect(centre - barWidth / 2, barTop, centre + barWidth / 2, bottom, barPaint);
            canvas.drawText(values.get(i), centre, barTop - 4 * density, textPaint);
            if (labels.get(i) != null) {
                canvas.drawText(labels.get(i), centre, bottom + textHeight - 2 * density, textPaint);
            }
        }
    }
}
