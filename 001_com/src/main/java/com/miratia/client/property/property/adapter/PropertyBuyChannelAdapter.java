/*
 * Shows bank cards as selectable rows and reports the tapped card. getView inflates or recycles a
 * row and fills it from one BankCardInfo: the icon, a "bank name(last four digits)" title and a
 * limit description. It also installs a click listener that passes that card to whichever
 * OnBankCardSelectedListener is set when the tap happens; when none is set, taps do nothing.
 */
package com.miratia.client.property.property.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.adapter.BaseArrayAdapter;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.StringUtils;

public class PropertyBuyChannelAdapter extends BaseArrayAdapter<BankCardInfo> {
    private OnBankCardSelectedListener mOnBankCardSelectedListener;

    /**
     * 构造方法
     *
     * @param context
     */
    public PropertyBuyChannelAdapter(Context context) {
        super(context);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    protected View getView(final BankCardInfo item, LayoutInflater inflater, int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Recycled rows carry their ViewHolder as their tag, so the child lookups run only once
        // per inflated row.
        if (convertView == null) {
            //创建新的viewholder
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_bank_card_info, parent, false);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.icon_bank_card);
            holder.name = (TextView) convertView.findViewById(R.id.bank_card_name);
            holder.desc = (TextView) convertView.findViewById(R.id.bank_card_desc);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ImageLoaderProvider.getInstance().getImageLoader().displayImage(item.getBankIcon(), holder.icon, ImageLoaderProvider.getInstance().getBankCardIconOptions());


        //获取尾号
        String bankCardNum = item.getCardNo();
        // This stays empty unless the number is longer than four characters. For "123456789012"
        // (12 characters), substring(8, 12) gives "9012". A number of exactly four characters, or
        // an empty one, leaves the suffix empty, and the title below is then cleared.
        String bankCardNumLast4 = "";
        if (!StringUtils.isEmpty(bankCardNum)) {
            if (bankCardNum.length() > 4) {
                int length = bankCardNum.length();
                bankCardNumLast4 = bankCardNum.substring(length - 4, length);
            }

        }
        // The name is set only when both the suffix and the bank name are present. Otherwise the
        // name view is cleared.
        if (!TextUtils.isEmpty(bankCardNumLast4) && !TextUtils.isEmpty(item.getBankName())) {
            holder.name.setText(item.getBankName() + "(" + bankCardNumLast4 + ")");
        } else {
            holder.name.setText("");
        }

        holder.desc.setText(item.getLimitDescription());
        // A new listener is set on every bind, so a recycled row reports the item it shows now,
        // not the one it showed before. item is final so the listener can capture it.
        convertView.setOnClickListener(new View.OnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onClick(View v) {
                // The listener field is read at tap time, so setOnBankCardSelectedListener can
                // still be called after the rows are shown.
                if (mOnBankCardSelectedListener != null) {
                    mOnBankCardSelectedListener.onBankCardSelected(item);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        ImageView icon;
        TextView name;
        TextView desc;

        ViewHolder() {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }
    }

    public void setOnBankCardSelectedListener(OnBankCardSelectedListener listener) {
        mOnBankCardSelectedListener = listener;
    }

    public interface OnBankCardSelectedListener {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        void onBankCardSelected(BankCardInfo bankCard);
    }
}
