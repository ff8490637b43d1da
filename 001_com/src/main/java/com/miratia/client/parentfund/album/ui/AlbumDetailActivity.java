/*
 * Shows one album in full: the signed-in user's header, the time, the text, full-width images and
 * a read-state area, with share and delete actions. The album either arrives serialized in the
 * intent and is bound at once, or arrives as an id and is fetched through AlbumNetworkManager
 * while the screen switches between progress, error and content layouts. onCreate runs initViews
 * before initExtraData because binding writes into those views. A successful share sets status 4,
 * sends an update and posts event 1019. A successful delete posts event 1014 with the album id and
 * closes the screen. Tapping any image opens ZoomImageActivity over all of the album's large URLs.
 */
package com.miratia.client.parentfund.album.ui;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.common.emoji.EmojiUtil;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.filial.Album;
import com.miratia.app.ifinance.share.filial.Picture;
import com.miratia.app.ifinance.share.resp.FilialAlbumResp;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.parentfund.album.AlbumNetworkManager;
import com.miratia.client.parentfund.app.ParentFundBaseActivity;
import com.miratia.client.parentfund.app.ParentFundShareHelper;
import com.miratia.client.parentfund.app.R;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.ConfirmAlertDialogHelper;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.OnAlertDialogClickListner;
import com.miratia.client.thcommonui.api.imageview.zoomImageView.ui.ZoomImageActivity;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thshare.api.share.interfaces.ShareActionAdapter;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.ScreenUtil;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TimeUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

public class AlbumDetailActivity extends ParentFundBaseActivity implements View.OnClickListener {
    /**
     * When both extras are present, initExtraData takes the id from the serialized album, not from
     * KEY_ALBUM_ID.
     */
    public static final String KEY_ALBUM = "key_album";
    public static final String KEY_ALBUM_ID = "key_album_id";

    private View mErrorLayout;
    private View mProgress;
    private View mContentLayout;
    private View mImgBack;
    private View mBtnActionbarRight;
    private View mBtnDelete;

    private View mTopLayout;
    private View mUnsharePop;
    private ImageView mAvatar;
    private TextView mUserName;
    private TextView mTime;

    private View mReadStateLayout;
    private TextView mReadState;
    private ImageView mIconReadState;

    private TextView mContent;
    private LinearLayout mImageContainer;
    /**
     * Filled in the same order as album.pictures, so the index addImageItem passes for a picture
     * matches its URL here.
     */
    private List<String> mPictureUrls = new ArrayList<>();
    /**
     * Stays -1 until onCreate computes it. onCreate does that before any image is sized.
     */
    private int mImageMaxWidth = -1;

    private Album mAlbum;
    /**
     * Only a value above 0 enables the share and delete buttons and the unshare prompt.
     */
    private int mAlbumId;

    /**
     * After a share succeeds, this updates the local status first. It then sends that status to
     * the server, posts the album under event 1019 and rebinds the read state. With status 4, the
     * rebind shows the waiting_parent_read label and hides the icon.
     */
    private ShareActionAdapter mShareActionListener = new ShareActionAdapter() {
        @Override
        public void shareSuccess() {
            mAlbum.status = 4;
            AlbumNetworkManager.getSingleton().updateAlbum(mUpdateAlbumListener, mAlbum);
            Bundle bundle = new Bundle();
            bundle.putSerializable("bundle_key_album", mAlbum);
            EventBusUtils.post(1019, bundle);

            bindAlbumStatus(mAlbum);
        }
    };

    /**
     * Carries no extras. Like the overloads below, it builds the intent from the launcher's
     * application context rather than from an activity.
     */
    public static Intent newIntent() {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), AlbumDetailActivity.class);
        return intent;
    }

    public static Intent newIntent(int albumId) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), AlbumDetailActivity.class);
        intent.putExtra(KEY_ALBUM_ID, albumId);
        return intent;
    }

    public static Intent newIntent(Album album) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), AlbumDetailActivity.class);
        intent.putExtra(KEY_ALBUM, album);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_detail);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        // Images span the screen width minus 30 dp. If dip2px turns 30 dp into 90 px on a 1080 px
        // screen, each image is 990 px wide.
        mImageMaxWidth = ScreenUtil.getInstance().getScreenWidth(this) - ViewCalculateUtils.getInstance().dip2px(this, 30.0F);
        // The views must exist before initExtraData binds data into them.
        initViews();
        initExtraData();
        // The dialog is only prepared here. onClick shows it when the delete button is pressed.
        mConfirmDialogHelper = ConfirmAlertDialogHelper.getInstance(this, getString(R.string.delete_album_confirm), mDeleteConfirmDialogListener);
    }

    @Override
    protected void initViews() {
        mErrorLayout = $(R.id.error_layout);
        mProgress = $(R.id.progress);
        mContentLayout = $(R.id.content_layout);

        mImgBack = $(R.id.imgBack);
        mImgBack.setOnClickListener(this);
        mBtnActionbarRight = $(R.id.btn_actionbar_right);
        mBtnActionbarRight.setOnClickListener(this);

        mBtnDelete = $(R.id.btn_delete);
        mBtnDelete.setOnClickListener(this);

        mTopLayout = $(R.id.top_layout);
        mUnsharePop = $(R.id.unshare_pop);
        mUnsharePop.setVisibility(View.GONE);

        mAvatar = (ImageView) $(R.id.avatar);
        mAvatar.setOnClickListener(this);
        mUserName = (TextView) $(R.id.username);
        mTime = (TextView) $(R.id.time);

        mReadStateLayout = $(R.id.read_state_layout);
        mReadState = (TextView) $(R.id.read_state);
        mIconReadState = (ImageView) $(R.id.icon_read_state);
        mContent = (TextView) $(R.id.content);
        mImageContainer = (LinearLayout) $(R.id.image_container);

        UserInfo userInfo = PreferencesUtils.getUserInfo();

        // The author header appears only for a logged-in user. The name is the nickname, then
        // custName, then the masked mobile number returned by getInsensitivityPhone.
        if (userInfo != null && userInfo.isHasLogin()) {
            mTopLayout.setVisibility(View.VISIBLE);
            String displayName = TextUtils.isEmpty(userInfo.getNickName()) ? userInfo.getCustName() : userInfo.getNickName();
            if (StringUtils.isEmpty(displayName)) {
                displayName = StringUtils.getInsensitivityPhone(userInfo.getMobileNo());
            }
            mUserName.setText(displayName);
            ImageLoaderProvider.imageLoader().displayImage(userInfo.getHeaderUrl(), mAvatar, ImageLoaderProvider.getInstance().getmLoadAvatarImgOptions());
        } else {
            mTopLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initExtraData() {
        Bundle bundle = getIntent().getExtras();
        mAlbum = (Album) bundle.getSerializable(KEY_ALBUM);
        // getInt returns 0 when the id extra is absent, and 0 never triggers the fetch.
        mAlbumId = bundle.getInt(KEY_ALBUM_ID);
        if (mAlbum != null) {
            mAlbumId = mAlbum.albumId;
            // An album without a positive id cannot be shared or deleted, because both actions
            // send mAlbumId.
            if (mAlbumId <= 0) {
                mBtnActionbarRight.setVisibility(View.GONE);
                mBtnDelete.setVisibility(View.GONE);
            }
            for (Picture picture : mAlbum.pictures) {
                mPictureUrls.add(picture.bigPicUrl);
            }

            bindAlbumDetail(mAlbum);
            showData();
        } else if (mAlbumId > 0) {
            AlbumNetworkManager.getSingleton().queryAlbumById(mQueryAlbumByIdListener, mAlbumId);
        }
    }

    private void bindAlbumDetail(Album album) {
        mTime.setText(TimeUtils.getFormatedDateTimeString(album.createTime, "yyyy-MM-dd HH:mm"));

        if (TextUtils.isEmpty(album.content)) {
            mContent.setVisibility(View.GONE);
        } else {
            mContent.setVisibility(View.VISIBLE);
            mContent.setText(EmojiUtil.ubb2utf(album.content));
        }

        // The container is never cleared, so each load appends its image views once.
        int size = album.pictures.size();
        for (int i = 0; i < size; i++) {
            addImageItem(album.pictures.get(i), i);
        }

        bindAlbumStatus(album);
    }

    private void bindAlbumStatus(Album album) {
        UserInfo userInfo = PreferencesUtils.getUserInfo();
        boolean isLogin = userInfo != null && userInfo.isHasLogin();

        // Status 5 shows only the unshare prompt. 2 and 3 show the parent_read label with the like
        // or dislike icon, and 4 shows waiting_parent_read with no icon. Any other value shows the
        // read-state layout but leaves its label and icon untouched.
        if (album.status != null) {
            int status = album.status;

            if (status == 5) {
                mReadStateLayout.setVisibility(View.GONE);
                mUnsharePop.setVisibility(View.VISIBLE);
            } else {
                mReadStateLayout.setVisibility(View.VISIBLE);
                mUnsharePop.setVisibility(View.GONE);

                if (status == 2) {
                    mReadState.setText(R.string.parent_read);
                    mIconReadState.setImageResource(R.drawable.icon_album_parent_like);
                    mIconReadState.setVisibility(View.VISIBLE);
                } else if (status == 3) {
                    mReadState.setText(R.string.parent_read);
                    mIconReadState.setImageResource(R.drawable.icon_album_parent_dislike);
                    mIconReadState.setVisibility(View.VISIBLE);
                } else if (status == 4) {
                    mReadState.setText(R.string.waiting_parent_read);
                    mIconReadState.setVisibility(View.GONE);
                }
            }
        } else {
            // With no status, the unshare prompt appears only for a logged-in user viewing an
            // album with a server id. Otherwise both areas are hidden.
            if (isLogin && mAlbumId > 0) {
                mReadStateLayout.setVisibility(View.GONE);
                mUnsharePop.setVisibility(View.VISIBLE);
            } else {
                mReadStateLayout.setVisibility(View.GONE);
                mUnsharePop.setVisibility(View.GONE);
            }
        }
    }

    private void addImageItem(Picture picture, final int position) {
        // A picture with an empty bigPicUrl gets no view at all, but its URL was still added to
        // mPictureUrls.
        if (!TextUtils.isEmpty(picture.bigPicUrl)) {
            ImageView imageView = (ImageView) LayoutInflater.from(this).inflate(R.layout.item_filial_detail_image, mImageContainer, false);
            // The size is computed before the view is added, so the layout already reserves the
            // final height while the image is still loading.
            int[] size = adjustImageSize(mImageMaxWidth, picture.width, picture.height);
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            params.width = size[0];
            params.height = size[1];
            imageView.setLayoutParams(params);
            mImageContainer.addView(imageView);
            ImageLoaderProvider.imageLoader().displayImage(picture.bigPicUrl, imageView,
                    ImageLoaderProvider.getInstance().getmLoadImageOptions());
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    skipToZoomActivity(mPictureUrls, position);
                }
            });
        }
    }

    /**
     * The width is always maxWidth, and the height keeps the image's aspect ratio. With a maxWidth
     * of 990 and an 800x600 image, the height is (600/800)*990 = 742.5, truncated to 742. If
     * either dimension is null, the height is WRAP_CONTENT.
     */
    private int[] adjustImageSize(int maxWidth, Float imageWidth, Float imageHeight) {
        int[] result = new int[2];
        if (imageWidth != null && imageHeight != null) {
            int factHeight = (int) ((imageHeight / imageWidth) * maxWidth);
            result[0] = maxWidth;
            result[1] = factHeight;
        } else {
            result[0] = maxWidth;
            result[1] = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        // Clicks are matched by view identity. A click on the avatar currently triggers no action.
        if (v == mImgBack) {
            finish();
        } else if (v == mBtnActionbarRight) {
            // The share result comes back through mShareActionListener, which updates the status
            // and posts event 1019.
            ParentFundShareHelper.shareAlbum(this, mAlbumId, mShareActionListener);
        } else if (v == mAvatar) {

        } else if (v == mBtnDelete) {
            mConfirmDialogHelper.show();
        }
    }

    private void skipToZoomActivity(List<String> url, int position) {
        // The zoom screen is started through the micro application context and its top
        // application, not through this activity.
        MicroApplicationContext microContext = LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext();
        Application application = microContext
                .getApplicationContext();
        Intent zoomIntent = new Intent(application, ZoomImageActivity.class);
        if (null != url) {
            // Copies the list into the String array that the url extra carries. The index extra
            // selects which image opens first.
            String[] images = new String[url.size()];
            for (int i = 0; i < url.size(); i++) {
                images[i] = url.get(i);
            }
            zoomIntent.putExtra("url", images);
            zoomIntent.putExtra("index", position);
            microContext.startActivity(microContext.getTopApplication(), zoomIntent);
        }
    }

    private OnRpcListner<FilialAlbumResp> mQueryAlbumByIdListener = new OnRpcListner<FilialAlbumResp>() {

        @Override
        public void onExecuteStart() {
            showProgress();
        }

        @Override
        public void onExecuteFinish(FilialAlbumResp response) {
            // A null response shows server_error. A response without an album shows
            // album_no_exists and closes the screen. Any retCode other than 000000 leaves the
            // error layout up and shows retMsg.
            if (response != null) {
                if (response.album != null) {
                    if ("000000".equals(response.retCode)) {
                        mAlbum = response.album;
                        mAlbumId = response.album.albumId;
                        // Collects the URLs the same way as the intent path, so the zoom indexes
                        // still line up with the pictures.
                        for (Picture picture : response.album.pictures) {
                            mPictureUrls.add(picture.bigPicUrl);
                        }
                        bindAlbumDetail(response.album);
                        showData();
                    } else {
                        showError();
                        ToastUtil.showMsg(response.retMsg);
                    }
                } else {
                    showError();
                    ToastUtil.showMsg(getString(R.string.album_no_exists));
                    finish();
                }
            } else {
                showError();
                ToastUtil.showMsg(getString(R.string.server_error));
            }
        }

        @Override
        public void onNetErrorListner() {
            // A network failure only switches to the error layout and shows no message.
            showError();
        }
    };

    private void showProgress(){
        mContentLayout.setVisibility(View.GONE);
        mErrorLayout.setVisibility(View.GONE);
        mProgress.setVisibility(View.VISIBLE);
    }

    private void showError(){
        mContentLayout.setVisibility(View.GONE);
        mErrorLayout.setVisibility(View.VISIBLE);
        mProgress.setVisibility(View.GONE);
    }

    /**
     * Besides switching to the content layout, this makes the share button clickable and fully
     * opaque.
     */
    private void showData() {
        mContentLayout.setVisibility(View.VISIBLE);
        mErrorLayout.setVisibility(View.GONE);
        mProgress.setVisibility(View.GONE);

        mBtnActionbarRight.setClickable(true);
        mBtnActionbarRight.setAlpha(1.0f);
    }


    private ConfirmAlertDialogHelper mConfirmDialogHelper;

    private OnAlertDialogClickListner mDeleteConfirmDialogListener = new OnAlertDialogClickListner() {

        @Override
        public void onClickConfirm() {
            // Deletes by mAlbumId, the id taken from the intent album or from the fetched one.
            AlbumNetworkManager.getSingleton().deleteAlbum(mDeleteAlbumListener, mAlbumId);
        }

        @Override
        public void onClickCancle() {

        }
    };

    private OnRpcListner<Response> mDeleteAlbumListener = new OnRpcListner<Response>() {

        @Override
        public void onExecuteStart() {

        }

        @Override
        public void onExecuteFinish(Response response) {
            if (response != null) {
                if ("000000".equals(response.retCode)) {
                    // The success toast is skipped when the response carries a pointsNotifyMsg.
                    // The id is posted under event 1014 before the screen closes.
                    if(TextUtils.isEmpty(response.pointsNotifyMsg)){
                        ToastUtil.showMsg(getString(R.string.delete_album_succeed));
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("bundle_key_album_id", mAlbumId);
                    EventBusUtils.post(1014, bundle);
                    finish();
                } else {
                    if(TextUtils.isEmpty(response.pointsNotifyMsg)) {
                        ToastUtil.showMsg(getString(R.string.delete_album_fail));
                    }
                }
            } else {
                // A null response counts as a failure, and the failure toast shows regardless of
                // pointsNotifyMsg.
                ToastUtil.showMsg(getString(R.string.delete_album_fail));
            }
        }

        @Override
        public void onNetErrorListner() {

        }
    };

    private OnRpcListner<Response> mUpdateAlbumListener = new OnRpcListner<Response>() {
        @Override
        public void onExecuteStart() {

        }

        @Override
        public void onExecuteFinish(Response response) {
            if (response != null && "000000".equals(response.retCode)) {

            }
        }

        @Override
        public void onNetErrorListner() {

        }
    };
}
