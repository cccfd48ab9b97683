/*
 * Builds coloured text for labels. Each helper wraps a string in a spannable and applies one
 * ForegroundColorSpan, mostly R.color.primary_text, either over the whole string or over the
 * number inside a fixed Chinese phrase. The count helpers work out the span bounds from the prefix
 * length and the decimal length of the count.
 */
package com.wj.ps.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.wj.ps.R;

public class SpannableUtils {

    /**
     * The whole text is coloured. With SPAN_EXCLUSIVE_INCLUSIVE, text later inserted at the end
     * also takes the colour, while text inserted at the start does not.
     */
    public static SpannableStringBuilder setSpannable(Context context, String text) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.primary_text));
        spannableStringBuilder.setSpan(colorSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableStringBuilder;
    }
    /**
     * start and end are the start and end indexes, not a count. They must satisfy 0 <= start <=
     * end <= text.length().
     */
    public static SpannableStringBuilder setSpannableL(Context context,int start,int end, String text) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.primary_text));
        spannableStringBuilder.setSpan(colorSpan, start,end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableStringBuilder;
    }

    /**
     * The span starts after the one-character prefix and covers only the digits. For example,
     * count 12 gives "共12家，" with a span from 1 to 3. A negative count's minus sign counts as a
     * digit here, so -5 gives a span from 1 to 3 as well.
     */
    public static SpannableString setInAll(Context context, int count) {
        String string = "共" + count + "家，";
        SpannableString spannableString = new SpannableString(string);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.primary_text));
        spannableString.setSpan(colorSpan, 1, ("" +count).length() + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * This uses the same scheme with a two-character prefix. For example, count 7 gives "待送7家"
     * with a span from 2 to 3 over the single digit.
     */
    public static SpannableString setToBeDelivered(Context context, int count) {
        String string = "待送" + count + "家";
        SpannableString spannableString = new SpannableString(string);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.primary_text));
        spannableString.setSpan(colorSpan, 2, ("" + count).length() + 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * colorRes is a colour resource id. The span covers count plus the trailing "家": prefix "AB"
     * and count "3" give "AB3家" with the span 2..4.
     */
    public static SpannableString setToWarehouse(Context context, String prefix, String count,int colorRes) {
        String string = prefix+count + "家";
        SpannableString spannableString = new SpannableString(string);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(colorRes));
        // The end is the prefix length plus the count length plus one, so the span ends just past
        // the trailing character.
        spannableString.setSpan(colorSpan, prefix.length(), prefix.length() + ("" + count).length()+1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }
}
