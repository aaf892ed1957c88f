// Stand-in for CanScrollVerticallyDelegate (ru.noties.scrollable, not served): tells
// ScrollableLayout whether its scrolling content can still scroll in a direction.
package ru.noties.scrollable;

public interface CanScrollVerticallyDelegate {

    /** direction < 0 向上（回到顶部的方向），> 0 向下 */
    boolean canScrollVertically(int direction);
}
