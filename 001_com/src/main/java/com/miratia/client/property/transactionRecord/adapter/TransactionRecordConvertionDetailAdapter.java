/*
 * Turns one fund conversion or strategy transform record into label/value rows for a detail
 * screen, plus a two-step progress list. setData picks one of three row builders from the
 * manager's classification of the business and portfolio codes. Each builder resolves missing fund
 * names by code, formats dates, hands its list to setDataList and keeps a reference to an empty
 * trade-account row. That row is filled in later through setTradeAccountItemText, which refreshes
 * the adapter. getStepData works apart from the builders and derives the steps from the same
 * transaction state text.
 */
package com.miratia.client.property.transactionRecord.adapter;

import android.content.Context;

import com.miratia.app.ifinance.share.trans.TransInfo;
import com.miratia.client.property.app.R;
import com.miratia.client.property.transactionRecord.adapter.RecordDetailStepAdapter.StepData;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thutils.api.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TransactionRecordConvertionDetailAdapter extends BaseRecordDetailAdapter {

    /**
     * Holds the empty trade-account row created by the latest builder call; it is null until
     * setData has built rows.
     */
    private TradeItemData tradeAccountItem;
    public TransactionRecordConvertionDetailAdapter(Context context) {
        super(context);
    }

    public void setData(TransInfo data)
    {
        // A null record, or one matching none of the three classifications, leaves the current
        // rows untouched. The strategy check runs first, so a record that also counts as a
        // conversion out is shown as a strategy transform.
        if(data != null)
        {
            if(PropertyInfoManager.getInstance().isStrategyTransform(data.getBusinessCode(),data.getPortfolioCode()))
            {
                setStrategyTransformData(data);
            }else if(PropertyInfoManager.getInstance().isFundConversionOut(data.getBusinessCode(),data.getPortfolioCode()))
            {
                setConversionOutData(data);
            }else if(PropertyInfoManager.getInstance().isFundConversionIn(data.getBusinessCode(),data.getPortfolioCode()))
            {
                setConversionInData(data);
            }
        }
    }

    private void setStrategyTransformData(TransInfo data)
    {
        List<TradeItemData> dataList = new ArrayList<TradeItemData>();
        String fromFundName = data.fundName;
        // The name lookup runs only when the record has no name but does have a code; with
        // neither, the row shows fromFundName as it is, followed by the code in brackets.
        if(StringUtils.isEmpty(fromFundName) && !StringUtils.isEmpty(data.fundCode))
        {
            fromFundName = PropertyInfoManager.getInstance().getFundNameByFundCode(data.getFundCode());
        }
        dataList.add(new TradeItemData(getString(R.string.from_fundname),fromFundName+"("+data.fundCode+")"));
        // setData reaches this builder only when isStrategyTransform is true for these codes, so
        // the ternary yields the strategy label here.
        dataList.add(new TradeItemData(getString(R.string.trade_type),PropertyInfoManager.getInstance().isStrategyTransform(data.getBusinessCode(),data.getPortfolioCode())?getString(R.string.strategy):getString(R.string.conversion_out)));

        String fromFundVol = data.applicationVol;
        if(!StringUtils.isEmpty(fromFundVol))
        {
            dataList.add(new TradeItemData(getString(R.string.out_fen),getString(R.string.unit_fen,fromFundVol)));
        }

        // Kept in a field so that setTradeAccountItemText can fill in the account name once it is
        // known.
        tradeAccountItem = new TradeItemData(getString(R.string.trade_account),"");
        dataList.add(tradeAccountItem);

        // The operation time is preferred; when its converted value is empty, the transaction date
        // is converted and shown instead.
        String operTime = converDateValue(data.getOperTime());
        if (StringUtils.isEmpty(operTime))
        {
            operTime = converDateValue(data.getTransactionDate());
        }
        dataList.add(new TradeItemData(getString(R.string.trade_date),operTime));

        String transState = PropertyInfoManager.getInstance().getTransState(data.getBusinessCode(),data.getStatus(),data.getTransactionCfmDate());
        dataList.add(new TradeItemData(getString(R.string.trade_sta),transState));
        // The rows added below go into the same list object after it has been handed to
        // setDataList.
        setDataList(dataList);

        // An item built from the number 2 alone is appended between the source-fund rows and the
        // target-fund rows, and again after the last row.
        dataList.add(new TradeItemData(2));

        String toFundName = data.targetFundName;
        if(StringUtils.isEmpty(toFundName) && !StringUtils.isEmpty(data.getTargetFundCode()))
        {
            toFundName = PropertyInfoManager.getInstance().getFundNameByFundCode(data.getTargetFundCode());
        }
        dataList.add(new TradeItemData(getString(R.string.to_fundname),toFundName+"("+data.targetFundCode+")"));
        // The confirmed target volume, confirmed amount and charge each get a row only when
        // non-empty, so the row count varies with the record.
        String transVol  = data.getTargetFundVol();
        if(!StringUtils.isEmpty(transVol))
        {
            dataList.add(new TradeItemData(getString(R.string.confirm_chare),getString(R.string.unit_fen,transVol)));
        }

        String transAmt = data.getApplicationCfmAmt();
        if(!StringUtils.isEmpty(transAmt))
        {
            dataList.add(new TradeItemData(getString(R.string.confirm_amount),getString(R.string.unit_yuan,transAmt)));
        }


        String charge = data.charge;
        if(!StringUtils.isEmpty(charge))
        {
            dataList.add(new TradeItemData(getString(R.string.charge),getString(R.string.unit_yuan,charge)));
        }

        dataList.add(new TradeItemData(2));

    }

    /*
    * 基金转换-转出 详情
    * */
    private void setConversionOutData(TransInfo data)
    {
        List<TradeItemData> dataList = new ArrayList<TradeItemData>();
        String fromFundName = data.fundName;
        if(StringUtils.isEmpty(fromFundName) && !StringUtils.isEmpty(data.fundCode))
        {
            fromFundName = PropertyInfoManager.getInstance().getFundNameByFundCode(data.getFundCode());
        }
        dataList.add(new TradeItemData(getString(R.string.from_fundname),fromFundName+"("+data.fundCode+")"));
        // For records that failed the strategy check in setData, this resolves to the
        // conversion-out label.
        dataList.add(new TradeItemData(getString(R.string.trade_type),PropertyInfoManager.getInstance().isStrategyTransform(data.getBusinessCode(),data.getPortfolioCode())?getString(R.string.strategy):getString(R.string.conversion_out)));

        // Unlike the transfer-in builder, the out volume comes from the application volume rather
        // than the confirmed one.
        String fromFundVol = data.applicationVol;
        if(!StringUtils.isEmpty(fromFundVol))
        {
            dataList.add(new TradeItemData(getString(R.string.out_fen),getString(R.string.unit_fen,fromFundVol)));
        }

        tradeAccountItem = new TradeItemData(getString(R.string.trade_account),"");
        dataList.add(tradeAccountItem);

        String operTime = converDateValue(data.getOperTime());
        if (StringUtils.isEmpty(operTime))
        {
            operTime = converDateValue(data.getTransactionDate());
        }
        dataList.add(new TradeItemData(getString(R.string.trade_date),operTime));


        String transState = PropertyInfoManager.getInstance().getTransState(data.getBusinessCode(),data.getStatus(),data.getTransactionCfmDate());
        dataList.add(new TradeItemData(getString(R.string.trade_sta),transState));
        setDataList(dataList);

        dataList.add(new TradeItemData(2));

        String toFundName = data.targetFundName;
        if(StringUtils.isEmpty(toFundName) && !StringUtils.isEmpty(data.getTargetFundCode()))
        {
            toFundName = PropertyInfoManager.getInstance().getFundNameByFundCode(data.getTargetFundCode());
        }
        dataList.add(new TradeItemData(getString(R.string.to_fundname),toFundName+"("+data.targetFundCode+")"));
        String transVol  = data.getTargetFundVol();
        if(!StringUtils.isEmpty(transVol))
        {
            dataList.add(new TradeItemData(getString(R.string.confirm_chare),getString(R.string.unit_fen,transVol)));
        }

        String transAmt = data.getApplicationCfmAmt();
        if(!StringUtils.isEmpty(transAmt))
        {
            dataList.add(new TradeItemData(getString(R.string.confirm_amount),getString(R.string.unit_yuan,transAmt)));
        }


        String charge = data.charge;
        if(!StringUtils.isEmpty(charge))
        {
            dataList.add(new TradeItemData(getString(R.string.charge),getString(R.string.unit_yuan,charge)));
        }

        dataList.add(new TradeItemData(2));

    }

    /*
    * 转换-转入 详情
    * */
    private void setConversionInData(TransInfo data)
    {
        List<TradeItemData> dataList = new ArrayList<TradeItemData>();

        String fromFundName = data.fundName;
        if(StringUtils.isEmpty(fromFundName) && !StringUtils.isEmpty(data.fundCode))
        {
            fromFundName = PropertyInfoManager.getInstance().getFundNameByFundCode(data.getFundCode());
        }
        // For a transfer in, the roles swap: the record's own fund is listed under the target-fund
        // label, and the record's target fund appears further down under the source-fund label.
        dataList.add(new TradeItemData(getString(R.string.to_fundname),fromFundName+"("+data.fundCode+")"));
        dataList.add(new TradeItemData(getString(R.string.trade_type),PropertyInfoManager.getInstance().isStrategyTransform(data.getBusinessCode(),data.getPortfolioCode())?getString(R.string.strategy):getString(R.string.conversion_in)));

        // The in volume uses the confirmed application volume.
        String fromFundVol = data.getApplicationCfmVol();
        if(!StringUtils.isEmpty(fromFundVol))
        {
            dataList.add(new TradeItemData(getString(R.string.in_fen),getString(R.string.unit_fen,fromFundVol)));
        }

        tradeAccountItem = new TradeItemData(getString(R.string.trade_account),"");
        dataList.add(tradeAccountItem);

        String operTime = converDateValue(data.getOperTime());
        if (StringUtils.isEmpty(operTime))
        {
            operTime = converDateValue(data.getTransactionDate());
        }
        dataList.add(new TradeItemData(getString(R.string.trade_date),operTime));


        String transState = PropertyInfoManager.getInstance().getTransState(data.getBusinessCode(),data.getStatus(),data.getTransactionCfmDate());
        dataList.add(new TradeItemData(getString(R.string.trade_sta),transState));
        setDataList(dataList);

        // Only this builder lists the application sheet number, and only when it is present; it
        // also has no amount or charge rows.
        String sheetNo = data.getAppsheetSerialNo();
        if(!StringUtils.isEmpty(sheetNo))
        {
            dataList.add(new TradeItemData(getString(R.string.sheet_num),sheetNo));
        }

        dataList.add(new TradeItemData(2));

        String toFundName = data.targetFundName;
        if(StringUtils.isEmpty(toFundName) && !StringUtils.isEmpty(data.getTargetFundCode()))
        {
            toFundName = PropertyInfoManager.getInstance().getFundNameByFundCode(data.getTargetFundCode());
        }
        dataList.add(new TradeItemData(getString(R.string.from_fundname),toFundName+"("+data.getTargetFundCode()+")"));

        dataList.add(new TradeItemData(2));

    }

    public List<StepData> getStepData(TransInfo data)
    {
        // Every branch below adds exactly two steps: an order-success step dated with transDate,
        // then a second step whose type and date depend on the state text. The record must not be
        // null, because its getters are called without a check.
        List<StepData> dataList = new ArrayList<StepData>(2);

         // The order date falls back from operation time to operation date to transaction date,
         // taking the first non-empty value.
         String transDate = data.getOperTime();
        if (StringUtils.isEmpty(transDate))
        {
            transDate = data.getOperDate();
        }
        if (StringUtils.isEmpty(transDate))
        {
            transDate = data.getTransactionDate();
        }
        String transState = PropertyInfoManager.getInstance().getTransState(data.getBusinessCode(),data.getStatus(),data.getTransactionCfmDate());
        // The state text from the manager is matched against fixed Chinese phrases; the two
        // success states mark the conversion step as succeeded on the confirmation date.
        if("确认成功".equals(transState) ||"支付成功".equals(transState) )
        {
            dataList.add(new StepData(StepData.TYPE_SUCCESS,getString(R.string.order_success),super.converDateValue(transDate)));
            dataList.add(new StepData(StepData.TYPE_SUCCESS,getString(R.string.conversion_success),super.converDateValue(data.getTransactionCfmDate())));
        }else if("撤单".equals(transState))
        {
            // For a cancelled order, both steps carry the order date and the confirmation date is
            // not used.
            dataList.add(new StepData(StepData.TYPE_SUCCESS,getString(R.string.order_success),super.converDateValue(transDate)));
            dataList.add(new StepData(StepData.TYPE_SUCCESS,getString(R.string.cancel_deal),super.converDateValue(transDate)));

        }else if("待确认".equals(transState) ||"支付中".equals(transState))
        {
            // The pending-confirmation and in-payment states show the conversion step as waiting,
            // dated with the confirmation date.
            dataList.add(new StepData(StepData.TYPE_SUCCESS,getString(R.string.order_success),super.converDateValue(transDate)));
            dataList.add(new StepData(StepData.TYPE_WAIT,getString(R.string.conversion_success),super.converDateValue(data.getTransactionCfmDate())));
        }else if("交易失败".equals(transState) ||"确认失败".equals(transState))
        {
            dataList.add(new StepData(StepData.TYPE_SUCCESS,getString(R.string.order_success),super.converDateValue(transDate)));
            // The failure label appends the error detail after a full-width comma when one is
            // present. For example, detail "X" gives the pay_failed text followed by "，X", while
            // an empty detail adds nothing.
            dataList.add(new StepData(StepData.TYPE_FAIL,getString(R.string.pay_failed)+(StringUtils.isEmpty(data.getErrorDetail())?"":"，"+data.getErrorDetail()),super.converDateValue(data.getTransactionCfmDate())));
        }
        else
        {
            dataList.add(new StepData(StepData.TYPE_SUCCESS,getString(R.string.order_success),super.converDateValue(transDate)));
            // Any other state becomes a waiting step labelled with the state text itself, or with
            // an empty label when the state is null.
            dataList.add(new StepData(StepData.TYPE_WAIT,transState==null?"":transState,super.converDateValue(data.getTransactionCfmDate())));
        }
        return dataList;
    }


    public void setTradeAccountItemText(String accountName) {

        // Before any builder has run there is no row to update, so the call does nothing;
        // otherwise the value is replaced and notifyDataSetChanged redraws the rows.
        if (tradeAccountItem != null) {
            tradeAccountItem.setValue(accountName);
            notifyDataSetChanged();
        }
    }
}
