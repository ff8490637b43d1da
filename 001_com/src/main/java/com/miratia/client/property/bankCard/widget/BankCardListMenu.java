/*
 * Full-screen dimmed overlay that shows, just below an anchor view, a list of actions for a chosen
 * bank card. The list currently holds only the unbind item. init inflates the layout, binds its
 * views, starts hidden and hides again when the overlay itself is tapped. showMenu rebuilds the
 * list, moves the arrow and list below the anchor, shows the overlay and records the card. The
 * caller's item-child listener handles taps on an item's root and can read that card through
 * getBankCardInfo.
 */
package com.miratia.client.property.bankCard.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.property.app.R;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BankCardListMenu extends RelativeLayout {
    @BindString(R.string.unbind_bankcard)
    String unbindBankCardStr;
    @BindString(R.string.bank_card_bubble)
    String bubbleStr;

    /**
     * Card passed to the last showMenu call; it stays null until then and is not cleared when the
     * overlay hides.
     */
    private BankCardInfo bankCardInfo;
    /**
     * Action code stored in OperateItem.action so the click listener can tell which operation was
     * tapped.
     */
    public static final int TYPE_UNBIND  = 1;
    @BindView(R.id.list_view)
    THRecyclerView menuList;
    @BindView(R.id.imgArrow)
    View imgArrow;
    private OperateAdapter mAdapter;

    public BankCardListMenu(Context context) {
        this(context,null);
    }

    public BankCardListMenu(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Every constructor ends here, so init runs however the view is created.
     */
    public BankCardListMenu(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        // The overlay stays hidden until showMenu positions it.
        setVisibility(GONE);
        setBackgroundColor(ContextCompat.getColor(getContext(),R.color.black_alpha_64));
        LayoutInflater.from(getContext()).inflate(R.layout.view_operate_bankcard_popwindwn,this, true);
        // Binding must happen after inflation and before menuList is used a few lines below.
        ButterKnife.bind(this, this);
        // Taps that reach the overlay itself, such as on the dimmed area, dismiss it.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
            }
        });
        menuList.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new OperateAdapter();
        menuList.setAdapter(mAdapter);
    }

    /**
     * Items do nothing when tapped unless a listener is set here; it fires for the item_root child
     * registered in convert.
     */
    public void setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener listener){
        mAdapter.setOnItemChildClickListener(listener);
    }

    public BankCardInfo getBankCardInfo(){
        return bankCardInfo;
    }


    public static class OperateItem{
        public int icon;
        public String text;
        public int action;
    }

    /**
     * The given string becomes the label of the single unbind item, which uses the unbind icon and
     * TYPE_UNBIND.
     */
    private List<OperateItem> setupOperateList(String bankCardStr){
        List<OperateItem> operateItemList = new ArrayList<>();

        OperateItem unBindItem = new OperateItem();
        unBindItem.icon = R.drawable.icon_bank_unbind;
        unBindItem.text = bankCardStr;
        unBindItem.action = TYPE_UNBIND;
        operateItemList.add(unBindItem);
        return operateItemList;
    }

    public void showMenu(View view,BankCardInfo bankCardInfo){
        // The adapter data is replaced on every show, so repeated calls never stack duplicate
        // items.
        mAdapter.replaceData(setupOperateList(unbindBankCardStr));
        showItemMenuInternal(view,bankCardInfo);
    }

    private class OperateAdapter extends BaseQuickAdapter<OperateItem,BaseViewHolder>{

        OperateAdapter() {
            super(R.layout.item_operate_bankcard_pop_window);
        }

        @Override
        protected void convert(BaseViewHolder helper, OperateItem item) {
            helper.setText(R.id.item_tv,item.text);
            helper.setImageResource(R.id.icon,item.icon);
            // Registers item_root as a child click target; taps there go to the
            // OnItemChildClickListener set above.
            helper.addOnClickListener(R.id.item_root);
        }
    }

    /**
     * With a null anchor nothing happens: the overlay stays hidden and the stored card is
     * unchanged.
     */
    private void showItemMenuInternal(View view, BankCardInfo bankCardInfo){
        if (view!=null){
            int[] localtion = new int[2];
            view.getLocationOnScreen(localtion);
            // Bottom edge of the anchor on screen; for example, an anchor at screen y 400 with
            // height 120 gives 520, which places the arrow and list at 520 when the overlay's top
            // sits at the screen top.
            int y = localtion[1] + view.getHeight();
            imgArrow.setTranslationY(y);
            menuList.setTranslationY(y);
            setVisibility(VISIBLE);
            // A null card keeps the previously stored one, so getBankCardInfo may return an
            // earlier card.
            if (bankCardInfo != null){
                this.bankCardInfo=bankCardInfo;
            }

        }
    }
}
