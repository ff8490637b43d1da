/*
 * Loads lottery cards for a fund and business code through the interactor, keeps the chosen card
 * and the user's typed amount, and turns both into calls on the view. Each query stores the codes
 * so that the no-argument query can repeat them. It also hands the full card list to
 * LotteryCardManager and picks the current card from the available list by id. setView is where
 * the state is drawn: a successful query, setCurrentLotteryCard and setInputText all end in it, so
 * the view follows the latest card, availability flag and input. The optional outer view only
 * shows or hides the current card's marquee text.
 */
package com.miratia.client.thcommonui.api.lottery;

import android.text.TextUtils;

import com.miratia.app.ifinance.share.lottery.LotteryCard;
import com.miratia.app.ifinance.share.lottery.LotteryCardParms;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class LotteryCardPresenter extends ThBasePresenter{
	/**
	 * Means "no card selected": getLotteryCardById returns null for it, and
	 * getCurrentLotteryCardId reports it when no card is current.
	 */
	public static final int DEFAULT_SELECTED_ID=-1;
	private LotteryCardInteractor mInteractor;
	private LotteryCardContract.View mView;
	private LotteryCardContract.OutterView outterView;
	private LotteryCard currentLotteryCard;
	private String fundCode;
	private String businessCode;
	/**
	 * Set on each successful query, and true only when the available list came back empty. When no
	 * card is current, setView uses it to choose between the unavailable and the available
	 * placeholder.
	 */
	private boolean nonExistentAvailableList;
	private final DecimalFormat decimalFormat;
	private CharSequence inputText;
	private LotteryCardContract.OutterView mOutterView;

	public LotteryCardPresenter(LotteryCardContract.View view)
	{
		mView = view;
		mInteractor = new LotteryCardInteractor();
		decimalFormat = new DecimalFormat("0.00");
	}

	public void setOutterView(LotteryCardContract.OutterView outterView)
	{
		this.outterView=outterView;
	}

	/**
	 * Repeats the last query with the stored codes but no selection, so a successful result leaves
	 * no current card. Before any query both codes are null.
	 */
	public void queryLotteryCards(){
		queryLotteryCards(fundCode,businessCode,DEFAULT_SELECTED_ID);
	}

	public void queryLotteryCards(String fundCode,String businessCode ,String selectedId)
	{
		// A null or empty id becomes DEFAULT_SELECTED_ID; any other string goes through
		// DataConvertUtils.stringToInt and is widened to long.
		queryLotteryCards(fundCode,businessCode,TextUtils.isEmpty(selectedId)?DEFAULT_SELECTED_ID: DataConvertUtils.stringToInt(selectedId));
	}

	public void queryLotteryCards(String fundCode,String businessCode,long selectedId) {
		this.fundCode = fundCode;
		this.businessCode=businessCode;
		LotteryCardParms parms = new LotteryCardParms();
		parms.fundCode = fundCode;
		parms.businessCode=businessCode;
		// The subscription is handed to the base presenter through addDisposable. The callback
		// below runs only when the interactor reports a result.
		addDisposable(mInteractor.queryDiscounts(parms, new LotteryCardContract.OnQueryLotteryCardsCallBack() {
			@Override
			public void onQuerySucceed(List<LotteryCard> availableDiscountList, List<LotteryCard> nonAvailableDiscountList, ArrayList<LotteryCard> discountList) {

				// The whole card list is stored under key 1001 before the view changes, whether or
				// not any card is available.
				LotteryCardManager.getInstance().setLotteryCards(1001,discountList);

				// When no card is available, currentLotteryCard is cleared. The flag makes
				// setView show the unavailable state while no card is current.
				if (ListUtils.isEmpty(availableDiscountList)) {
					nonExistentAvailableList = true;
					currentLotteryCard = null;
					setView();
				} else {
					nonExistentAvailableList = false;
					currentLotteryCard = getLotteryCardById(availableDiscountList, selectedId);
					setView();
				}
			}

			// On failure the current card, the flag and the view all stay as they were.
			@Override
			public void onQueryFailed() {

			}
		}));
	}

	/**
	 * Linear search on lotteryId. It returns null for the default id, for a null or empty list, or
	 * when nothing matches. For example, id 7 against cards 3 and 5 gives null, so setView shows
	 * the available placeholder.
	 */
	private LotteryCard getLotteryCardById(List<LotteryCard> datas,long selectedId) {
		if (selectedId==DEFAULT_SELECTED_ID) {
			return null;
		}
		if (!ListUtils.isEmpty(datas)) {
			for (final LotteryCard card : datas) {
				if (selectedId == card.lotteryId) return card;
			}
		}
		return null;
	}

	/**
	 * Leaves nonExistentAvailableList untouched, so passing null shows whichever placeholder the
	 * last query chose.
	 */
	public void setCurrentLotteryCard(LotteryCard discount) {
		currentLotteryCard = discount;
		setView();
	}
	public LotteryCard getCurrentLotteryCard() {
		return currentLotteryCard;
	}
	/**
	 * Returns a boxed -1 when no card is current.
	 */
	public Long getCurrentLotteryCardId(){
		return currentLotteryCard==null?Long.valueOf(DEFAULT_SELECTED_ID):currentLotteryCard.lotteryId;
	}

	public void setInputText(CharSequence inputText) {
		this.inputText=inputText;
		setView();
	}

	public void setView() {
		if(outterView!=null){
			if(currentLotteryCard==null){
				outterView.hideCardMarquee();
			}else{
				outterView.showCardMarquee(currentLotteryCard.applyMarqueeTxt);
			}
		}

		if(currentLotteryCard==null){
			if(nonExistentAvailableList){
				mView.showUnavailableLotteryCard();
			}else{
				mView.showAvailableLotteryCard();
			}
		}else {

			// Null input counts as 0.0; otherwise the text is parsed by
			// DataConvertUtils.stringToDouble.
			double inputNum=0.0;
			if(inputText!=null){
				inputNum= DataConvertUtils.stringToDouble(inputText.toString());
			}
			// A missing type becomes "", which matches neither branch below, so only the marquee
			// changes for such a card.
			String type= StringUtils.isEmpty(currentLotteryCard.lotteryType)?"":currentLotteryCard.lotteryType;
			double minExperienceCash=currentLotteryCard.minExperienceCash==null?0.0:currentLotteryCard.minExperienceCash;
			double maxExperienceCash=currentLotteryCard.maxExperienceCash==null?0.0:currentLotteryCard.maxExperienceCash;
			
			// Type "130" reports how much is still missing from minExperienceCash. With a minimum
			// of 100, input 30 shows 70.00 and 100.00, and input 120 shows the effective state.
			// Empty input shows the minimum twice.
			if(type.equals("130")){
				String perfix=formatNumber(StringUtils.isEmpty(currentLotteryCard.cashText)?"":currentLotteryCard.cashText);
				if(StringUtils.isEmpty(inputText)){
					mView.showMeetReturnCashValueMismatch(perfix,formatNumber(minExperienceCash),formatNumber(minExperienceCash));
				}else{
					if(MathUtils.isGreaterThan(minExperienceCash,inputNum)){
						double sub = MathUtils.sub(minExperienceCash, inputNum);
						mView.showMeetReturnCashValueMismatch(perfix,formatNumber(sub),formatNumber(minExperienceCash));
					}else{
						mView.showMeetReturnCashValueEffective(perfix);
					}
				}

			}else if(type.equals("110")){

				// Type "110": when the minimum is zero or less and the input is 0, only the
				// maximum is shown. With minimum 50, input 20 shows 30.00 still needed. With input
				// 80 and maximum 60, the effective amount is capped at 60.00.
				if(!MathUtils.isGreaterThan(minExperienceCash,0.0)&&MathUtils.isEqualTo(inputNum,0.0)){
					mView.showNoEffectExperience(formatNumber(maxExperienceCash));
				}else{
					if(MathUtils.isGreaterThan(minExperienceCash,inputNum)){
						mView.showNeedValueExperience(formatNumber(MathUtils.sub(minExperienceCash,inputNum)),formatNumber(maxExperienceCash),formatNumber(minExperienceCash));
					}else{
						mView.showEffectExperience(formatNumber(maxExperienceCash),formatNumber(Math.min(inputNum,maxExperienceCash)));
					}
				}
			}
		}
	}

	/**
	 * Parses the text with MathUtils.getDecimalDouble and prints it with two decimals, so "5"
	 * becomes "5.00".
	 */
	private String formatNumber(String num){
		return decimalFormat.format(MathUtils.getDecimalDouble(num)) ;
	}

	private String formatNumber(double  num){
		return decimalFormat.format(num) ;
	}

}
