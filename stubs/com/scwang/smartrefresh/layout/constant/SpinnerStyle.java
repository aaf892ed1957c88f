// Stand-in for SpinnerStyle (com.scwang.smartrefresh, not served): how a header moves; this
// stand-in's layout always moves it with the content (Translate).
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
