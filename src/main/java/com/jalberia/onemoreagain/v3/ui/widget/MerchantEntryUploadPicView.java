/*
 * Image-upload tile for four document kinds, identified by the constants 1 to 4 (ID_CARD_POSITIVE
 * through CATERING_PERMIT). setUploadType picks the placeholder image, the titles and the
 * placeholder's height, and the upload button reports the current type to a listener only once a
 * type is set. After an upload, setUpLoad shows the re-upload control and draws the bitmap at the
 * placeholder's height, so it depends on setUploadType having run first.
 */
package com.jalberia.onemoreagain.v3.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.IntRange;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalberia.onemoreagain.R;

public class MerchantEntryUploadPicView extends LinearLayout {
    /**
     * These values match the cases in setUploadType and are the values handed to the upload
     * listener.
     */
    public static final int ID_CARD_POSITIVE = 1;
    public static final int ID_CARD_OTHER_SIDE = 2;
    public static final int BUSINESS_LICENSE = 3;
    public static final int CATERING_PERMIT = 4;
    private ImageView uploadImg;
    private ImageView uploadBtn;
    private TextView reUploadBtn;
    private TextView idTitle;
    private TextView idTip;
    private TextView businessTitle;

    private boolean isUpLoad = false;
    private boolean isInit = false;
    private Context mContext;

    public void setUploadOnClickListener(UploadOnClickListener uploadOnClickListener) {
        this.uploadOnClickListener = uploadOnClickListener;
    }

    private UploadOnClickListener uploadOnClickListener;

    private int currentType = 0;//0代表默认该View不可用，设置类型后才响应上传点击

    public MerchantEntryUploadPicView(Context context) {
        super(context);
        init(context);
    }

    public MerchantEntryUploadPicView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Intrinsic height in pixels of the current type's placeholder drawable; 0 until setUploadType
     * runs.
     */
    private int height;
    private int width;

    public MerchantEntryUploadPicView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Does nothing before init. With true, shows re-upload and, when the bitmap is non-null, sets
     * the image and forces its height to the stored placeholder height; with false, hides
     * re-upload but leaves any image already shown.
     */
    public void setUpLoad(boolean isUpLoad, Bitmap uploadBitmap) {
        if (!isInit) {
            return;
        }
        this.isUpLoad = isUpLoad;
        if (isUpLoad) {
            reUploadBtn.setVisibility(VISIBLE);
            if(uploadBitmap!=null){
                uploadImg.setImageBitmap(uploadBitmap);
                // If setUploadType has not run yet, height is still 0 and the image gets zero
                // height.
                ViewGroup.LayoutParams layoutParams = uploadImg.getLayoutParams();
                layoutParams.height = this.height;
                uploadImg.setLayoutParams(layoutParams);
            }
        } else {
            reUploadBtn.setVisibility(GONE);
        }
    }

    /**
     * Needs no isInit check because every constructor runs init first. Types 1 and 2 show the ID
     * title and tip; types 3 and 4 hide them and show the business title. Any other value is
     * stored, changes nothing visible, and is still passed to the listener.
     */
    public void setUploadType(@IntRange(from = 1, to = 4) int type) {
        currentType = type;
        switch (type) {
            case 1:
                uploadImg.setBackground(getResources().getDrawable(R.drawable.id_front));
                // The drawable is fetched again just to read its intrinsic height, which setUpLoad
                // later uses.
                height = getResources().getDrawable(R.drawable.id_front).getIntrinsicHeight();
                idTitle.setVisibility(VISIBLE);
                idTip.setVisibility(VISIBLE);
                businessTitle.setVisibility(GONE);
                idTitle.setText(getResources().getString(R.string.id_card_front_title));
                idTip.setText(getResources().getString(R.string.id_card_tip));
                break;
            case 2:
                uploadImg.setBackground(getResources().getDrawable(R.drawable.id_back));
                height = getResources().getDrawable(R.drawable.id_back).getIntrinsicHeight();
                idTitle.setVisibility(VISIBLE);
                idTip.setVisibility(VISIBLE);
                businessTitle.setVisibility(GONE);
                idTitle.setText(getResources().getString(R.string.id_card_back_title));
                idTip.setText(getResources().getString(R.string.id_card_tip));
                break;
            case 3:
                uploadImg.setBackground(getResources().getDrawable(R.drawable.business));
                height = getResources().getDrawable(R.drawable.business).getIntrinsicHeight();
                idTitle.setVisibility(GONE);
                idTip.setVisibility(GONE);
                businessTitle.setVisibility(VISIBLE);
                businessTitle.setText(getResources().getString(R.string.business_title));
                break;
            case 4:
                uploadImg.setBackground(getResources().getDrawable(R.drawable.licence));
                height = getResources().getDrawable(R.drawable.licence).getIntrinsicHeight();
                idTitle.setVisibility(GONE);
                idTip.setVisibility(GONE);
                businessTitle.setVisibility(VISIBLE);
                businessTitle.setText(getResources().getString(R.string.licence_title));
                break;
        }
    }

    private void init(Context context) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.merchantentry_uploadpic_view, this, true);
        uploadImg = view.findViewById(R.id.uploadImg);
        uploadBtn = view.findViewById(R.id.uploadBtn);
        uploadBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the type exactly as set, e.g. 3 for BUSINESS_LICENSE.
                if (uploadOnClickListener != null && currentType != 0) {
                    uploadOnClickListener.onclick(currentType);
                }
            }
        });
        reUploadBtn = view.findViewById(R.id.reUploadBtn);
        idTitle = view.findViewById(R.id.idTitle);
        idTip = view.findViewById(R.id.idTip);
        businessTitle = view.findViewById(R.id.businessTitle);
        // Must come before setUpLoad below, which returns early while isInit is false.
        isInit = true;
        // The view starts with the re-upload control hidden.
        setUpLoad(false, null);

    }

    public interface UploadOnClickListener {
        void onclick(int currentType);
    }
}
