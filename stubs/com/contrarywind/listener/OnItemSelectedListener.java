// Stand-in for com.contrarywind.listener.OnItemSelectedListener (Android-PickerView wheelview, not served): told the
// index a WheelView settles on after the user scrolls or taps it.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
