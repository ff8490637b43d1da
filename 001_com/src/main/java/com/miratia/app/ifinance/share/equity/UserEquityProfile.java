/*
 * Serializable record of one equity entry for a user, with nullable flags, display texts, an
 * amount kept as a string and numeric card ids, plus two string constants.
 */
package com.miratia.app.ifinance.share.equity;

import java.io.Serializable;

public class UserEquityProfile implements Serializable {

    public static final String NES_SIGN_YEB = "NewSignYeb";
    public static final String NES_DEPOSIT_YEB = "NewDepositYeb";

    /**
     * Boxed types, so each flag may be null as well as true or false.
     */
    public Boolean available;
    public Boolean owned;
    public Boolean exchanged;
    public String equityId;
    public String equityTag;
    public String equityAmount;
    public String equityText1;
    public String equityText2;
    public Long cardId;
    public Long cardConfigId;
}
