package com.miratia.client.thutils.api.home;

import com.miratia.app.ifinance.share.card.ViewCard;
import com.miratia.app.ifinance.share.card.ViewCardItem;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;

import java.util.List;
import java.util.Map;

/**
 * Lookups in the home page card data: cards are keyed by their card code, and each card or item
 * carries extra string attributes. A missing card, item or attribute gives null.
 */
public class HomePageUtils {

    /**
     * Size of the '%' sign relative to the number in percentFormatStr.
     */
    private static final float PERCENT_SYMBOL_PROPORTION = 0.6666667f;

    public static ViewCard getCard(Map<String, ViewCard> viewCardMap, String cardCode) {
        if (viewCardMap == null || cardCode == null) {
            return null;
        }
        return viewCardMap.get(cardCode);
    }

    public static List<ViewCardItem> getCardItems(ViewCard viewCard) {
        return viewCard == null ? null : viewCard.viewCardItems;
    }

    public static List<ViewCardItem> getCardItems(Map<String, ViewCard> viewCardMap, String cardCode) {
        return getCardItems(getCard(viewCardMap, cardCode));
    }

    public static ViewCardItem getFirstCardItem(ViewCard viewCard) {
        List<ViewCardItem> items = getCardItems(viewCard);
        return ListUtils.isEmpty(items) ? null : items.get(0);
    }

    public static ViewCardItem getFirstCardItem(Map<String, ViewCard> viewCardMap, String cardCode) {
        return getFirstCardItem(getCard(viewCardMap, cardCode));
    }

    public static String getExtAttriValue(ViewCard viewCard, String key) {
        return viewCard == null ? null : getValue(viewCard.extAttributes, key);
    }

    public static String getExtAttriValue(ViewCardItem viewCardItem, String key) {
        return viewCardItem == null ? null : getValue(viewCardItem.extAttributes, key);
    }

    /**
     * Tags of a card are joined with "||".
     */
    public static String[] getTags(String tags) {
        return StringUtils.getTags(tags);
    }

    /**
     * A rate such as "+12.34" shown as a colored percentage with a smaller '%'; empty gives the
     * "- -" placeholder.
     */
    public static CharSequence percentFormatStr(String value) {
        return TextStyleConvertUtils.generatePercentFormatStringChangePercentSize(value, PERCENT_SYMBOL_PROPORTION);
    }

    private static String getValue(Map<String, String> attributes, String key) {
        if (attributes == null || key == null) {
            return null;
        }
        return attributes.get(key);
    }
}
