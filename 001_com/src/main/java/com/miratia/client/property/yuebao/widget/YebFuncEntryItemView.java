/*
 * A row view with a bold title and a content line, both filled from string resources. init
 * inflates the row's layout into this view and then binds the two TextViews with ButterKnife, so
 * the fields are set only after that binding.
 */
package com.miratia.client.property.yuebao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.client.property.app.R;

public class YebFuncEntryItemView extends RelativeLayout {

    @BindView(R.id.tvTitle)
    TextView title;
    @BindView(R.id.tvContent)
    TextView content;

    public YebFuncEntryItemView(Context context) {
        super(context);
        init(context);
    }

    public YebFuncEntryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public YebFuncEntryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_yebassetsprovide, this,
                true);
        // Binding must follow inflation, since the lookups search the children just added;
        // setLabel and setIntro rely on it.
        ButterKnife.bind(this, this);
        title.getPaint().setFakeBoldText(true);
    }

    /**
     * Takes a string resource id, not text; the same holds for setIntro.
     */
    public void setLabel(int labelRes) {
        title.setText(labelRes);
    }

    public void setIntro(int introRes) {
        content.setText(introRes);
    }
}
