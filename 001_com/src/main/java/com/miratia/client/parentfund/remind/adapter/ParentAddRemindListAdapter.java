/*
 * Backs a two-level expandable list of reminds. setData splits a flat list into groups by
 * ruleTypeId, and the first remind of each group acts as its header. Group and child views are
 * drawn from these lists. Tapping a child flips its isAdded flag, writes the remind back into
 * allList through updateAllList, notifies the add listener and redraws, so the group header
 * recounts its selections. Tapping a group's arrow records expand or collapse in two parallel
 * string lists, notifies the expand listener and redraws, so arrows and dividers follow the stored
 * state. Both listeners are called without a null check, so they need to be set before the user
 * taps.
 */
package com.miratia.client.parentfund.remind.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;

import com.miratia.app.ifinance.share.remind.UserRemind;
import com.miratia.client.parentfund.app.R;
import com.miratia.client.parentfund.remind.interfaces.OnAddRemindListener;
import com.miratia.client.parentfund.remind.interfaces.OnExpandClickListener;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.ImageLoaderProvider;

import java.util.ArrayList;
import java.util.List;

public class ParentAddRemindListAdapter extends BaseExpandableListAdapter {
    /**
     * Holds one header remind per group, at the same index as childList; getGroupView reads its
     * ruleType for the group title.
     */
    private List<UserRemind> groupList = new ArrayList<UserRemind>();
    /**
     * Holds one "expand" or "collapse" entry per group, used to choose which arrow shows and
     * whether the bottom divider shows.
     */
    private List<String> expandList = new ArrayList<String>();
    /**
     * Holds one more entry than there are groups. Toggling group i writes entry i + 1, so this
     * list controls the top divider of the group below. With two groups it has three entries, and
     * toggling group 1 writes entry 2 without going out of range.
     */
    private List<String> expandList1 = new ArrayList<String>();
    /**
     * Holds the reminds of each group in allList order; the number of inner lists is the group
     * count.
     */
    private List<List<UserRemind>> childList = new ArrayList<List<UserRemind>>();
    /**
     * Holds the same list object passed to setData; updateAllList writes into it by flat index.
     */
    private List<UserRemind> allList;
    private int groupIndex = -1;
    private boolean clickExpand = false;
    private Context context;

    private LayoutInflater layoutInflater;
    private MiratiaTextView remindTypeTextView; //提醒类型
    private MiratiaTextView remindSelectedTextView; //已选多少
    private ImageView subListDownIcon; //箭头向下
    private ImageView subListUpIcon; //箭头向上

    private ImageView subListTypeIcon; //类型图片
    private MiratiaTextView subListContentTextView; //内容
    private ImageView subListAddIcon; //添加
    private ImageView subListCheckedIcon; //勾选图标

    private OnExpandClickListener onExpandClickListener; //展开收起
    private OnAddRemindListener onAddRemindListener; //添加或者移除提醒

    public ParentAddRemindListAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childList.get(groupPosition).size();
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder viewHolder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_add_remind_list_child, null);
            viewHolder = new ChildViewHolder();
            viewHolder.subListTypeIcon = (ImageView) convertView.findViewById(R.id.subListTypeIcon);
            viewHolder.subListContentTextView = (MiratiaTextView) convertView.findViewById(R.id.subListContentTextView);
            viewHolder.subListAddIcon = (ImageView) convertView.findViewById(R.id.subListAddIcon);
            viewHolder.subListCheckedIcon = (ImageView) convertView.findViewById(R.id.subListCheckedIcon);
            viewHolder.subListDividerLine = convertView.findViewById(R.id.subListDividerLine);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChildViewHolder) convertView.getTag();
        }

        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A null or 0 flag becomes 1 and any other value becomes 0, so a remind marked 1
                // is removed and an unmarked one is added.
                if (childList.get(groupPosition).get(childPosition).isAdded != null &&
                        childList.get(groupPosition).get(childPosition).isAdded != 0) {
                    childList.get(groupPosition).get(childPosition).isAdded = 0;
                } else {
                    childList.get(groupPosition).get(childPosition).isAdded = 1;
                }
                // allList is updated before the listener runs, so the listener sees the new flag.
                // notifyDataSetChanged then rebinds this row and the group header, whose selected
                // count is recomputed.
                updateAllList(groupPosition, childPosition);
                onAddRemindListener.onAddRemind();
                notifyDataSetChanged();
            }
        });
        // INVISIBLE hides the last child's divider but keeps its space in the layout.
        if (isLastChild) {
            viewHolder.subListDividerLine.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.subListDividerLine.setVisibility(View.VISIBLE);
        }
        setChildViewData(viewHolder, childList.get(groupPosition).get(childPosition));
        return convertView;
    }

    private void setChildViewData(ChildViewHolder viewHolder, UserRemind userRemind) {
        viewHolder.subListContentTextView.setText(userRemind.ruleEvent);
        ImageLoaderProvider.getInstance().getImageLoader()
                .displayImage(userRemind.icon, viewHolder.subListTypeIcon
                        , ImageLoaderProvider.getInstance().getmLoadImageOptions());
        // Only exactly 1 counts as added; null, 0 or any other value shows the add icon instead of
        // the check mark.
        if (userRemind.isAdded != null && userRemind.isAdded == 1) {
            viewHolder.subListAddIcon.setVisibility(View.INVISIBLE);
            viewHolder.subListCheckedIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.subListAddIcon.setVisibility(View.VISIBLE);
            viewHolder.subListCheckedIcon.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the group's child list, not its header remind.
        return childList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return childList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder viewHolder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_add_remind_list_group, null);
            viewHolder = new GroupViewHolder();
            viewHolder.remindTypeTextView = (MiratiaTextView) convertView.findViewById(R.id.remindTypeTextView);
            viewHolder.remindTypeTextView.setTag(groupPosition);
            viewHolder.remindSelectedTextView = (MiratiaTextView) convertView.findViewById(R.id.remindSelectedTextView);
            viewHolder.remindSelectedTextView.setTag(groupPosition);
            viewHolder.subListDownIcon = (ImageView) convertView.findViewById(R.id.subListDownIcon);
            viewHolder.subListDownIcon.setTag(groupPosition);
            viewHolder.subListUpIcon = (ImageView) convertView.findViewById(R.id.subListUpIcon);
            viewHolder.subListUpIcon.setTag(groupPosition);
            viewHolder.layoutTopDevider = convertView.findViewById(R.id.layoutTopDevider);
            viewHolder.layoutTopDevider.setTag(groupPosition);
            viewHolder.layoutBottomDevider = convertView.findViewById(R.id.layoutBottomDevider);
            viewHolder.layoutBottomDevider.setTag(groupPosition);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) convertView.getTag();
            viewHolder.remindTypeTextView.setTag(groupPosition);
            viewHolder.remindSelectedTextView.setTag(groupPosition);
            viewHolder.subListDownIcon.setTag(groupPosition);
            viewHolder.subListUpIcon.setTag(groupPosition);
            viewHolder.layoutTopDevider.setTag(groupPosition);
            viewHolder.layoutBottomDevider.setTag(groupPosition);
        }

        final GroupViewHolder viewHolder1 = viewHolder;
        viewHolder.subListDownIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, tapping down on group 0 marks group 0 expanded and sets
                // expandList1[1], which turns on the top divider of group 1.
                int index = (Integer) viewHolder1.subListDownIcon.getTag();
                expandList.set(index, "expand");
                expandList1.set(index + 1, "expand");
                onExpandClickListener.onExpandClicked(index, true);
                groupIndex = index;
                clickExpand = true;
                notifyDataSetChanged();
            }
        });
        viewHolder.subListUpIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int index = (Integer) viewHolder1.subListUpIcon.getTag();
                expandList.set(index, "collapse");
                expandList1.set(index + 1, "collapse");
                onExpandClickListener.onExpandClicked(index, false);
                groupIndex = index;
                clickExpand = false;
                notifyDataSetChanged();
            }
        });

        setGroupViewData(viewHolder, groupList.get(groupPosition), groupPosition);

        return convertView;
    }

    private void setGroupViewData(GroupViewHolder viewHolder, UserRemind userRemind, int groupPosition) {
        viewHolder.remindTypeTextView.setText(userRemind.ruleType);
        // Counts only children whose isAdded is exactly 1. For example, flags [1, null, 1] give 2,
        // and the label shows 已选2; a count of 0 hides the label with INVISIBLE.
        int selectNum = 0;
        for (int i = 0, length = childList.get(groupPosition).size(); i < length; i++) {
            if (childList.get(groupPosition).get(i).isAdded != null && childList.get(groupPosition).get(i).isAdded == 1) {
                selectNum++;
            }
        }
        if (selectNum > 0) {
            if (viewHolder.remindSelectedTextView.getVisibility() != View.VISIBLE) {
                viewHolder.remindSelectedTextView.setVisibility(View.VISIBLE);
            }
            viewHolder.remindSelectedTextView.setText("已选" + String.valueOf(selectNum));
        } else {
            if (viewHolder.remindSelectedTextView.getVisibility() == View.VISIBLE) {
                viewHolder.remindSelectedTextView.setVisibility(View.INVISIBLE);
            }
        }
        // When expanded, the up arrow shows, the down arrow hides and the bottom divider is
        // removed with GONE. When collapsed, the reverse applies.
        if (expandList.get(groupPosition).equals("expand")) {
            viewHolder.subListDownIcon.setVisibility(View.INVISIBLE);
            viewHolder.subListUpIcon.setVisibility(View.VISIBLE);
            viewHolder.layoutBottomDevider.setVisibility(View.GONE);
        } else {
            viewHolder.subListDownIcon.setVisibility(View.VISIBLE);
            viewHolder.subListUpIcon.setVisibility(View.INVISIBLE);
            viewHolder.layoutBottomDevider.setVisibility(View.VISIBLE);
        }

        // Entry 0 is written only by setData, because the arrow handlers always write index + 1.
        // So group 0's top divider stays GONE, and for any later group it shows while the group
        // above is expanded.
        if ("expand".equals(expandList1.get(groupPosition))) {
            viewHolder.layoutTopDevider.setVisibility(View.VISIBLE);
        } else {
            viewHolder.layoutTopDevider.setVisibility(View.GONE);
        }
    }


    /**
     * Holds the cached views of one group row, stored in that row's tag.
     */
    class GroupViewHolder {
        MiratiaTextView remindTypeTextView; //提醒类型
        MiratiaTextView remindSelectedTextView; //已选多少
        ImageView subListDownIcon; //箭头向下
        ImageView subListUpIcon; //箭头向上
        View layoutTopDevider;//顶部分割线
        View layoutBottomDevider;//底部分割线
    }

    /**
     * Holds the cached views of one child row, stored in that row's tag.
     */
    class ChildViewHolder {
        ImageView subListTypeIcon; //类型图片
        MiratiaTextView subListContentTextView; //内容
        ImageView subListAddIcon; //添加
        ImageView subListCheckedIcon; //勾选图标
        View subListDividerLine; //底部分割线
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    public void setOnExpandClickListener(OnExpandClickListener onExpandClickListener) {
        this.onExpandClickListener = onExpandClickListener;
    }

    public void setOnAddRemindListener(OnAddRemindListener onAddRemindListener) {
        this.onAddRemindListener = onAddRemindListener;
    }


    /**
     * A null list leaves the adapter unchanged. setData does not call notifyDataSetChanged, so the
     * caller refreshes the view.
     */
    public void setData(List<UserRemind> userReminds) {
        if (userReminds != null) {
            this.allList = userReminds;
            // The search for the largest id starts at 0, so a list whose ids are all 0 or less
            // builds no groups but still adds the one trailing expandList1 entry.
            int max = 0;
            for (int i = 0; i < allList.size(); i++) {
                if (allList.get(i).ruleTypeId > max) {
                    max = allList.get(i).ruleTypeId;
                }
            }
            // Builds one child list per ruleTypeId present from 1 to the largest id, so reminds with an id
            // of 0 or less join no group. The first remind of each type becomes that group's
            // header in groupList. For example, ids {1,1,2} give max 2, childList [[a,b],[c]],
            // groupList [a,c], two expandList entries and three expandList1 entries. Entries are
            // appended to the existing lists.
            for (int i = 1; i < max + 1; i++) {
                List<UserRemind> group1 = new ArrayList<UserRemind>();
                boolean flag = false;
                for (int j = 0; j < allList.size(); j++) {
                    if (allList.get(j).ruleTypeId == i) {
                        group1.add(allList.get(j));
                        if (!flag) {
                            groupList.add(allList.get(j));
                            flag = true;
                        }
                    }
                }
                if (flag) {
                    expandList.add("collapse");
                    expandList1.add("collapse");
                    childList.add(group1);
                }
            }
            // This trailing entry lets expandList1.set(index + 1) succeed when the last group is
            // toggled.
            expandList1.add("collapse");
        }
    }

    /**
     * Converts a group and child pair to a flat index by adding the sizes of all earlier groups.
     * With group sizes [2, 1], group 1 child 0 gives 2 + 0 = 2. That slot holds the same remind
     * when allList lists each type's reminds together in ascending ruleTypeId order, as childList
     * does.
     */
    public void updateAllList(int groupPosition, int subIndex) {
        int all = 0;
        for (int i = 0; i < groupPosition; i++) {
            all += childList.get(i).size();
        }
        allList.set(all + subIndex, childList.get(groupPosition).get(subIndex));
    }
}
