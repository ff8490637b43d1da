/*
 * Inflates card_result_layout into itself on a black background and shows a recognised card
 * through its CardNumImageView. setNumAndImage sizes that view for the screen and hands it the
 * bitmap and the engine's digit and date arrays. It also sets a text size from
 * Utils.sp2px(context, 20). startKnell runs a caller's callback on this view after a delay.
 */
package com.miratia.client.thcommonui.api.scan;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.alipay.mobile.cardscanengine.CardScanResult;
import com.miratia.client.thcommonui.api.R;

/**
 * 显示识别后的银行卡有效区域图片界面
 * 
 * 
 */
public class CardResultView extends RelativeLayout {
    private static final int BITMAP_WIDTH  = 560;
    private static final int BITMAP_HEIGHT = 360;
    private Button           btn_ok;
    private CardNumImageView cardNumImageView;
    private Context          context;

    public CardResultView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    public CardResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public CardResultView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        // All three constructors end here, so the layout must hold result_cardnum as a
        // CardNumImageView.
        LayoutInflater.from(context).inflate(R.layout.card_result_layout, CardResultView.this,
                true);
        this.setBackgroundResource(R.drawable.blackbg);
        cardNumImageView = (CardNumImageView) findViewById(R.id.result_cardnum);
    }

    public void setNumAndImage(CardScanResult result, Bitmap bitmap) {
        // setImage runs first so the height and isScale are in place before the arrays arrive; the
        // bitmap is then set once more.
        setImage(bitmap);
        cardNumImageView.setImageBitmap(bitmap);
        cardNumImageView.setvCardNumber(result.vCardNumber);
        cardNumImageView.setvCardNumberPosX(result.vCardNumberPosX);
        cardNumImageView.setvCardNumberPosY(result.vCardNumberPosY);
        cardNumImageView.setvDate(result.vDate);
        cardNumImageView.setvDatePosX(result.vDatePosX);
        cardNumImageView.setvDatePosY(result.vDatePosY);
        cardNumImageView.setTextSize(Utils.sp2px(context, 20));
    }

    /**
     * The height is taken from the screen width less Utils.dip2px(context, 20), kept at the
     * 560:360 ratio. For example, 1020 gives 1020 * 360 / 560 = 655 after integer division.
     * isScale is switched on so the digits follow the view width.
     */
    public void setImage(Bitmap bitmap) {
        int displayWidth = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getWidth();
        int imgW = displayWidth - Utils.dip2px(context, 20);

        int imgH = imgW * BITMAP_HEIGHT / BITMAP_WIDTH;
        ViewGroup.LayoutParams imgP = cardNumImageView.getLayoutParams();
        imgP.height = imgH;
        cardNumImageView.setisScale(true);
        cardNumImageView.setImageBitmap(bitmap);
    }

    public void setButtonListener(View.OnClickListener onClickListener) {
        if (btn_ok != null) {
            btn_ok.setOnClickListener(onClickListener);
        }
    }

    public void setCancelListener(View.OnClickListener onClickListener) {
    }

    /**
     * The delay goes to postDelayed on this view, in milliseconds; knellCallback is invoked when
     * the Runnable runs and must be non-null.
     */
    public void startKnell(int time, final KnellCallback knellCallback) {
        Runnable onCloseCallback = new Runnable() {
            @Override
            public void run() {
                knellCallback.knellCallback();
            }
        };

        postDelayed(onCloseCallback, time);
    }

    public static interface KnellCallback {
        public void knellCallback();
    }

}
