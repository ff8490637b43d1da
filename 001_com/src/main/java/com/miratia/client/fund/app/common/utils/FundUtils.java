/*
 * Returns true only when the fund type equals the literal "货币型"; null gives false.
 */
package com.miratia.client.fund.app.common.utils;

public class FundUtils {
    public static boolean isHB(String fundType){
        return "货币型".equals(fundType);
    }
}
