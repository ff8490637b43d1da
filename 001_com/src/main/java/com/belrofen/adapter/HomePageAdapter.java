/*
 * Renders home page cards in one RecyclerView, choosing a layout and a holder class for each card.
 * getViewType turns a card's cardCodeType string into one of the TYPE_ constants. The providers
 * registered in registerItemProvider supply the layout for each type, and
 * createBaseViewHolderByType wraps the inflated view in the holder subclass for that type. The
 * constants are the only keys shared by these methods, so a new card kind needs matching entries
 * in all three.
 */
package com.belrofen.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.miratia.app.ifinance.share.card.ViewCard;
import com.belrofen.item.BannerItemHolder;
import com.belrofen.item.BannerItemProvider;
import com.belrofen.item.BottomImageItemHolder;
import com.belrofen.item.BottomImageItemProvider;
import com.belrofen.item.CPositionItemHolder;
import com.belrofen.item.CPositionItemProvider;
import com.belrofen.item.ComprehenItemHolder;
import com.belrofen.item.ComprehenItemProvider;
import com.belrofen.item.HoriRcmdItemHolder;
import com.belrofen.item.HoriRcmdItemProvider;
import com.belrofen.item.InformationItemHolder;
import com.belrofen.item.InformationItemProvider;
import com.belrofen.item.MultiRcmdItemHolder;
import com.belrofen.item.MultiRcmdItemProvider;
import com.belrofen.item.NewRcmdItemHolder;
import com.belrofen.item.NewRcmdItemProvider;
import com.belrofen.item.PicRcmdItemHolder;
import com.belrofen.item.PicRcmdItemProvider;
import com.belrofen.item.PlateRcmdItemHolder;
import com.belrofen.item.PlateRcmdItemProvider;
import com.belrofen.item.SceneRcmdItemHolder;
import com.belrofen.item.SceneRcmdItemProvider;
import com.belrofen.item.SingleRcmdItemHolder;
import com.belrofen.item.SingleRcmdItemProvider;
import com.belrofen.item.SpecialRcmdItemHolder;
import com.belrofen.item.SpecialRcmdItemProvider;
import com.belrofen.item.ThViewPointItemHolder;
import com.belrofen.item.ThViewPointItemProvider;

import java.util.List;

public class HomePageAdapter extends MultipleItemRvAdapter<ViewCard, BaseViewHolder> {

    /**
     * Types are matched by number in getViewType and createBaseViewHolderByType, so each constant
     * must stay distinct. Their order in this list has no effect.
     */
    public static final int TYPE_SINGLE_RECOMMEND = 2;
    public static final int TYPE_C_POSITION = 3;
    public static final int TYPE_MULTI_RECOMMEND = 4;
    public static final int TYPE_TH_VIEW_POINT = 1;
    public static final int TYPE_HORIZONTAL_RECOMMEND = 7;
    public static final int TYPE_PICTURE_RECOMMEND = 8;
    public static final int TYPE_SCENE_RECOMMEND = 9;
    public static final int TYPE_NEW_RECOMMEND = 10;
    public static final int TYPE_BOTTOM_IMAGE = 11;
    public static final int TYPE_INFORMATION = 5;
    public static final int TYPE_SPECIAL_RECOMMEND = 6;
    public static final int TYPE_PLATE_RECOMMEND = 12;
    public static final int TYPE_BANNER = 13;
    public static final int TYPE_COMPREHEN = 14;

    /**
     * data may be null, as the annotation allows; the list is handed straight to the base adapter.
     */
    public HomePageAdapter(@Nullable List<ViewCard> data) {
        super(data);
        // finishInitialize comes from the base adapter; it sets up mProviderDelegate and calls
        // registerItemProvider. It has to follow super and run before any row is laid out.
        finishInitialize();
    }

    @Override
    protected int getViewType(ViewCard viewCard) {
        // Matching is exact and case-sensitive, and the literal comes first, so a null
        // cardCodeType matches nothing and ends in the final else. Example: "main_home_banner"
        // gives TYPE_BANNER (13), which createBaseViewHolderByType turns into a BannerItemHolder.
        if ("main_home_c".equals(viewCard.cardCodeType)) {
            return TYPE_C_POSITION;
        } else if ("main_home_viewpoint".equals(viewCard.cardCodeType)) {
            return TYPE_TH_VIEW_POINT;
        } else if ("main_home_reconh".equals(viewCard.cardCodeType)) {
            return TYPE_HORIZONTAL_RECOMMEND;
        } else if ("main_home_img".equals(viewCard.cardCodeType)) {
            return TYPE_PICTURE_RECOMMEND;
        } else if ("main_home_scene".equals(viewCard.cardCodeType)) {
            return TYPE_SCENE_RECOMMEND;
        } else if ("main_home_newitem".equals(viewCard.cardCodeType)) {
            return TYPE_NEW_RECOMMEND;
        } else if ("main_home_exclusive".equals(viewCard.cardCodeType)) {
            return TYPE_SPECIAL_RECOMMEND;
        }else if ("main_home_btmimg".equals(viewCard.cardCodeType)) {
            return TYPE_BOTTOM_IMAGE;
        }else if ("main_home_reconnews".equals(viewCard.cardCodeType)) {
            return TYPE_INFORMATION;
        }else if ("main_home_plate".equals(viewCard.cardCodeType)) {
            return TYPE_PLATE_RECOMMEND;
        }else if ("main_home_banner".equals(viewCard.cardCodeType)) {
            return TYPE_BANNER;
        }else if("PARENT_CARD".equals(viewCard.cardCodeType)){
            return TYPE_COMPREHEN;
        } else {
            // "main_home_reconv" and unknown card types use the multi-recommend layout
            return TYPE_MULTI_RECOMMEND;
        }
    }

    @Override
    public void registerItemProvider() {
        // The providers are collected by mProviderDelegate, and the layout ids that
        // onCreateDefViewHolder asks for by view type come from them.
        mProviderDelegate.registerProvider(new CPositionItemProvider());
        mProviderDelegate.registerProvider(new ThViewPointItemProvider());
        mProviderDelegate.registerProvider(new HoriRcmdItemProvider());
        mProviderDelegate.registerProvider(new PicRcmdItemProvider());
        mProviderDelegate.registerProvider(new SceneRcmdItemProvider());
        mProviderDelegate.registerProvider(new MultiRcmdItemProvider());
        mProviderDelegate.registerProvider(new NewRcmdItemProvider());
        mProviderDelegate.registerProvider(new PlateRcmdItemProvider());
        mProviderDelegate.registerProvider(new InformationItemProvider());
        mProviderDelegate.registerProvider(new SpecialRcmdItemProvider());
        mProviderDelegate.registerProvider(new SingleRcmdItemProvider());
        mProviderDelegate.registerProvider(new BottomImageItemProvider());
        mProviderDelegate.registerProvider(new BannerItemProvider());
        mProviderDelegate.registerProvider(new ComprehenItemProvider());
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // mLayoutResId is the base adapter's single layout, used only when no multi-type delegate
        // is set; otherwise the delegate gives the layout for this viewType.
        int layoutId = mLayoutResId;
        if (getMultiTypeDelegate() != null) {
            layoutId = getMultiTypeDelegate().getLayoutId(viewType);
        }
        // The method is overridden so each row gets the holder subclass for its type instead of a
        // plain BaseViewHolder.
        return createBaseViewHolderByType(parent, viewType, layoutId);
    }


    private BaseViewHolder createBaseViewHolderByType(ViewGroup parent, int type, int layoutId) {
        // getItemView inflates layoutId into a view for parent before the type decides which
        // holder wraps it.
        View view = getItemView(layoutId, parent);
        // Every type that getViewType can return has a branch below, and so does
        // TYPE_SINGLE_RECOMMEND; any other value reaches the null return.
        if (type == TYPE_TH_VIEW_POINT) {
            return new ThViewPointItemHolder(view);
        } else if (type == TYPE_SINGLE_RECOMMEND) {
            return new SingleRcmdItemHolder(view);
        } else if (type == TYPE_C_POSITION) {
            return new CPositionItemHolder(view);
        }else if(type == TYPE_SPECIAL_RECOMMEND){
            return new SpecialRcmdItemHolder(view);
        }else if(type == TYPE_HORIZONTAL_RECOMMEND){
            return new HoriRcmdItemHolder(view);
        }else if(type == TYPE_PICTURE_RECOMMEND){
            return new PicRcmdItemHolder(view);
        }else if(type == TYPE_SCENE_RECOMMEND){
            return new SceneRcmdItemHolder(view);
        }else if(type == TYPE_MULTI_RECOMMEND){
            return new MultiRcmdItemHolder(view);
        }else if(type == TYPE_NEW_RECOMMEND){
            return new NewRcmdItemHolder(view);
        }else if(type == TYPE_BOTTOM_IMAGE){
            return new BottomImageItemHolder(view);
        }else if(type == TYPE_INFORMATION){
            return new InformationItemHolder(view);
        }else if(type == TYPE_PLATE_RECOMMEND){
            return new PlateRcmdItemHolder(view);
        }else if(type == TYPE_BANNER){
            return new BannerItemHolder(view);
        }else if(type == TYPE_COMPREHEN){
            return new ComprehenItemHolder(view);
        }

        return null;
    }

}
