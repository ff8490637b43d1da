/*
 * Feeds the today page's RecyclerView. Each CardObj's cardType is mapped to a view type, the view
 * type picks the layout to inflate and the TodayBaseHolder subclass that wraps it, and bind hands
 * the card at that position to its holder's bindData. All three overrides read the same
 * getDataList() from the base adapter, so a position must index the same card when its type is
 * asked for and when it is bound. Card types the switch does not list fall back to an empty View
 * held by DefaultHolder, so unknown cards show nothing instead of failing.
 */
package com.belrofen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teldatro.template.TodayHotPointRecommendView;
import com.miratia.app.ifinance.share.homepage.common.CardObj;
import com.miratia.client.launcher.R;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewAdapter;
import com.belrofen.holder.DefaultHolder;
import com.belrofen.holder.HotPointRecommendHolder;
import com.belrofen.holder.LikeRecommendationHolder;
import com.belrofen.holder.LoginHotActivityHolder;
import com.belrofen.holder.LoginNewUserRecommendHolder;
import com.belrofen.holder.NewBoutiqueHolder;
import com.belrofen.holder.TodayBaseHolder;
import com.belrofen.holder.UnLoginNewUserHolder;
import com.belrofen.holder.UnloginAdsHolder;
import com.belrofen.holder.UnloginCommonFundHolder;
import com.belrofen.holder.UnloginWelfareActivityHolder;
import com.belrofen.holder.ViewPointAndStrategyHolder;

/**
 * 今日页面的Adapter
 */
public class TodayPageAdapter extends THRecyclerViewAdapter<CardObj, TodayBaseHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in getViewHolder. They are
     * separate from CardObj.cardType values: for example, cardType 9 maps to view type 6.
     */
    private static final int TYPE_DEFAULT = -1;//未定义类型
    private static final int TYPE_NEW_BOUTIQUE = 0;//新人精品
    private static final int TYPE_UNLOGIN_NEW_USER = 1;//未登陆新人专享
    private static final int TYPE_UNLOGIN_ADS = 2;//未登陆轮播广告
    private static final int TYPE_COMMON_FUND = 3;//常用基金
    private static final int TYPE_UNLOGIN_WELFARE_ACTIVITY = 4;//未登陆福利活动
    private static final int TYPE_LOGIN_HOT_ACTIVITY = 5;//登陆热门活动
    private static final int TYPE_NEW_USER_RECOMMEND = 6;//登陆新手入门推荐
    private static final int TYPE_VIEW_POINT_AND_STRATEGY = 7;//观点与策略
    private static final int TYPE_HOT_POINT_RECOMMEND = 8;//热点推荐
    private static final int TYPE_LIKE_RECOMMENDATION = 9;//相似推荐

    private LayoutInflater inflater;

    public TodayPageAdapter(Context context) {
        // mContext is not declared in this class. It is set here because getViewHolder uses it to
        // build the views that are created in code rather than inflated.
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Some card types share a view type, so a holder may be recycled between them. cardType 3
        // and 4 both give TYPE_COMMON_FUND, and 8 and 10 both give TYPE_VIEW_POINT_AND_STRATEGY.
        CardObj cardObj = getDataList().get(position);
        switch (cardObj.cardType) {
            case 0:
                return TYPE_NEW_BOUTIQUE;
            case 1:
                return TYPE_UNLOGIN_NEW_USER;
            case 2:
                return TYPE_UNLOGIN_ADS;
            case 3:
            case 4:
                return TYPE_COMMON_FUND;
            case 5:
                return TYPE_UNLOGIN_WELFARE_ACTIVITY;
            case 6:
                return TYPE_LOGIN_HOT_ACTIVITY;
            case 9:
                return TYPE_NEW_USER_RECOMMEND;
            case 8:
            case 10:
                return TYPE_VIEW_POINT_AND_STRATEGY;
            case 11:
                return TYPE_HOT_POINT_RECOMMEND;
            case 12:
                return TYPE_LIKE_RECOMMENDATION;
            // Any value not listed, such as cardType 7 or 13, returns -1 and gets the empty
            // default holder.
            default:
                return TYPE_DEFAULT;
        }
    }

    @Override
    public TodayBaseHolder getViewHolder(ViewGroup parent, int viewType) {
        TodayBaseHolder holder;
        View view;
        switch (viewType) {
            case TYPE_NEW_BOUTIQUE:
                // attachToRoot is false because RecyclerView adds the holder's view to the parent
                // itself. The parent is still passed so the layout's root params are resolved
                // against it.
                view = inflater.inflate(R.layout.layout_new_boutique_tmpl, parent, false);
                holder = new NewBoutiqueHolder(view);
                break;
            case TYPE_UNLOGIN_NEW_USER:
                view = inflater.inflate(R.layout.layout_unlogin_new_user_tmpl, parent, false);
                holder = new UnLoginNewUserHolder(view);
                break;
            case TYPE_UNLOGIN_ADS:
                view = inflater.inflate(R.layout.layout_unlogin_ads_tmpl, parent, false);
                holder = new UnloginAdsHolder(view);
                break;
            case TYPE_COMMON_FUND:
                view = inflater.inflate(R.layout.layout_common_fund_tmpl, parent, false);
                holder = new UnloginCommonFundHolder(view);
                break;
            case TYPE_UNLOGIN_WELFARE_ACTIVITY:
                view = inflater.inflate(R.layout.layout_unlogin_welfare_activity_tmpl, parent, false);
                holder = new UnloginWelfareActivityHolder(view);
                break;
            case TYPE_LOGIN_HOT_ACTIVITY:
                view = inflater.inflate(R.layout.layout_login_hot_activity_tmpl, parent, false);
                holder = new LoginHotActivityHolder(view);
                break;
            case TYPE_NEW_USER_RECOMMEND:
                view = inflater.inflate(R.layout.layout_new_user_recommend_tmpl, parent, false);
                holder = new LoginNewUserRecommendHolder(view);
                break;
            case TYPE_VIEW_POINT_AND_STRATEGY:
                view = inflater.inflate(R.layout.layout_view_point_and_strategy_tmpl, parent, false);
                holder = new ViewPointAndStrategyHolder(view);
                break;
            case TYPE_HOT_POINT_RECOMMEND:
                // Built in code with the adapter's context instead of inflated, so it takes no
                // layout params from parent here.
                TodayHotPointRecommendView hotRecommendTmpl = new TodayHotPointRecommendView(mContext);
                holder = new HotPointRecommendHolder(hotRecommendTmpl);
                break;
            case TYPE_LIKE_RECOMMENDATION:
                view = inflater.inflate(R.layout.layout_view_recommendation_tmpl, parent, false);
                holder = new LikeRecommendationHolder(view);
                break;

            case TYPE_DEFAULT:
            default:
                // A bare View with no content, so a card of unknown type takes a slot in the list
                // but shows nothing.
                view = new View(mContext);
                holder = new DefaultHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void bind(TodayBaseHolder holder, int position) {
        // The holder was created for this same card's view type, so each holder subclass receives
        // the card kind it was built for.
        holder.bindData(getDataList().get(position));
    }


}
