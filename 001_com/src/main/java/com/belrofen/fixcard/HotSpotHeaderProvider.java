/*
 * Shows a hot-spot strip in the home header: a logo image loaded from adsIcon beside a
 * HotSpotNoticeView fed with the item list. provideView inflates and binds the layout and must
 * come before bindData, which hides the whole header when there is nothing to show.
 */
package com.belrofen.fixcard;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.common.ForwardInfo;
import com.miratia.client.launcher.ui.R;
import com.miratia.client.thutils.api.GlideProvider;
import com.miratia.client.thutils.api.ListUtils;
import com.belrofen.widget.HotSpotNoticeView;

import java.util.List;

public class HotSpotHeaderProvider extends BaseHomeFixProvider<HotSpotHeaderProvider.HotSpotHeaderData> {

  /**
   * adsIcon is the logo URL; datas holds the entries handed as-is to HotSpotNoticeView.
   */
  public static class HotSpotHeaderData {
    public String adsIcon;
    public List<HotSpotData> datas;
  }

  public static class HotSpotData {

    public String id1;
    public String desc;
    public String tag1;
    public String title1;
    public ForwardInfo forwardInfo1;
  }
  @BindView(R.id.hot_spot_logo)
  ImageView hotSpotLogo;
  @BindView(R.id.hot_spot_notice)
  HotSpotNoticeView hotSpotNotice;

  public HotSpotHeaderProvider(Activity activity, LayoutInflater inflater, RecyclerView parent) {
    super(activity, inflater, parent);
  }

  @Override
  public View provideView() {
    headerRoot = inflater.inflate(R.layout.layout_home_header_hot_spot, parent, false);
    ButterKnife.bind(this, headerRoot);
    return headerRoot;
  }

  @Override
  public void bindData(HotSpotHeaderData data) {
    // A null wrapper and an empty list are treated alike: the header becomes GONE and the logo is
    // not loaded.
    if (data == null || ListUtils.isEmpty(data.datas)) {
      headerRoot.setVisibility(View.GONE);
      return;
    }
    headerRoot.setVisibility(View.VISIBLE);
    GlideProvider.getInstance().loadImage(context, hotSpotLogo, data.adsIcon);
    hotSpotNotice.setData(data.datas);
  }
}
