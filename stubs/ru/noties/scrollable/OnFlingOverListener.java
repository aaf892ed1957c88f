// Stand-in for OnFlingOverListener (ru.noties.scrollable, not served): gets the distance a fling
// had left when ScrollableLayout reached its end, so the content can scroll it on.
package ru.noties.scrollable;

public interface OnFlingOverListener {

    void onFlingOver(int y, long duration);
}
