/*
 * Stand-in for Android-PickerView's IPickerViewData (outside code that no registry serves): an
 * option that gives its own text for the picker.
 */
package com.bigkoo.pickerview.model;

public interface IPickerViewData {

    String getPickerViewText();
}
