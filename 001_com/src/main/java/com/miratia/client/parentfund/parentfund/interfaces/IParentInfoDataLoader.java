/*
 * Declares two loader operations, loading all data and checking fund opening.
 */
package com.miratia.client.parentfund.parentfund.interfaces;

public interface IParentInfoDataLoader {
    void loadAllData();

    void checkOpenFund();
}
