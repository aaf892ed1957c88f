/*
 * Backs a grouped personal-info list in which each inner list of KeyValueModel rows is one group
 * and each group header is a bare spacer with no text. Rows flagged as images show the key and a
 * circular picture loaded from the row's URL. They fall back to a blank head image when the URL is
 * empty. Other rows show an optional icon, the key and the value. The row type decides both the
 * layout that is inflated and how views are recycled, so getChildType and getChildView must apply
 * the same image test.
 */
package com.jalberia.onemoreagain.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.mvp.model.KeyValueModel;
import com.jalberia.onemoreagain.utils.base.GlideUtils;

import java.util.ArrayList;

/**
 * 个人信息页。每组一段，组头只是间隔。isImage的行在右边显示圆形头像(url)，
 * 其他行显示左侧图标(drawable，可无)、key和value。
 */
public class Adapter_Person_Expandable extends BaseExpandableListAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * The outer list holds the groups and each inner list the rows of one group; the adapter keeps
     * the caller's reference rather than a copy.
     */
    private ArrayList<ArrayList<KeyValueModel>> mModels;

    public Adapter_Person_Expandable(Context context, ArrayList<ArrayList<KeyValueModel>> models) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mModels = models;
    }

    @Override
    public int getGroupCount() {
        return mModels.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mModels.get(groupPosition).size();
    }

    @Override
    public ArrayList<KeyValueModel> getGroup(int groupPosition) {
        return mModels.get(groupPosition);
    }

    @Override
    public KeyValueModel getChild(int groupPosition, int childPosition) {
        return mModels.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are positions, not identities; hasStableIds returns false, so the list does not rely
        // on them across data changes.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public int getChildTypeCount() {
        // There are two row layouts; declaring two types means getChildView is only handed a
        // recycled view of the same kind, so looking up img_head or img_icon finds the expected
        // view.
        return 2;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // Type 0 is for image rows and 1 for all others; the values must stay within 0 to
        // getChildTypeCount() - 1.
        return getChild(groupPosition, childPosition).isImage() ? 0 : 1;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The header is a spacer only: it is inflated once and returned unchanged, whatever
            // the group or expansion state.
            convertView = inflater.inflate(R.layout.item_group_notitle, null);
        }
        return convertView;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        KeyValueModel model = getChild(groupPosition, childPosition);
        if (model.isImage()) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_person_head, null);
            }
            ((TextView) convertView.findViewById(R.id.lbl_key)).setText(model.getKey());
            ImageView imgHead = (ImageView) convertView.findViewById(R.id.img_head);
            // An empty or null URL shows the placeholder; setting it explicitly also replaces a
            // picture left on a recycled row.
            if (TextUtils.isEmpty(model.getUrl())) {
                imgHead.setImageResource(R.drawable.headblank);
            } else {
                GlideUtils.loadCircleImgFromUrl(context, model.getUrl(), imgHead);
            }
        } else {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_person_keyvalue, null);
            }
            ImageView imgIcon = (ImageView) convertView.findViewById(R.id.img_icon);
            // Visibility is set in both branches because a recycled row may carry the previous
            // row's state; a row without a drawable collapses the icon space.
            if (model.getDrawable() == null) {
                imgIcon.setVisibility(View.GONE);
            } else {
                imgIcon.setVisibility(View.VISIBLE);
                imgIcon.setImageDrawable(model.getDrawable());
            }
            ((TextView) convertView.findViewById(R.id.lbl_key)).setText(model.getKey());
            ((TextView) convertView.findViewById(R.id.lbl_value)).setText(model.getValue());
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
