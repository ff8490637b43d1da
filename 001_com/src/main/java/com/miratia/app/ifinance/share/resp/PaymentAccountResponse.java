/*
 * Reply with three payment-account options, a default bank card, a prompt and two discounts, all
 * held as public fields.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.app.ifinance.share.user.PaymentAccount;

import java.io.Serializable;

public class PaymentAccountResponse extends Response implements Serializable {
    public PaymentAccount yebPaymentAccount;
    public PaymentAccount bankCardPaymentAccount;
    public PaymentAccount walletPaymentAccount;
    public BankCardInfo defaultPaymentAccount;
    public String paymentPrompt;
    /**
     * A boxed Double, so null (no discount given) differs from 0.0, and unboxing a null throws.
     */
    public Double yebDiscount; //余额宝抵用
    public Double walletDiscount; //钱包抵用
}
