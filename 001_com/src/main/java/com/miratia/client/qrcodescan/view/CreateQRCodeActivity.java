/*
 * Screen that renders typed text into an image. Tapping the create button reads the text field and
 * rejects empty input with a toast. Otherwise it clears the field, builds a bitmap from the text
 * with CodeUtils.createImage, shows it in the result view and hides the soft keyboard. The back
 * image simply closes the screen.
 */
package com.miratia.client.qrcodescan.view;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.miratia.client.qrcodescan.api.R;
import com.miratia.client.qrcodescan.utils.CodeUtils;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thutils.api.KeyBoardUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

/**
 * 生成二维码
 *
 */
public class CreateQRCodeActivity extends MiratiaBaseActivity {

    private EditText contentEt;
    private Button createBtn;
    private ImageView resultIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_qrcode);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));

        contentEt = $(R.id.content_et);
        createBtn = $(R.id.create_btn);
        resultIv = $(R.id.result_iv);
        $(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        createBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is copied to a local string before the field is cleared below, so
                // clearing does not change what gets rendered.
                String content = contentEt.getText().toString();
                // isEmpty only catches zero-length text, so input made only of spaces is still
                // rendered.
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showMsg("您的输入为空!");
                } else {
                    contentEt.setText("");
                    Bitmap bitmap = CodeUtils.createImage(content, 800, 800, null);
                    resultIv.setImageBitmap(bitmap);

                    //隐藏软键盘
                    KeyBoardUtils.getInstance().hideSoftKeyBoard(CreateQRCodeActivity.this, contentEt);
                }
            }
        });
    }
}
