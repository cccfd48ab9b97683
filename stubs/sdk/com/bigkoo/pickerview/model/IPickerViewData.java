// Stand-in for Android-PickerView's IPickerViewData: the text an item shows in a picker column.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
