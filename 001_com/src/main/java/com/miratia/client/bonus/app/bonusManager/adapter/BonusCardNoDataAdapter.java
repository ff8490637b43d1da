/*
 * Renders the empty state of a bonus card group as a SectionedRecyclerViewAdapter with one section
 * holding one item, the no-card view. The constructor builds its own data for this: one
 * BonusCardEntity whose cash list holds one blank LotteryCard. Section headers are inflated with
 * their new-tag view hidden, no footers are used, and every bind method is empty because the views
 * carry no per-card data. The exchange button in the item reports to onClick, which passes the
 * adapter's cardGroupType to BonusManagerClickListener.onClickRechangeCard.
 */
package com.miratia.client.bonus.app.bonusManager.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.miratia.app.ifinance.share.lottery.LotteryCard;
import com.miratia.client.bonus.app.R;
import com.miratia.client.bonus.app.bonusManager.beans.BonusCardEntity;
import com.miratia.client.bonus.app.bonusManager.interfaces.BonusManagerClickListener;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.SectionedRecyclerViewAdapter;
import com.miratia.client.thutils.api.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class BonusCardNoDataAdapter extends SectionedRecyclerViewAdapter<BonusCardAdapter.CardViewHolder, BonusCardEntity> implements View.OnClickListener {

    private BonusManagerClickListener bonusManagaerClickListener;
    private List<BonusCardEntity> allTagList;
    private int cardGroupType;
    //是否有banner
    private boolean hasBanner;

    /**
     * Read only when the item holder is created, so it must be set before the list first lays out
     * its item for the padding change to apply.
     */
    public void setHasBanner(boolean hasBanner) {
        this.hasBanner = hasBanner;
    }

    public BonusCardNoDataAdapter(Context context, int cardGroupType, BonusManagerClickListener bonusManagaerClickListener) {
        super(context, null);
        this.bonusManagaerClickListener = bonusManagaerClickListener;
        this.cardGroupType = cardGroupType;
        //单独构建数据
        allTagList = new ArrayList<>();
        // The blank LotteryCard exists only so the section counts one item; none of its fields are
        // read here.
        BonusCardEntity bonusCardEntity = new BonusCardEntity();
        bonusCardEntity.setShowTag(false);
        ArrayList<LotteryCard> data = new ArrayList<>();
        data.add(new LotteryCard());
        bonusCardEntity.setCashList(data);
        allTagList.add(bonusCardEntity);
        // Runs after allTagList is filled, because the section and item counts below read it.
        resetDatas(datas);
    }

    @Override
    protected int getSectionCount() {
        return ListUtils.isEmpty(allTagList) ? 0 : allTagList.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // A section index past the list reports no items instead of throwing.
        if (ListUtils.isEmpty(allTagList) || section >= allTagList.size()) {
            return 0;
        }
        return allTagList.get(section).getLotteryCardSize();
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // With no footers, the footer view holder factory below returns null.
        return false;
    }

    @Override
    protected BonusCardAdapter.CardViewHolder onCreateSectionLabelHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_bonus_card_section_title, parent, false);
        //不显示新标签
        View tagView = view.findViewById(R.id.newTag);
        tagView.setVisibility(View.GONE);
        return new BonusCardAdapter.CardViewHolder(view, viewType);
    }

    @Override
    protected BonusCardAdapter.CardViewHolder onCreateSectionLabelFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected BonusCardAdapter.CardViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.view_bonus_nocard, parent, false);

        // Padding is removed only at creation; a holder already created keeps its padding if
        // hasBanner changes later.
        if (hasBanner) {    //有banner时去掉内边距
            view.setPadding(0, 0, 0, 0);
        }
        MiratiaTextView cardExchangeBtn = (MiratiaTextView) view.findViewById(R.id.cardExchangeBtn);
        // This adapter is the click listener for each exchange button it inflates, so all of them
        // lead to the same onClick.
        cardExchangeBtn.setOnClickListener(this);
        return new BonusCardAdapter.CardViewHolder(view, -4);
    }

    @Override
    protected BonusCardAdapter.CardViewHolder onCreateAddedViewHolder(View footerView, int footerType) {
        return new BonusCardAdapter.CardViewHolder(footerView, footerType);
    }

    @Override
    protected void onBindSectionLabelHeaderViewHolder(BonusCardAdapter.CardViewHolder holder, int section) {

    }

    @Override
    protected void onBindSectionLabelFooterViewHolder(BonusCardAdapter.CardViewHolder holder, int section) {
    }

    @Override
    protected void onBindItemViewHolder(BonusCardAdapter.CardViewHolder holder, int section, int offset, int position) {

    }

    @Override
    protected void bindNormalView(BonusCardAdapter.CardViewHolder holder, int position, BonusCardEntity entity) {

    }


    @Override
    public void onClick(View v) {
        if (bonusManagaerClickListener != null) {
            // The listener receives the group type given at construction, whichever item was
            // tapped.
            bonusManagaerClickListener.onClickRechangeCard(cardGroupType);
        }
    }
}
