/*
 * Shows one web page. It reads the title and url from the Intent extras, enables JavaScript and
 * loads the url into the layout's WebView, and the back button finishes the screen. It also offers
 * a static helper that turns a Bitmap into PNG bytes.
 */
package com.jalberia.onemoreagain.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.utils.base.BaseActivity;

import java.io.ByteArrayOutputStream;

/**
 * 网页页面：打开 extra "url" 指向的页面（协议、客服问答、邀请页），标题取 extra "title"。
 */
public class Activity_WebView extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        TextView title = (TextView) findViewById(R.id.title);
        String titleText = getIntent().getStringExtra("title");
        // A missing extra shows an empty title instead of the text "null".
        title.setText(titleText == null ? "" : titleText);
        findViewById(R.id.btn_bar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes links followed inside the page load in this WebView instead
        // of being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // Without a url extra, the WebView stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    /** 分享缩略图用：把图片压成 PNG 字节，needRecycle 为 true 时随后回收原图。 */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling comes after compress because a recycled bitmap can no longer be read; when
        // needRecycle is true the caller must not use bmp afterwards.
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
