/*
 * Invitation poster screen. It shows a poster built from the share info, lets the user pick a
 * channel from a four-column grid, and shares a rounded-corner bitmap captured from the poster
 * container. onCreate binds the views, sizes the poster parts from the screen width, fills the
 * channel list and creates the presenter, which is then asked for the share info. The same query
 * runs again when the error area is tapped. The InvitationShareContract.View methods show loading,
 * content, errors and result messages. A successful share asks the presenter to raise the activity
 * score, and the presenter is disposed in onDestroy.
 */
package com.miratia.client.thshare.invitation;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.app.ifinance.share.resp.ShareInfoResp;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.qrcodescan.utils.CodeUtils;
import com.miratia.client.router.annotation.ActivityRoute;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thcommonui.api.imageview.RoundImageView;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerView;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thshare.api.R;
import com.miratia.client.thshare.api.R2;
import com.miratia.client.thshare.api.ShareUtil;
import com.miratia.client.thshare.api.share.interfaces.ShareActionAdapter;
import com.miratia.client.thshare.app.BaseShareActivity;
import com.miratia.client.thshare.invitation.adapter.ShareDialogAdapter;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.BitmapUtils;
import com.miratia.client.thutils.api.GlideProvider;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.ScreenUtil;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.thutils.api.ViewUtils;
import com.miratia.client.thutils.api.user.UserManager;

import java.util.ArrayList;

/**
 * The bundleID matches the app ID registered in MetaInfo; routeKey is the key this page is routed
 * by.
 */
@ActivityRoute(bundleID = "18706026", routeKey = "invitation_share")
public class InvitationShareActivity extends BaseShareActivity implements THRecyclerViewAdapter.OnItemClickListener, InvitationShareContract.View {

    @BindView(R2.id.shareInfoBtn)
    MiratiaTextView shareInfoBtn;
    @BindView(R2.id.error_view)
    View errorView;
    @BindView(R2.id.share_content_container)
    RelativeLayout shareContentContainer;
    @BindView(R2.id.bgImageView)
    MiratiaImageView bgImageView;
    @BindView(R2.id.avatarLayout)
    FrameLayout avatarLayout;
    @BindView(R2.id.avatarImageView)
    RoundImageView avatarImageView;
    @BindView(R2.id.nameTextView)
    MiratiaTextView nameTextView;
    @BindView(R2.id.qrCodeImageView)
    ImageView qrCodeImageView;
    @BindView(R2.id.contentTextView)
    MiratiaTextView contentTextView;
    @BindView(R2.id.dialog_position)
    View dialogPosition;
    @BindView(R2.id.shareDialogLayout)
    LinearLayout shareDialogLayout;
    @BindView(R2.id.recyclerView)
    THRecyclerView recyclerView;
    @BindView(R2.id.content_layout)
    RelativeLayout contentLayout;
    @BindView(R2.id.dialogLabelTextView)
    MiratiaTextView dialogLabelTextView;
    /**
     * Holds the channel items; onItemClick reads them back by position.
     */
    ShareDialogAdapter adapter;
    /**
     * Created on the first showLoading and reused after that.
     */
    private MiratiaLoadingDialog loadingDialog;
    /**
     * Created in initViewData, then used for the share-info query, retries and score updates, and
     * disposed in onDestroy.
     */
    private InvitationSharePresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_share);
        UserEventAnalysis.onCommenEvent(this, "openpage", "page_poster_allocation");
        // Binding must come before initViews and initViewData, because both use the @BindView
        // fields.
        ButterKnife.bind(this);
        initViews();
        initViewData();
    }

    @Override
    protected void initViews() {
        super.initViews();
        int screenWidth = ScreenUtil.getInstance().getScreenWidth(this);
        // 调整背景图高宽比
        bgImageView.setHeightProportion(1.169F);
        // 调整头像层位置
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) avatarLayout.getLayoutParams();
        // The avatar's top margin and size follow the screen width. For a width of 1080 px, the
        // margin is (int)(1080*0.267)=288 and the height is (int)(1080*0.17)=183.
        layoutParams.setMargins(0, (int) (screenWidth * 0.267f), 0, 0);
        layoutParams.height = (int) (screenWidth * 0.17F);
        // 对头像层按比例设置Padding
        int padding = (int) (layoutParams.height * 0.05f);
        // Copying the height into the width keeps the avatar layer square.
        layoutParams.width = layoutParams.height;
        avatarLayout.setLayoutParams(layoutParams);
        // The padding sides use different factors of the base padding. With height 183 the base is
        // (int)9.15=9, which gives left 23, top 5, right 22 and bottom 18.
        avatarLayout.setPadding((int) (padding * 2.6f), (int) (padding * 0.65f), (int) (padding * 2.5f), (int) (padding * 2f));

        // Four columns, so the four channels fit in a single row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // 占位高度与分享弹框高度保持一致
        ViewUtils.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The dialog's height is known only after a layout pass, so the placeholder is
                // resized here to reserve the same space in its LinearLayout.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dialogPosition.getLayoutParams();
                params.height = shareDialogLayout.getHeight();
                dialogPosition.setLayoutParams(params);
            }
        }, shareDialogLayout);
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        adapter = new ShareDialogAdapter();
        ArrayList<ShareDialogAdapter.ShareItem> dataList = new ArrayList<>();
        // List order fixes positions 0 to 3, which onItemClick uses for its analytics events. The
        // last argument is the share type that later goes to ShareUtil.shareImage.
        dataList.add(new ShareDialogAdapter.ShareItem(R.drawable.app_share_wechat, getString(R.string.wx), 8));
        dataList.add(new ShareDialogAdapter.ShareItem(R.drawable.app_share_moments, getString(R.string.timeline), 16));
        dataList.add(new ShareDialogAdapter.ShareItem(R.drawable.app_share_qq, getString(R.string.qq), 512));
        dataList.add(new ShareDialogAdapter.ShareItem(R.drawable.app_share_down, getString(R.string.save_picture), 2048));
        adapter.setDataList(dataList);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // The presenter takes this activity as its view and starts fetching the share info
        // straight away.
        mPresenter = new InvitationSharePresenter(this);
        mPresenter.queryShareInfo();
    }


    @OnClick(R2.id.imgBack)
    public void onBack(View v) {
        finish();
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new MiratiaLoadingDialog(this, true);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Does nothing if showLoading has never run.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showContentView(final ShareInfoResp shareInfo) {
        // Hides any earlier error view before filling the content, so a successful retry replaces
        // the error state.
        errorView.setVisibility(View.GONE);
        // An empty icon URL leaves the background image as it was.
        if (!StringUtils.isEmpty(shareInfo.getIconURL())) {
            ImageLoaderProvider.getInstance().getImageLoader().displayImage(shareInfo.getIconURL(), bgImageView);
        }
        // Falls back to the built-in label string when the activity description is empty.
        if (!StringUtils.isEmpty(shareInfo.getActivityDesc())) {
            dialogLabelTextView.setText(shareInfo.getActivityDesc());
        } else {
            dialogLabelTextView.setText(R.string.app_share_dialog_label);
        }
        nameTextView.setText(shareInfo.getShareName());
        setAvatarData();
        // Empty content leaves the text view unchanged. Otherwise the text goes through
        // filterErrorEscape, then applyColorSpans with the primary colour.
        if (!StringUtils.isEmpty(shareInfo.getShareContent())) {
            String filterErrorEscape = StringUtils.filterErrorEscape(shareInfo.getShareContent());
            contentTextView.setText(TextStyleConvertUtils.applyColorSpans(filterErrorEscape, true, ContextCompat.getColor(InvitationShareActivity.this, R.color.primary)));
        }
        if (!StringUtils.isEmpty(shareInfo.getQrCodeURL())) {
            // The QR image is 112 dp square, converted to pixels for this screen.
            int QRSize = ViewCalculateUtils.getInstance().dip2px(this, 112.0F);
            int qrCodeColor;
            // An empty colour uses black; the QR background is white in every case.
            if (StringUtils.isEmpty(shareInfo.getQrCodeColor())) {
                qrCodeColor = Color.BLACK;
            } else {
                // A non-empty value should be a string Color.parseColor accepts, such as #RRGGBB;
                // otherwise black is used.
                try {
                    qrCodeColor = Color.parseColor(shareInfo.getQrCodeColor());
                } catch (IllegalArgumentException e) {
                    qrCodeColor = Color.BLACK;
                }
            }
            // Encodes the QR URL at QRSize by QRSize, in the chosen colour on white.
            Bitmap qrCodeImage = CodeUtils.createImage(shareInfo.getQrCodeURL(), QRSize, QRSize, null, qrCodeColor, Color.WHITE);
            if (qrCodeImage == null) {
                return;
            }
            qrCodeImageView.setImageBitmap(qrCodeImage);
        }
        // Without forward info the share-info button is hidden. Otherwise it shows underlined text
        // that opens the forward target when tapped.
        if (shareInfo.getForwardInfo() == null) {
            shareInfoBtn.setVisibility(View.GONE);
        } else {
            shareInfoBtn.setVisibility(View.VISIBLE);
            SpannableString spannableString = new SpannableString(getString(R.string.share_info));
            // The underline covers the whole string, from index 0 to its length.
            spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            shareInfoBtn.setText(spannableString);
            shareInfoBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // shareInfo is declared final so that this listener can still read it when
                    // clicked.
                    H5AndNativeSkipManager.getInstance().skipByInfo(shareInfo.getForwardInfo());
                }
            });
        }
    }

    /**
     * Picks the avatar: the launcher icon when logged out, the header URL through Glide when one
     * is present, else a drawable chosen by gender, where 1 picks male, 0 picks female and any
     * other value picks the default.
     */
    private void setAvatarData() {
        UserInfo mUserInfo = UserManager.getInstance().getUserInfo();
        if (!mUserInfo.isHasLogin()) {
            avatarImageView.setImageResource(R.drawable.launcher_icon_share);
        } else if (!StringUtils.isEmpty(mUserInfo.getHeaderUrl())) {
            GlideProvider.getInstance().loadImage(this, avatarImageView, mUserInfo.getHeaderUrl());
        } else {
            int user_profile_avatar_placeholder = R.drawable.ic_avatar_default;
            if (mUserInfo.getGender() == 1) {
                user_profile_avatar_placeholder = R.drawable.ic_avatar_male;
            } else if (mUserInfo.getGender() == 0) {
                user_profile_avatar_placeholder = R.drawable.ic_avatar_female;
            }
            avatarImageView.setImageResource(user_profile_avatar_placeholder);
        }
    }

    @Override
    public void showErrorView() {
        // Only shows the error view; the content views keep whatever they showed before.
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showShareResult(String msg) {
        ToastUtil.showMsg(msg);
    }

    @OnClick(R2.id.error_action_container)
    public void onRefresh(View v) {
        // Repeats the same share-info query that initViewData started.
        mPresenter.queryShareInfo();
    }

    /**
     * 分享
     *
     * @param type      分享的类型
     * @param shareView 生成图片的布局
     */
    private void share(int type, View shareView) {
        // Captures the poster container as it is laid out now, then rounds the bitmap's corners by
        // 10 dp converted to pixels.
        Bitmap bitmap = BitmapUtils.captureView(shareView);
        int roundPx = ViewCalculateUtils.getInstance().dip2px(this, 10.0F);
        bitmap = BitmapUtils.getRoundedCornerBitmap(bitmap, roundPx);
        // Only shareSuccess is overridden here; a successful share makes the presenter raise the
        // activity score.
        ShareUtil.shareImage(type, bitmap, new ShareActionAdapter() {
            @Override
            public void shareSuccess() {
                mPresenter.increaseActivityScoreForSharing();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before initViewData has created the presenter.
        if (mPresenter != null) {
            mPresenter.dispose();
        }
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // The item is fetched before the analytics switch; positions follow the list order built
        // in initViewData.
        ShareDialogAdapter.ShareItem shareItem = adapter.getShareItem(position);
        // Positions 0 to 3 each send their own click event; any other position sends none.
        switch (position) {
            case 0:
                UserEventAnalysis.onCommenEvent(this, "click", "clk_poster_allocation_friend");
                break;
            case 1:
                UserEventAnalysis.onCommenEvent(this, "click", "clk_poster_allocation_space");
                break;
            case 2:
                UserEventAnalysis.onCommenEvent(this, "click", "clk_poster_allocation_qq");
                break;
            case 3:
                UserEventAnalysis.onCommenEvent(this, "click", "clk_poster_allocation_dl");
                break;
            default:
                break;
        }
        // The share runs only when the item exists and the poster container is bound.
        if (shareItem != null && shareContentContainer != null) {
            share(shareItem.getShareType(), shareContentContainer);
        }
    }

}
