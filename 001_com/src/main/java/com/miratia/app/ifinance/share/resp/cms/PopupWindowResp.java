/*
 * Response payload for a popup: a display code, a banner, a maximum pop count and a list of
 * lottery cards. Each is a public field with plain accessors.
 */
package com.miratia.app.ifinance.share.resp.cms;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.homepage.common.Banner;
import com.miratia.app.ifinance.share.lottery.LotteryCard;

import java.io.Serializable;
import java.util.List;

public class PopupWindowResp extends Response implements Serializable {
    /**
     * A boxed Integer that stays null until set; unboxing it or maxPopNum into an int then throws
     * NullPointerException.
     */
    public Integer displayContent;
    public Banner banner;
    public Integer maxPopNum;
    public List<LotteryCard> lotteryCardList;

    public Integer getDisplayContent() {
        return displayContent;
    }

    public void setDisplayContent(Integer displayContent) {
        this.displayContent = displayContent;
    }

    public Banner getBanner() {
        return banner;
    }

    public void setBanner(Banner banner) {
        this.banner = banner;
    }

	public Integer getMaxPopNum() {
		return maxPopNum;
	}

	public void setMaxPopNum(Integer maxPopNum) {
		this.maxPopNum = maxPopNum;
	}

	public List<LotteryCard> getLotteryCardList() {
		return lotteryCardList;
	}

	public void setLotteryCardList(List<LotteryCard> lotteryCardList) {
		this.lotteryCardList = lotteryCardList;
	}
}
