/*
 * Shares a group-buy page to WeChat or QQ. Both paths build the same link from the share URL plus
 * merchantId and assembleUserId, and use the same title and description strings. WeChat gets a
 * web-page message with a scaled icon thumbnail, sent through the application's IWXAPI. QQ gets a
 * parameter Bundle with a fixed remote image, passed to the application's Tencent instance.
 */
package com.jalberia.onemoreagain.v3.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.activity.Activity_WebView;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class ShareUtil {
    private static final String ASS_SHARE_URL = "http://dashboard.shopapp.example/app/spell/spell.html";
    /**
     * Edge length in pixels of the square WeChat thumbnail.
     */
    private static final int THUMB_SIZE = 150;
    public static void shareAssToWX(int scene, Context context, long merchantId, long assembleUserId) {
        WXWebpageObject object = new WXWebpageObject();
        // For example, merchantId 12 and assembleUserId 34 give
        // ASS_SHARE_URL?merchantId=12&assembleUserId=34.
        object.webpageUrl = ASS_SHARE_URL + "?merchantId=" + merchantId +"&assembleUserId=" + assembleUserId;
        WXMediaMessage msg = new WXMediaMessage(object);
        msg.title = context.getResources().getString(R.string.share_ass_title);
        msg.description = context.getResources().getString(R.string.share_ass_descriptions);
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.spell_icon);
        // The scaled copy is made first so that the full-size source can be recycled right after,
        // freeing its memory before the message is sent.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        bmp.recycle();
        msg.thumbData = Activity_WebView.bmpToByteArray(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is "webpage" followed by the current time in milliseconds, so that
        // requests sent at different moments get distinct ids.
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // The caller chooses the scene, such as a chat or a moments post, and it is passed through
        // unchanged.
        req.scene = scene;
        MyApplication.getInstance().getIWXAPI().sendReq(req);
    }

    private static String buildTransaction(final String type) {
        // A null type gives just the millisecond timestamp as the transaction id.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public static void onClickAssShare(Activity activity, long merchantId, long assembleUserId) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", activity.getResources().getString(R.string.share_ass_title));
        params.putString("summary", activity.getResources().getString(R.string.share_ass_descriptions));
        // This is the same link the WeChat path builds, so both channels open the same page.
        params.putString("targetUrl", ASS_SHARE_URL + "?merchantId=" + merchantId +"&assembleUserId=" + assembleUserId);
        params.putString("imageUrl", "http://media.shopapp.example/FvLo3bzTnwHMbChB84mTzSUNJqn1");
        MyApplication.getInstance().getmTencent().shareToQQ(activity, params, new IUiListener(){
            @Override
            public void onComplete(Object o) {
            }

            @Override
            public void onError(UiError uiError) {

            }

            @Override
            public void onCancel() {

            }
        });
    }
}
