/*
 * Process-wide registry that links a card chooser back to the screen that opened it, keyed by card
 * type. Each type has one weakly held selection listener and one cached card list. A view
 * registers for its type, and select later forwards the picked card to whichever listener still
 * holds that slot.
 */
package com.miratia.client.thcommonui.api.lottery;

import android.support.annotation.IntDef;
import android.util.SparseArray;

import com.miratia.app.ifinance.share.lottery.LotteryCard;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.List;

public class LotteryCardManager {
    public static final int CARD_TYPE_COMMON = 1001;
    public static final int CARD_TYPE_INVEST_PERIOD = 1002;
    public static final int CARD_TYPE_INVEST_PROFIT = 1003;
    public static final int CARD_TYPE_INVEST_SMART = 1004;
    public static final int CARD_TYPE_INVEST = 1005;
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile LotteryCardManager instance;
    /**
     * Weak references keep the manager from holding views alive; once a listener is collected,
     * select does nothing for its type.
     */
    private SparseArray<WeakReference<OnSelectedListener>> listenerMap = new SparseArray<>();
    private SparseArray<List<LotteryCard>> cardMap = new SparseArray<>();

    private LotteryCardManager() {
    }

    public static LotteryCardManager getInstance() {
        if (instance == null) {
            synchronized (LotteryCardManager.class) {
                if (instance == null) {
                    instance = new LotteryCardManager();
                }
            }
        }


        return instance;
    }

    public void setOnSelectedListener(@CardType int cardType, OnSelectedListener lotteryCard) {
        // One listener per type: a new call replaces the previous one.
        listenerMap.put(cardType, new WeakReference<>(lotteryCard));
    }

    public void removeOnSelectedListener(@CardType int cardType) {
        listenerMap.remove(cardType);
    }

    public void select(@CardType int cardType, LotteryCard lotteryCard) {
        // Does nothing when the type has no slot or its listener has been collected.
        if (listenerMap != null && listenerMap.get(cardType) != null && listenerMap.get(cardType).get() != null) {
            listenerMap.get(cardType).get().onSelected(lotteryCard);
        }
    }

    public List<LotteryCard> getLotteryCards(@CardType int cardType) {
        // Null for a type that was never set; the list is stored and returned as the same
        // reference.
        return cardMap.get(cardType);
    }

    public void setLotteryCards(@CardType int cardType, List<LotteryCard> userDiscountList) {
        cardMap.put(cardType, userDiscountList);
    }

    /**
     * Source-retained, so lint checks the allowed values only at build time and any int is
     * accepted at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {
            LotteryCardManager.CARD_TYPE_COMMON,
            LotteryCardManager.CARD_TYPE_INVEST,
            LotteryCardManager.CARD_TYPE_INVEST_SMART,
            LotteryCardManager.CARD_TYPE_INVEST_PERIOD,
            LotteryCardManager.CARD_TYPE_INVEST_PROFIT,
    })
    public @interface CardType {
    }

    public interface OnSelectedListener {
        void onSelected(LotteryCard lotteryCard);
    }
}
