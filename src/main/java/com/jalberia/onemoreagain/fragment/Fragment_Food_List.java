/*
 * Shows goods as two linked lists: a left ListView of categories and a right ExpandableListView of
 * goods grouped by category, matched by index so left item i goes with right group i. setData must
 * supply the lists and a handler before the view is created. Any message later sent to
 * getFragmentHandler refreshes both adapters, expands every group and, at most once, jumps to a
 * preselected category and item. Scrolling the right list or tapping the left one moves the left
 * highlight and posts a ChangeToAss event on EventBus, and tapping a goods row opens
 * Activity_TraderDetail.
 */
package com.jalberia.onemoreagain.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;

import butterknife.BindView;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.activity.Activity_TraderDetail;
import com.jalberia.onemoreagain.adapter.Adapter_TraderInfo_Left;
import com.jalberia.onemoreagain.adapter.Adapter_TraderInfo_Right;
import com.jalberia.onemoreagain.mvp.model.CategoryModel;
import com.jalberia.onemoreagain.mvp.model.GoodsModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.base.CanScrollVertiacallyDelegate;
import com.jalberia.onemoreagain.utils.base.FragmentPagerFragment;
import com.jalberia.onemoreagain.v3.dao.AssembleCreate;
import com.jalberia.onemoreagain.v3.eventbus.ChangeToAss;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Fragment_Food_List extends FragmentPagerFragment implements ExpandableListView.OnGroupClickListener,ExpandableListView.OnChildClickListener, CanScrollVertiacallyDelegate {

    @BindView(R.id.d_list_left)
    ListView listView;
    @BindView(R.id.d_list_right)
    ExpandableListView expandableListView;
    private Handler handler;
    /**
     * Shared with the left adapter and changed in place through setSel, so a new selection shows
     * only after notifyDataSetChanged.
     */
    private ArrayList<CategoryModel> listLeftModels;
    private ArrayList<GoodsModel> assembleGoods = new ArrayList<>();
    /**
     * Group i holds the goods of left category i; several methods index both lists with the same
     * number, so both must have the same order.
     */
    private ArrayList<GroupModel<GoodsModel>> listRightModels;
    private Adapter_TraderInfo_Left listLeftAdapter;
    private Adapter_TraderInfo_Right listRightAdapter;
    /**
     * Compared against -1 in thisHandler to skip the initial jump; it stays 0 if setSelectGoods is
     * never called.
     */
    private long categoryId;
    private long commodityId;
    /**
     * startPrice goes to the detail screen for ordinary goods, assembleStartPrice for goods whose
     * isAssembled is 2.
     */
    private double startPrice, assembleStartPrice;
    private boolean isOnTime;

    /**
     * Cleared by the first message where both ids differ from -1, so the jump to the preselected
     * item runs at most once.
     */
    boolean isFirstInit = true;
    boolean isJingCai;

    public static Fragment_Food_List newInstance() {
        Fragment_Food_List fragment = new Fragment_Food_List();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only stores references; onViewCreated builds the adapters from these lists, so this must run
     * before the view is created, and handler is handed to the right adapter.
     */
    public void setData(Handler handler, ArrayList<CategoryModel> listLeftModels, ArrayList<GroupModel<GoodsModel>> listRightModels, boolean isOnTime, double startPrice, double deliveryCost, boolean isJingCai) {
        this.handler = handler;
        this.listLeftModels = listLeftModels;
        this.listRightModels = listRightModels;
        this.isOnTime = isOnTime;
        this.startPrice = startPrice;
        this.deliveryCost = deliveryCost;
        this.isJingCai = isJingCai;
    }

    public void setSelectGoods(long categoryId, long commodityId) {
        this.categoryId = categoryId;
        this.commodityId = commodityId;

    }

    /**
     * Copies the elements into this fragment's own list, so later changes to the caller's list are
     * not seen, and a repeat call replaces rather than appends.
     */
    public void setAssembleGoods(List<GoodsModel> list) {
        assembleGoods.clear();
        assembleGoods.addAll(list);
    }

    public void setAddAss(boolean isAddAss, AssembleCreate assembleCreate) {
        this.isAddAss = isAddAss;
        this.assembleCreate = assembleCreate;
    }

    /**
     * Overrides the startPrice given to setData.
     */
    public void setStartPrice(double startPrice, double assembleStartPrice) {
        this.startPrice = startPrice;
        this.assembleStartPrice = assembleStartPrice;
    }

    private boolean isAddAss = false;
    private AssembleCreate assembleCreate;
    private double deliveryCost;


    /**
     * Any message sent here refreshes both lists and re-expands the right one. The message
     * content is ignored.
     */
    public Handler getFragmentHandler() {
        return thisHandler;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_food_list, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both adapters wrap the same list objects passed to setData, so a message to thisHandler
        // shows changes the caller made to them.
        listLeftAdapter = new Adapter_TraderInfo_Left(mActivity, listLeftModels);
        listView.setAdapter(listLeftAdapter);

        listRightAdapter = new Adapter_TraderInfo_Right(mActivity, listRightModels, handler);
        expandableListView.setAdapter(listRightAdapter);
        expandableListView.setOnGroupClickListener(this);
        expandableListView.setOnChildClickListener(this);
        expandableListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Runs on each scroll state change, including the return to idle, not on every
                // scrolled row, so the left highlight catches up when scrolling starts or stops.
                int groupPosition = getGroupPosition(expandableListView.getFirstVisiblePosition());
                for (int i = 0; i < listLeftModels.size(); i++) {
                    // Exactly one category is selected when groupPosition is inside the left list;
                    // if it is past the end, all are cleared and no event is posted.
                    if (groupPosition == i) {
                        listLeftModels.get(i).setSel(true);
                        // The event carries true only for category id 2.
                        if (listLeftModels.get(i).getCategoryId() == 2) {
                            EventBus.getDefault().post(new ChangeToAss(true));
                        } else {
                            EventBus.getDefault().post(new ChangeToAss(false));
                        }
                    } else {
                        listLeftModels.get(i).setSel(false);
                    }
                }
                listLeftAdapter.notifyDataSetChanged();
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same select-one-and-post logic as the scroll listener, driven by the tapped
                // position.
                for (int i = 0; i < listLeftModels.size(); i++) {
                    if (position == i) {
                        listLeftModels.get(i).setSel(true);
                        if (listLeftModels.get(i).getCategoryId() == 2) {
                            EventBus.getDefault().post(new ChangeToAss(true));
                        } else {
                            EventBus.getDefault().post(new ChangeToAss(false));
                        }
                    } else {
                        listLeftModels.get(i).setSel(false);
                    }
                }
                listLeftAdapter.notifyDataSetChanged();

                // Scrolls the right list to the group with the same index as the tapped category.
                expandableListView.setSelectedGroup(position);
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler thisHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            listLeftAdapter.notifyDataSetChanged();
            listRightAdapter.notifyDataSetChanged();
            // Every group is expanded again after each refresh; with onGroupClick consuming taps,
            // groups stay open.
            for (int i = 0; i < listRightModels.size(); i++) {
                expandableListView.expandGroup(i);
            }
            // Skipped when either id is -1, which leaves isFirstInit true for a later message.
            if (isFirstInit && categoryId != -1 && commodityId != -1) {
                isFirstInit = false;
                for (int i = 0; i < listLeftModels.size(); i++) {
                    if (listLeftModels.get(i).getCategoryId() == categoryId) {
                        listLeftModels.get(i).setSel(true);
                        // Repeats the selection at i, clears every other category and posts the
                        // event for the chosen one.
                        for (int j = 0; j < listLeftModels.size(); j++) {
                            if (j == i) {
                                listLeftModels.get(j).setSel(true);
                                if (listLeftModels.get(j).getCategoryId() == 2) {
                                    EventBus.getDefault().post(new ChangeToAss(true));
                                } else {
                                    EventBus.getDefault().post(new ChangeToAss(false));
                                }
                            } else {
                                listLeftModels.get(j).setSel(false);
                            }
                        }
                        listLeftAdapter.notifyDataSetChanged();

                        expandableListView.setSelectedGroup(i);
                        // Takes right group i by the left index, then selects the first goods
                        // whose commodity id matches; if none matches, only the group is scrolled
                        // to.
                        List<GoodsModel> goodses = listRightModels.get(i).getData();
                        for (int j = 0; j < goodses.size(); j++) {
                            if (commodityId == goodses.get(j).getCommodityId()) {
                                expandableListView.setSelectedChild(i, j, true);
                                break;
                            }
                        }
                        // Stops at the first category whose id matches; if none matches, nothing
                        // is selected, yet isFirstInit is already cleared.
                        break;
                    }
                }
            }
        }
    };

    // Maps a flat list position to its group index; every group after the first adds one header row.
    private int getGroupPosition(int firstVisiblePosition) {
        // Example with groups of 3 and 2 goods: position 5 misses group 0's range (0,3], start
        // becomes 3, end becomes 3+2+1=6, and 5 in (3,6] gives group 1. A position past the last
        // range falls back to 0.
        if (firstVisiblePosition == 0) {
            return 0;
        }
        int start = 0;
        int end = 0;
        for (int i = 0; i < listRightModels.size(); i++) {
            end += listRightModels.get(i).getData().size();
            if (i > 0) {
                end = end + 1;
            }
            // Ranges exclude their lower bound, so the row at start itself is counted in the
            // previous group.
            if (firstVisiblePosition > start && firstVisiblePosition <= end) {
                return i;
            }
            start += listRightModels.get(i).getData().size();
            if (i > 0) {
                start = start + 1;
            }
        }
        return 0;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Returning true consumes the click, so a tap never collapses or expands a group.
        return true;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        Intent intent = new Intent(mActivity, Activity_TraderDetail.class);
        Bundle bundle = new Bundle();
        bundle.putInt("groupPosition", groupPosition);
        bundle.putInt("childPosition", childPosition);
        bundle.putBoolean("isOnTime", isOnTime);
        bundle.putBoolean("isJingCai", isJingCai);
        // Picks the start price by the tapped goods' isAssembled flag: 2 means assembleStartPrice,
        // anything else startPrice.
        if (listRightModels.get(groupPosition).getData().get(childPosition).getIsAssembled() == 2) {
            bundle.putDouble("startPrice", assembleStartPrice);
        } else {
            bundle.putDouble("startPrice", startPrice);
        }
        bundle.putDouble("deliveryCost", deliveryCost);
        // The whole grouped list is sent together with groupPosition and childPosition, which
        // index into it.
        bundle.putSerializable("list", listRightModels);
        bundle.putSerializable("assembles", assembleGoods);
        bundle.putBoolean("isAddAss", isAddAss);
        bundle.putParcelable("assembleCreate", assembleCreate);
        intent.putExtras(bundle);
        // Request code 0; returning false leaves the child click unconsumed.
        startActivityForResult(intent, 0);
        return false;
    }


    @Override
    public boolean canScrollVertically(int direction) {
        // Reports scrollable if either list can still scroll in that direction; a null view,
        // before binding or after unbind, counts as not scrollable.
        return (listView != null && listView.canScrollVertically(direction))
                || (expandableListView != null && expandableListView.canScrollVertically(direction));
    }

    @Override
    public void onFlingOver(int y, long duration) {
        if (listView != null) {
            listView.smoothScrollBy(y, (int) duration);
        }
        if (expandableListView != null) {
            expandableListView.smoothScrollBy(y, (int) duration);
        }
    }

}
