/*
 * Shows a full-screen dialog where the user picks a spec, one option per property group, any
 * number of add-ons and a quantity for one goods item, either as a new cart entry or to edit an
 * existing one. onCreateView reads the arguments and picks the mode, initView sets up the widgets,
 * and initData builds PropAdapter's header/body rows with the initial selection. Taps in the
 * adapter and on the quantity widget update commoditySpecId, commodityPropertyIds and
 * commodityProIds, then call setPrice to recompute the price label from those fields. Confirming
 * writes an entity built from the same fields to GoodsCarModel, and every close posts a
 * cart-changed event.
 */
package com.jalberia.onemoreagain.v3.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.mvp.model.GoodsModel;
import com.jalberia.onemoreagain.mvp.model.SpecModel;
import com.jalberia.onemoreagain.v3.adapter.PropAdapter;
import com.jalberia.onemoreagain.v3.data.db.model.GoodsCarModel;
import com.jalberia.onemoreagain.v3.entity.GoodsPropEntity;
import com.jalberia.onemoreagain.v3.entity.GoodsSelEntity;
import com.jalberia.onemoreagain.v3.entity.MultiType;
import com.jalberia.onemoreagain.v3.eventbus.Trigger;
import com.jalberia.onemoreagain.v3.ui.widget.SelNumView;
import com.jalberia.onemoreagain.v3.utils.Log;
import com.jalberia.onemoreagain.v3.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * Listens both to PropAdapter option taps and to the SelNumView plus/minus buttons; each of these
 * callbacks ends in setPrice, so the price label follows every change.
 */
public class SelGoodsPropDialogFragment extends DialogFragment implements PropAdapter.ItemSelectListener, SelNumView.ReduceClickListener, SelNumView.AddClickListener {
    Unbinder unbinder;

    @BindView(R.id.goodsName)
    TextView goodsName;
    @BindView(R.id.selRv)
    RecyclerView selRv;
    @BindView(R.id.goodsPrice)
    TextView goodsPrice;
    @BindView(R.id.goodsSelNum)
    SelNumView goodsSelNum;
    @BindView(R.id.addToCar)
    Button addToCar;
    @BindView(R.id.space)
    View space;

    /**
     * The item being configured, read from the "goodsModel" argument; initView and initData
     * dereference it without a null check, so the caller must supply it.
     */
    private GoodsModel goodsModel;
    /**
     * Null in the arguments means a new entry; initData then replaces it with a fresh entity at
     * quantity 1, so after initData it is non-null in both modes and setPrice can read its tag id.
     */
    private GoodsSelEntity goodsSelEntity;
    private PropAdapter propAdapter;
    /**
     * Flat row list in header/body pairs: a type 0 header string followed by a type 1 option list
     * or a type 2 description text; select indexes into it with the adapter's parentPosition.
     */
    private List<MultiType> multiTypes;
    /**
     * Set only when editing an existing entry that has a tag id; setPrice and addToCar branch on
     * it being null.
     */
    private String tagId;

    /**
     * Selected spec id, or null when no spec was chosen or matched, which makes setPrice use
     * getPrice instead of getPriceSpec.
     */
    private Long commoditySpecId;
    /**
     * Selected property option ids, one per property group, because select removes the group's
     * other ids when one is chosen.
     */
    private Set<Long> commodityPropertyIds = new HashSet<>();
    /**
     * Selected add-on ids; may be empty, since add-ons start unselected for a new entry.
     */
    private Set<Long> commodityProIds = new HashSet<>();
    /**
     * Cart contents used to decide which entry gets the discount; loaded only for a new entry and
     * otherwise stays this empty list.
     */
    private List<GoodsSelEntity> listSelModels = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sel_goods_prop_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The caller must pass the item under "goodsModel" as a Serializable and, when editing,
        // the stored entry under "goodsSelModel" as a Parcelable.
        goodsModel = (GoodsModel) getArguments().getSerializable("goodsModel");
        goodsSelEntity = getArguments().getParcelable("goodsSelModel");
        Log.d(goodsSelEntity);
        if (goodsSelEntity != null) {
            tagId = goodsSelEntity.getTagId();
        }
        // For a new entry the current cart is loaded so setPrice can weigh the new item against
        // what is already in it.
        if (goodsSelEntity == null) {
            listSelModels = GoodsCarModel.getInstance().getGoodsSelEntities();
        }
        // initView must run first: initData calls propAdapter.setNewData and setPrice, which need
        // the adapter and goodsSelNum already set up.
        initView();
        initData();
        return view;
    }

    private void initView() {
        goodsName.setText(goodsModel.getName());
        // Edit mode shows a different button label and starts from the stored quantity; a new
        // entry starts at 1.
        if (goodsSelEntity != null) {
            addToCar.setText("确 定");
            goodsSelNum.setTotal(goodsSelEntity.getQuantity());
        } else {
            addToCar.setText("加入购物车");
            goodsSelNum.setTotal(1);
        }
        goodsSelNum.setReduceClickListener(this);
        goodsSelNum.setAddClickListener(this);
        selRv.setLayoutManager(new LinearLayoutManager(getContext()));
        propAdapter = new PropAdapter();
        propAdapter.setItemSelectListener(this);
        selRv.setAdapter(propAdapter);
    }

    private void initData() {
        multiTypes = new ArrayList<>();
        // New-entry branch: the first spec and the first option of each property group are
        // preselected and add-ons start unselected, so an untouched dialog already describes a
        // complete choice.
        if (goodsSelEntity == null) {
            if (goodsModel.getSpecList() != null && !goodsModel.getSpecList().isEmpty()) {
                MultiType parentMultiType = new MultiType();
                parentMultiType.setType(0);
                parentMultiType.setData("规格:");
                MultiType multiType = new MultiType();
                multiType.setType(1);
                List<GoodsPropEntity> list = new ArrayList<>();
                for (SpecModel specModel : goodsModel.getSpecList()) {
                    list.add(new GoodsPropEntity(specModel.getCommoditySpecId(), specModel.getSpecName(), 0));
                }
                if (list.size() > 0) {
                    list.get(0).setSel(true);
                    commoditySpecId = list.get(0).getId();
                }
                multiType.setData(list);
                multiTypes.add(parentMultiType);
                multiTypes.add(multiType);
            }

            // Each property group gets its own header/body pair, so a goods item with two groups
            // adds four rows.
            if (goodsModel.getPropertyList() != null && !goodsModel.getPropertyList().isEmpty()) {
                for (GoodsModel.PropertyListBean bean : goodsModel.getPropertyList()) {
                    MultiType parentMultiType = new MultiType();
                    parentMultiType.setType(0);
                    parentMultiType.setData(String.format("%s:", bean.getPropertyTitle()));
                    MultiType multiType = new MultiType();
                    multiType.setType(1);
                    List<GoodsPropEntity> list = new ArrayList<>();
                    for (GoodsModel.PropertyListBean.PropertyNameListBean propertyNameListBean : bean.getPropertyNameList()) {
                        list.add(new GoodsPropEntity(propertyNameListBean.getCommodityPropertyId(), propertyNameListBean.getPropertyName(), 1));
                    }
                    if (list.size() > 0) {
                        list.get(0).setSel(true);
                        commodityPropertyIds.add(list.get(0).getId());
                    }
                    multiType.setData(list);
                    multiTypes.add(parentMultiType);
                    multiTypes.add(multiType);
                }
            }
            if (goodsModel.getMateriaList() != null && !goodsModel.getMateriaList().isEmpty()) {
                MultiType parentMultiType = new MultiType();
                parentMultiType.setType(0);
                parentMultiType.setData(String.format("%s:", "加料"));
                MultiType multiType = new MultiType();
                multiType.setType(1);
                List<GoodsPropEntity> list = new ArrayList<>();
                for (GoodsModel.MateriaListBean materiaListBean : goodsModel.getMateriaList()) {
                    list.add(new GoodsPropEntity(materiaListBean.getCommodityProId(), materiaListBean.getPropertyName(), 2));
                }
                multiType.setData(list);
                multiTypes.add(parentMultiType);
                multiTypes.add(multiType);
            }
            // The description becomes a read-only type 2 row; select acts only on type 1 rows, so
            // taps here change nothing but the price refresh.
            if (!StringUtil.isEmpty(goodsModel.getDescribe())) {
                MultiType parentMultiType = new MultiType();
                parentMultiType.setType(0);
                parentMultiType.setData(String.format("%s:", "商品信息"));
                MultiType multiType = new MultiType();
                multiType.setType(2);
                multiType.setData(goodsModel.getDescribe());
                multiTypes.add(parentMultiType);
                multiTypes.add(multiType);
            }
            propAdapter.setNewData(multiTypes);
            // Built after the loops so it captures the preselected ids; its quantity of 1 matches
            // the total set in initView.
            goodsSelEntity = new GoodsSelEntity(goodsModel, commoditySpecId, commodityProIds, commodityPropertyIds, 1);
        } else {
            // Edit branch: same row layout, but the selection flags and the three id fields are
            // restored from the stored entry by matching ids; options whose id is not in the entry
            // start unselected.
            if (goodsModel.getSpecList() != null && !goodsModel.getSpecList().isEmpty()) {

                MultiType parentMultiType = new MultiType();
                parentMultiType.setType(0);
                parentMultiType.setData("规格:");
                MultiType multiType = new MultiType();
                multiType.setType(1);
                List<GoodsPropEntity> list = new ArrayList<>();
                for (SpecModel specModel : goodsModel.getSpecList()) {
                    // If no spec id matches, commoditySpecId stays null and setPrice falls back to
                    // the base price.
                    if (specModel.getCommoditySpecId() == goodsSelEntity.getCommoditySpecId()) {
                        list.add(new GoodsPropEntity(specModel.getCommoditySpecId(), specModel.getSpecName(), true, 0));
                        commoditySpecId = goodsSelEntity.getCommoditySpecId();
                    } else {
                        list.add(new GoodsPropEntity(specModel.getCommoditySpecId(), specModel.getSpecName(), 0));
                    }
                }
                multiType.setData(list);
                multiTypes.add(parentMultiType);
                multiTypes.add(multiType);
            }
            if (goodsModel.getPropertyList() != null && !goodsModel.getPropertyList().isEmpty()) {
                for (GoodsModel.PropertyListBean bean : goodsModel.getPropertyList()) {
                    MultiType parentMultiType = new MultiType();
                    parentMultiType.setType(0);
                    parentMultiType.setData(String.format("%s:", bean.getPropertyTitle()));
                    MultiType multiType = new MultiType();
                    multiType.setType(1);
                    List<GoodsPropEntity> list = new ArrayList<>();
                    for (GoodsModel.PropertyListBean.PropertyNameListBean propertyNameListBean : bean.getPropertyNameList()) {
                        boolean flag = false;
                        // Scans the stored properties for each option; flag records a match so the
                        // option is added exactly once, selected or not.
                        for (GoodsSelEntity.GoodsSelProperty goodsSelProperty : goodsSelEntity.getGoodsSelProperties()) {
                            if (goodsSelProperty.getCommodityPropertyId() == propertyNameListBean.getCommodityPropertyId()) {
                                commodityPropertyIds.add(goodsSelProperty.getCommodityPropertyId());
                                list.add(new GoodsPropEntity(propertyNameListBean.getCommodityPropertyId(), propertyNameListBean.getPropertyName(), true, 1));
                                flag = true;
                                break;
                            }
                        }
                        if (!flag) {
                            list.add(new GoodsPropEntity(propertyNameListBean.getCommodityPropertyId(), propertyNameListBean.getPropertyName(), 1));
                        }
                    }
                    multiType.setData(list);
                    multiTypes.add(parentMultiType);
                    multiTypes.add(multiType);
                }
            }
            if (goodsModel.getMateriaList() != null && !goodsModel.getMateriaList().isEmpty()) {
                MultiType parentMultiType = new MultiType();
                parentMultiType.setType(0);
                parentMultiType.setData(String.format("%s:", "加料"));
                MultiType multiType = new MultiType();
                multiType.setType(1);
                List<GoodsPropEntity> list = new ArrayList<>();
                for (GoodsModel.MateriaListBean materiaListBean : goodsModel.getMateriaList()) {
                    boolean flag = false;
                    for (GoodsSelEntity.GoodsSelAttach goodsSelAttach : goodsSelEntity.getGoodsSelAttaches()) {
                        if (materiaListBean.getCommodityProId() == (goodsSelAttach.getCommodityProId())) {
                            commodityProIds.add(goodsSelAttach.getCommodityProId());
                            list.add(new GoodsPropEntity(materiaListBean.getCommodityProId(), materiaListBean.getPropertyName(), true, 2));
                            flag = true;
                            break;
                        }
                    }
                    if (!flag) {
                        list.add(new GoodsPropEntity(materiaListBean.getCommodityProId(), materiaListBean.getPropertyName(), 2));
                    }
                }
                multiType.setData(list);
                multiTypes.add(parentMultiType);
                multiTypes.add(multiType);
            }
            if (!StringUtil.isEmpty(goodsModel.getDescribe())) {
                MultiType parentMultiType = new MultiType();
                parentMultiType.setType(0);
                parentMultiType.setData(String.format("%s:", "商品信息"));
                MultiType multiType = new MultiType();
                multiType.setType(2);
                multiType.setData(goodsModel.getDescribe());
                multiTypes.add(parentMultiType);
                multiTypes.add(multiType);
            }
            propAdapter.setNewData(multiTypes);
        }
        // Runs in both modes so the price label is filled before the dialog shows.
        setPrice();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // requestFeature must come before super.onActivityCreated, where DialogFragment sets the
        // dialog's content view; requesting a window feature after content is added throws.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        super.onActivityCreated(savedInstanceState);
        // A transparent background with a MATCH_PARENT layout lets the layout fill the screen, and
        // the space view then serves as the outside area that closes the dialog.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife view references; the binding throws if it is unbound a second
        // time.
        unbinder.unbind();
    }

    @OnClick({R.id.addToCar, R.id.space})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addToCar:
                // The cart is updated before dismiss, so it is already current when Trigger.GOODSCAR_CHANGED is
                // posted.
                addToCar();
                dismiss();
                break;
            // Tapping the space area closes without writing to the cart.
            case R.id.space:
                dismiss();
                break;
        }
    }

    @Override
    public void addClick(int num) {
        // setPrice reads the new total back from goodsSelNum, so num is not needed here.
        setPrice();
    }

    @Override
    public void reduceClick(int num) {
        // Reaching 0 closes without adding to the cart; dismiss still posts the cart-changed
        // event.
        setPrice();
        if (num == 0) {
            dismiss();
        }
    }

    /**
     * Recomputes the label from the current selection and goodsSelNum total. For a new entry
     * (tagId null) the discount owner is chosen across the cart plus this entry; an edited entry
     * keeps the is_one flag it was stored with.
     */
    private void setPrice() {
        GoodsSelEntity entity = new GoodsSelEntity(goodsModel, commoditySpecId, commodityProIds, commodityPropertyIds, goodsSelNum.getTotal());
        entity.setTagId(goodsSelEntity.getTagId());
        if (tagId == null) {
            // The list is new, but its elements are the objects in listSelModels, so setIs_one
            // below also flags those cart entities.
            List<GoodsSelEntity> list = new ArrayList<>(listSelModels);
            list.add(entity);
            // 1: some discounted item has a rate below 0.5, 2: only rates of 0.5 or more
            int five = 0;
            // Only entries with a positive discount price count. Example: rates 0.8 then 0.3 give
            // five = 2 then 1; once 1 it stays 1, so any rate below 0.5 outranks rates of 0.5 or
            // more.
            for (GoodsSelEntity goodsSel : list) {
                if (goodsSel.getZheKouPrice() > 0) {
                    if (goodsSel.getZheKouRate() < 0.5) {
                        five = 1;
                    }
                    if (goodsSel.getZheKouRate() >= 0.5 && five != 1) {
                        five = 2;
                    }
                }
            }
            // Only the first matching item gets the discount
            boolean isOne = false;
            // The new entity is last in the list, so it gets is_one only when no earlier cart
            // entry in the chosen rate band claims it first; both branches apply the same rule
            // with or without a spec.
            for (int i = 0; i < list.size(); i++) {
                GoodsSelEntity goodsSelEntity = list.get(i);
                if (goodsSelEntity.getCommoditySpecId() != null) {
                    if (five == 1 && goodsSelEntity.getZheKouRate() > 0 && goodsSelEntity.getZheKouRate() < 0.5 && !isOne) {
                        goodsSelEntity.setIs_one(true);
                        isOne = true;
                    } else if (five == 2 && !isOne && goodsSelEntity.getZheKouRate() >= 0.5) {
                        goodsSelEntity.setIs_one(true);
                        isOne = true;
                    }
                } else {
                    if (five == 1 && goodsSelEntity.getZheKouRate() > 0 && goodsSelEntity.getZheKouRate() < 0.5 && !isOne) {
                        goodsSelEntity.setIs_one(true);
                        isOne = true;
                    } else if (five == 2 && !isOne && goodsSelEntity.getZheKouRate() >= 0.5) {
                        goodsSelEntity.setIs_one(true);
                        isOne = true;
                    }
                }
            }
        } else {
            entity.setIs_one(goodsSelEntity.isIs_one());
        }

        double f = 0;

        // A discounted item has one unit charged at the discount rate
        if (entity.isIs_one()) {
            if (entity.getCommoditySpecId() != null) {
                // Example: spec price 10, quantity 3, rate 0.5 gives 10 * (3 - 1 + 0.5) = 25.
                f = f + entity.getPriceSpec() * (entity.getQuantity() - 1 + entity.getZheKouRate());
            } else {
                f = f + entity.getPrice() * (entity.getQuantity() - 1 + entity.getZheKouRate());
            }
        } else {

            // Without the discount flag every unit is charged in full, for example 10 * 3 = 30.
            if (entity.getCommoditySpecId() != null) {
                f = f + entity.getPriceSpec() * entity.getQuantity();
            } else {
                f = f + entity.getPrice() * entity.getQuantity();
            }
        }

        // Add-on surcharges are charged per unit, skipping attaches with a null id: add-ons of 1
        // and 2 at quantity 3 add (1 + 2) * 3 = 9, for 25 + 9 = 34 in the discounted example.
        if (entity.getGoodsSelAttaches() != null && !entity.getGoodsSelAttaches().isEmpty()) {
            double sum = 0;
            for (GoodsSelEntity.GoodsSelAttach goodsSelAttach : entity.getGoodsSelAttaches()) {
                if (goodsSelAttach.getCommodityProId() != null)
                    sum = sum + goodsSelAttach.getAddMoney();
            }
            f = f + (sum * entity.getQuantity());
        }
        goodsPrice.setText(StringUtil.formatPrice(f));
    }

    private void addToCar() {
        GoodsSelEntity entity = new GoodsSelEntity(goodsModel, commoditySpecId, commodityProIds, commodityPropertyIds, goodsSelNum.getTotal());
        // Built from the same selection fields and total as the price; in edit mode the stored
        // tagId is copied on before GoodsCarModel.update.
        if (tagId != null) {
            entity.setTagId(tagId);
        }
        GoodsCarModel.getInstance().update(entity);
    }

    @Override
    public void dismiss() {
        // Every close path posts Trigger.GOODSCAR_CHANGED: adding, tapping the space area, and quantity 0.
        EventBus.getDefault().post(new Trigger(Trigger.GOODSCAR_CHANGED));
        super.dismiss();
    }

    @Override
    public void select(int parentType, long id, boolean isSel, int parentPosition, int position) {
        if (multiTypes.get(parentPosition).getType() == 1) {

            // The tapped option's own type (0, 1 or 2, as set in initData) chooses the rule.
            switch (((GoodsPropEntity) ((List) multiTypes.get(parentPosition).getData()).get(position)).getType()) {
                case 0:
                    if (!isSel) {
                        MultiType multiType = new MultiType();
                        List<GoodsPropEntity> list = (List) multiTypes.get(parentPosition).getData();
                        for (GoodsPropEntity goodsPropEntity : list) {
                            if (goodsPropEntity.getId() == id) {
                                goodsPropEntity.setSel(true);
                                commoditySpecId = id;
                            } else {
                                goodsPropEntity.setSel(false);
                            }
                        }
                        multiType.setType(1);
                        multiType.setData(list);
                        // The updated list is wrapped in a new MultiType, stored back at
                        // parentPosition and handed to the adapter for that row.
                        multiTypes.set(parentPosition, multiType);
                        propAdapter.setData(parentPosition, multiType);
                    }
                    break;
                case 1:
                    if (!isSel) {
                        MultiType multiType = new MultiType();
                        List<GoodsPropEntity> list = (List) multiTypes.get(parentPosition).getData();
                        for (GoodsPropEntity goodsPropEntity : list) {
                            if (goodsPropEntity.getId() == id) {
                                goodsPropEntity.setSel(true);
                                // Only this group's other options are removed from
                                // commodityPropertyIds, so ids from other groups stay and each
                                // group keeps exactly one.
                                commodityPropertyIds.add(goodsPropEntity.getId());
                            } else {
                                goodsPropEntity.setSel(false);
                                commodityPropertyIds.remove(goodsPropEntity.getId());
                            }
                        }
                        multiType.setType(1);
                        multiType.setData(list);
                        multiTypes.set(parentPosition, multiType);
                        propAdapter.setData(parentPosition, multiType);
                    }
                    break;
                case 2:
                    MultiType multiType = new MultiType();
                    List<GoodsPropEntity> list = (List) multiTypes.get(parentPosition).getData();
                    for (GoodsPropEntity goodsPropEntity : list) {
                        if (goodsPropEntity.getId() == id) {
                            // Flips the first option with this id and stops.
                            goodsPropEntity.setSel(!isSel);
                            break;
                        }
                    }

                    if (isSel) {
                        // isSel true means the add-on was on before the tap, so its id is removed;
                        // otherwise it is added.
                        commodityProIds.remove(id);
                    } else {
                        commodityProIds.add(id);
                    }
                    multiType.setType(1);
                    multiType.setData(list);
                    multiTypes.set(parentPosition, multiType);
                    propAdapter.setData(parentPosition, multiType);
                    break;
            }
        }

        // Runs after every tap, including ignored ones and taps on non-option rows, so the label
        // always matches the fields.
        setPrice();
    }
}
