/*
 * Routes the extras this micro application receives on launch and restart to a native screen.
 * onCreate and onRestart both hand the bundle to skipTargetActivity. It follows one of two paths,
 * chosen by the "isH5AndNative" flag: an integer "type" switch in checkAndSkipToActivity, or a
 * class name carried in a serialized topic entity. Each branch builds an Intent and starts it
 * through the MicroApplicationContext. Several branches first call isLogin, which opens the login
 * bundle and stops the jump when the user is not signed in. No state is kept between calls.
 */
package com.miratia.client.property.app;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.trans.TransInfo;
import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.property.bankCard.ui.BankCardActivity;
import com.miratia.client.property.bankCard.ui.BankCardAddActivity;
import com.miratia.client.property.grandwallet.ui.OnePaySwitchActivity;
import com.miratia.client.property.hold.detail.PropertyHoldDetailActivity;
import com.miratia.client.property.hold.list.PropertyHoldListActivity;
import com.miratia.client.property.monetary.MonetaryHoldListActivity;
import com.miratia.client.property.monetary.MonetaryPropertyActivity;
import com.miratia.client.property.property.ui.IncomeDetailActivity;
import com.miratia.client.property.property.ui.PropertyActivity;
import com.miratia.client.property.property.ui.PropertyChannelListActivity;
import com.miratia.client.property.property.ui.TotalIncomeDetailActivity;
import com.miratia.client.property.transactionRecord.ui.TransactionRecordActivity;
import com.miratia.client.property.transactionRecord.ui.TransactionRecordConvertionDetailsActivity;
import com.miratia.client.property.transactionRecord.ui.TransactionRecordDetailsActivity;
import com.miratia.client.property.yuebao.ui.YebRechargeActivity;
import com.miratia.client.property.yuebao.ui.YuEBaoActivity;
import com.miratia.client.thbase.api.MiratiaBaseActivityApplication;
import com.miratia.client.thbeans.api.ZhuantiBean;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.user.UserManager;

public class PropertyApp extends MiratiaBaseActivityApplication
{
    @Override
    protected void onCreate(Bundle extras)
    {
        // Launch extras go straight to routing; a null bundle starts nothing.
        skipTargetActivity(extras);
    }
    
    private void skipTargetActivity(Bundle extras)
    {
        if (extras != null)
        {
            // A missing flag reads as false, so bundles without it take the type-coded path.
            if (!extras.getBoolean("isH5AndNative", false))
            {
                checkAndSkipToActivity(extras);
            }
            else
            {
                // This path ignores "type" and routes only on the class name inside the "data"
                // entity.
                skipTargetActivityFromH5AndNativeSkipManager(extras);
            }
        }
    }
    
    @Override
    protected void onDestroy(Bundle extras)
    {
        
    }
    
    //当该应用退到后台重启时，系统会执行该方法的回调
    @Override
    protected void onRestart(Bundle extras)
    {
        // Restart re-runs the same routing, so returning to the app with new extras opens a screen
        // again.
        skipTargetActivity(extras);
    }
    
    @Override
    protected void onStart()
    {
        
    }
    
    @Override
    protected void onStop()
    {
        
    }
    
    @Override
    public String getEntryClassName()
    {
        return null;
    }
    
    private void checkAndSkipToActivity(Bundle extras)
    {
        // A missing "type" yields -1, and like any code without a case (6, 9 to 12, 14, or above
        // 21) it starts no screen. For example, type 4 opens BankCardActivity with the whole
        // bundle nested under "data".
        int type = extras.getInt("type", -1);
        switch (type)
        {
            case 1:
                // Login is checked before opening for types 1 and 15 and in some branches of 17;
                // types 2 to 7 open their screens even when signed out.
                if (isLogin())
                {
                    skipToActivity(extras, PropertyActivity.class);
                }
                break;
            case 2:
                //交易记录
                skipToActivity(extras, TransactionRecordActivity.class);
                break;
            case 3:
                //余额宝
                skipToActivity(extras, YuEBaoActivity.class);
                
                break;
            
            case 4:
                
                skipToActivity(extras, BankCardActivity.class);
                break;
            case 5:
            {
                //快充页面
                skipToActivity(extras, YebRechargeActivity.class);
                
            }
                break;
            case 7:
            {
                //增加银行卡
                skipToActivity(extras, BankCardAddActivity.class);
            }
                break;
            case 8:
            {
                //交易历史详情页面
                skipToDealHistoryDetailActivity(extras);
                
            }
                break;
            case 13:
            {
                //渠道列表
                skipToPropertyChannelList(extras);
            }
                break;
                
            case 15:
                
                // Type 15 reaches the same PropertyActivity as type 1, but through its newIntent
                // factory instead of a plain Intent with a nested bundle.
                skipMonetary(extras);
                
                break;
                
            case 16:
                
                //钱包设置界面
                skipGrandWalletSetting(extras);
                
                break;
            case 17:
            {
                
                skipHoldingDetail(extras);
                
                break;
            }
            
            case 18:
            //总收益明细
            {
                
                skipToTotalIncomeDetail(extras);
                
                break;
            }
            case 19:
            //累计收益明细
            {
                
                skipToIncomeDetail(extras);
                
                break;
            }
            case 20:
            //转换详情页面
            {
                
                skipToConversionDetail(extras);
                
                break;
            }
            case 21:
            //其余现金宝列表页
            {
                
                // Type 21 ignores the extras entirely.
                skipToOtherMonetaryHoleList();
                
                break;
            }
            
        }
        
    }
    
    private void skipHoldingDetail(Bundle extras)
    {
        Intent intent = null;
        if (extras != null)
        {
            // All four values are read by key through PropertySkipInterface; productCode picks the
            // product group and fundCode the branch inside it.
            String fundCode = PropertySkipInterface.getExtraDataByKey(extras, "extra_key_with_fundCode");
            String productCode = PropertySkipInterface.getExtraDataByKey(extras, "extra_key_with_productCode");
            String isPrivate = PropertySkipInterface.getExtraDataByKey(extras, "extra_key_with_isPrivate");
            String sellSource = PropertySkipInterface.getExtraDataByKey(extras, "extra_key_with_sell_source");
            //需要根据FundCode和productCode来使用不同的入参进入到不同的详情页
            if (TradeInfoManager.isCommonFundByProductCode(productCode))
            {
                // Order matters because the first match wins: "000198", then isThWallet, then
                // isHuobi, then the isPrivate flag, else the last branch. The fourth newIntent
                // argument picks the detail variant: "3", "7" or "1" here, and "6" or "5" for the
                // two product groups below.
                if ("000198".equals(fundCode))
                {
                    intent = YuEBaoActivity.newIntent();
                }
                else if (TradeInfoManager.isThWallet(fundCode))
                {
                    //钱包
                    if (isLogin())
                    {
                        // Only the wallet branch passes the whole bundle; the others pass just the
                        // extracted codes.
                        intent = PropertyActivity.newIntent(extras);
                    }
                    else
                    {
                        // Leaves without starting anything; isLogin has already opened the login
                        // bundle.
                        return;
                    }
                    
                }
                else if (PropertyInfoManager.getInstance().isHuobi(fundCode))
                {
                    //货币基金
                    intent = PropertyHoldDetailActivity.newIntent(fundCode, productCode, sellSource, "3");
        
                }
                else if (DataConvertUtils.objectToBoolean(isPrivate))
                {
                    //私募
                    intent = PropertyHoldDetailActivity.newIntent(fundCode, productCode, sellSource, "7");
        
                }
                else
                {
        
                    AssetsInfo assetsInfo = new AssetsInfo();
                    assetsInfo.setFundCode(fundCode);
                    assetsInfo.setProductCode(productCode);
                    assetsInfo.setSellSource(sellSource);
        
                    //公募基金
                    intent = PropertyHoldDetailActivity.newIntent(fundCode, productCode, sellSource, "1");
                }
            }
            else if (TradeInfoManager.isSmartDirectInvestByProductCode(productCode))
            {
                intent = PropertyHoldDetailActivity.newIntent(fundCode, productCode, sellSource, "6");
            }
            else if (TradeInfoManager.isProfitInvestByProductCode(productCode))
            {
                intent = PropertyHoldDetailActivity.newIntent(fundCode, productCode, sellSource, "5");
            }
            
            // A product code outside all three groups leaves intent null, so nothing is started.
            if (intent != null)
            {
                MicroApplicationContext microApplicationContext = this.getMicroApplicationContext();
                microApplicationContext.startActivity(this, intent);
            }
            
        }
    }
    
    private void skipMonetary(Bundle extras)
    {
        
        if (isLogin())
        {
            MicroApplicationContext microApplicationContext = this.getMicroApplicationContext();
            Intent intent = PropertyActivity.newIntent(extras);
            microApplicationContext.startActivity(this, intent);
        }
    }
    
    private void skipGrandWalletSetting(Bundle extras)
    {
        MicroApplicationContext microApplicationContext = this.getMicroApplicationContext();
        Intent intent = OnePaySwitchActivity.newIntent(extras);
        microApplicationContext.startActivity(this, intent);
    }
    
    private void skipToPropertyChannelList(Bundle extras)
    {
        MicroApplicationContext microApplicationContext = this.getMicroApplicationContext();
        Intent intent = PropertyChannelListActivity.newIntent(extras);
        microApplicationContext.startActivity(this, intent);
    }
    
    private void skipToActivity(Bundle extras, Class<?> cls)
    {
        try
        {
            MicroApplicationContext microApplicationContext = this.getMicroApplicationContext();
            Application context = microApplicationContext.getApplicationContext();
            Intent intent = new Intent(context, cls);
            // The incoming bundle travels as a single extra named "data" rather than being merged
            // key by key.
            intent.putExtra("data", extras);
            microApplicationContext.startActivity(this, intent);
        }
        catch (Exception e)
        {
            // Any failure while building or starting the intent is only logged under the
            // "PropertyApp" tag, and the caller is not told.
            LoggerFactory.getTraceLogger().error("PropertyApp", "skipToActivity:" + e.toString());
        }
    }
    
    //交易历史详情页面跳转逻辑
    private void skipToDealHistoryDetailActivity(Bundle extras)
    {
        MicroApplicationContext microApplicationContext = this.getMicroApplicationContext();
        // A missing key gives null and no screen opens; a different Serializable type under this
        // key makes the cast throw.
        TransInfo data = (TransInfo)extras.getSerializable("extra_data_dealhistory_detail_key");
        if (data != null)
        {
            Intent intent = TransactionRecordDetailsActivity.newIntent(data);
            microApplicationContext.startActivity(this, intent);
        }
    }
    
    private void skipToTotalIncomeDetail(Bundle extras)
    {
        MicroApplicationContext microApplicationContext = this.getMicroApplicationContext();
        Intent intent = TotalIncomeDetailActivity.newIntent(extras);
        microApplicationContext.startActivity(this, intent);
    }
    
    private void skipToIncomeDetail(Bundle extras)
    {
        MicroApplicationContext microApplicationContext = this.getMicroApplicationContext();
        // A missing "asset_info_key" passes null into newIntent unchecked.
        Intent intent =
                IncomeDetailActivity.newIntent((AssetsInfo)extras.getSerializable("asset_info_key"));
        microApplicationContext.startActivity(this, intent);
    }
    
    private void skipToConversionDetail(Bundle extras)
    {
        MicroApplicationContext microApplicationContext = this.getMicroApplicationContext();
        Intent intent = TransactionRecordConvertionDetailsActivity.newIntent(extras);
        microApplicationContext.startActivity(this, intent);
    }
    
    private void skipToOtherMonetaryHoleList()
    {
        MicroApplicationContext microApplicationContext = this.getMicroApplicationContext();
        // No extras are passed on this jump.
        Intent intent = MonetaryHoldListActivity.newIntent();
        microApplicationContext.startActivity(this, intent);
    }
    
    
    //该方法实现在协议落地页回调后，对可跳转的对应的android native页面的跳转逻辑的区分处理
    private void skipTargetActivityFromH5AndNativeSkipManager(Bundle extras)
    {
        // The H5 path expects the "data" extra to be a TopicListEntity; any other Serializable
        // type makes this cast throw.
        ZhuantiBean.PayloadEntity.TopicListEntity entity =
                (ZhuantiBean.PayloadEntity.TopicListEntity)extras.getSerializable("data");
        if (entity != null)
        {
            String targetClassName = entity.getAndroidClassName();
            // A null or empty class name opens nothing.
            if (!StringUtils.isEmpty(targetClassName))
            {
                try
                {
                    
                    // This name is matched as a literal string, not through a class reference, and
                    // leads to the holding detail with variant "3".
                    if ("com.miratia.client.property.property.ui.PropertyCurrencyFundHoldActivity".equals(targetClassName))
                    {
                        //跳转到持仓详情
                        skipToPropertyCurrencyFundHoldActivity(entity);
                    }
                    else
                    {
                        // Known names are compared by canonical name in this order. A
                        // MonetaryPropertyActivity request is redirected to
                        // PropertyActivity.newIntent(1) instead of opening that class.
                        if (targetClassName.equals(MonetaryPropertyActivity.class.getCanonicalName()))
                        {
                            if (isLogin())
                            {
                                getMicroApplicationContext().startActivity(this, PropertyActivity.newIntent(1));
                            }
                        }
                        else if (targetClassName.equals(PropertyHoldListActivity.class.getCanonicalName()))
                        {
                            //跳转到持仓列表
                            if (isLogin())
                            {
                                getMicroApplicationContext().startActivity(this, PropertyHoldListActivity.newIntent());
                            }
                        }
                        else if (targetClassName.equals(PropertyActivity.class.getCanonicalName()))
                        {
                            //跳转到资产页面
                            if (isLogin())
                            {
                                // Same destination as the MonetaryPropertyActivity branch above,
                                // but it receives the bundle instead of the fixed value 1.
                                getMicroApplicationContext().startActivity(this, PropertyActivity.newIntent(extras));
                            }
                        }
                        else if (targetClassName.equals(TransactionRecordDetailsActivity.class.getCanonicalName()))
                        {
                            //跳转到交易记录详情页
                            skipToTransDetailActivity(entity);
                        }
                        else
                        {
                            // Any other name is loaded by reflection and opened with the bundle
                            // nested under "data". An unknown name throws ClassNotFoundException,
                            // which is only printed; failures inside skipToActivity are logged
                            // there.
                            skipToActivity(extras, Class.forName(targetClassName));
                        }
                    }
                }
                catch (ClassNotFoundException e)
                {
                    e.printStackTrace();
                }
            }
        }
        
    }
    
    private void skipToPropertyCurrencyFundHoldActivity(ZhuantiBean.PayloadEntity.TopicListEntity entity)
    {
                    Intent intent = null;
        
                    // Empty strings remain for keys that are absent. If a key repeats, the last
                    // value wins because the loop keeps overwriting.
                    String fundCode = "";
                    String productCode = "";
                    String sellSource = "";
                    if (entity.getParamers() != null)
                    {
                        for (ZhuantiBean.TopicParam param : entity.getParamers())
                        {
        
                            if ("fundCode".equals(param.getKey()))
                            {
                                fundCode = param.getValue();
                            }
                            if ("productCode".equals(param.getKey()))
                            {
                                productCode = param.getValue();
                            }
                            if ("sellSource".equals(param.getKey()))
                            {
                                sellSource = param.getValue();
                            }
        
                        }
        
                    }
        
                        
                        // This method passes variant "3" whatever the product code is.
                        intent =
                                PropertyHoldDetailActivity.newIntent(fundCode, productCode, sellSource,
                                        "3");
                    
        
                    MicroApplicationContext microApplicationContext = this.getMicroApplicationContext();
                    microApplicationContext.startActivity(this, intent);
         
                    
    }
    
    private void skipToTransDetailActivity(ZhuantiBean.PayloadEntity.TopicListEntity entity)
    {
        Intent intent = null;
        // Stays empty when no "appSheetSerialNo" parameter is present; with repeats, the last
        // value wins.
        String appSheetSerialNo = "";
        if (entity.getParamers() != null)
        {
            for (ZhuantiBean.TopicParam param : entity.getParamers())
            {
                
                if ("appSheetSerialNo".equals(param.getKey()))
                {
                    appSheetSerialNo = param.getValue();
                }
                
            }
            
        }
        
        // This overload takes a serial number string, while type 8 passes a TransInfo object.
        intent = TransactionRecordDetailsActivity.newIntent(appSheetSerialNo);
        
        MicroApplicationContext microApplicationContext = this.getMicroApplicationContext();
        microApplicationContext.startActivity(this, intent);
    }
    
    private boolean isLogin()
    {
        boolean canGoOn = false;
        // Not a pure check: when signed out it also calls toUserLoginBundle with app ID 18706002
        // and 0, then returns false so the caller skips its jump.
        if (!UserManager.getInstance().getUserInfo().isHasLogin())
        {
            UserLoginSkipInterface.toUserLoginBundle("18706002", 0);
        }
        else
        {
            canGoOn = true;
        }
        
        return canGoOn;
    }
    
}
