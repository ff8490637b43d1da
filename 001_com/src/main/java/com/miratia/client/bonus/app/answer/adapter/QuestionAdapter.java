package com.miratia.client.bonus.app.answer.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.miratia.app.ifinance.share.lottery.Answer;
import com.miratia.app.ifinance.share.lottery.CardAnswer;
import com.miratia.app.ifinance.share.lottery.Question;
import com.miratia.client.bonus.app.answer.contract.QuestionDialogContract;
import com.miratia.client.bonus.app.answer.interfaces.SelectListener;
import com.miratia.client.bonus.app.answer.widget.QuestionView;

import java.util.ArrayList;
import java.util.List;

/**
 * One QuestionView page per question. A correct answer moves the pager to the next question; the
 * last one hands the answers of all questions to the dialog. Page changes update the dialog's
 * header and index.
 */
public class QuestionAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener, SelectListener {

    private QuestionDialogContract.QuestionView questionView;
    private List<Question> datas = new ArrayList<>();
    /**
     * Answer texts given with a correct answer, by position. Positions without one use the text of
     * the question's correct option.
     */
    private SparseArray<String> givenAnswers = new SparseArray<>();

    public QuestionAdapter(QuestionDialogContract.QuestionView questionView) {
        this.questionView = questionView;
    }

    /**
     * The dialog's header shows the question at currentPosition right away, because the pager
     * reports no page change for the page it starts on.
     */
    public void setDatas(List<Question> questions, int currentPosition) {
        datas.clear();
        if (questions != null) {
            datas.addAll(questions);
        }
        givenAnswers.clear();
        notifyDataSetChanged();
        if (currentPosition >= 0 && currentPosition < datas.size()) {
            questionView.changeQuestion(currentPosition, datas.size(), datas.get(currentPosition));
        }
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        QuestionView view = new QuestionView(container.getContext());
        view.setQuestion(datas.get(position), position);
        view.setSelectListener(this);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (position >= 0 && position < datas.size()) {
            questionView.changeQuestion(position, datas.size(), datas.get(position));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onSelectCorrect(int position, String answer) {
        if (answer != null) {
            givenAnswers.put(position, answer);
        }
        if (position + 1 < datas.size()) {
            questionView.scrollNext(position + 1);
        } else {
            questionView.checkFillAnswers(buildCardAnswers());
        }
    }

    /**
     * One answer per question, identified by its position in the card's question list.
     */
    private List<CardAnswer> buildCardAnswers() {
        List<CardAnswer> cardAnswers = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            CardAnswer cardAnswer = new CardAnswer();
            cardAnswer.qId = i;
            String given = givenAnswers.get(i);
            cardAnswer.answer = given != null ? given : correctOptionText(datas.get(i));
            cardAnswers.add(cardAnswer);
        }
        return cardAnswers;
    }

    private String correctOptionText(Question question) {
        if (question != null && question.getAnswers() != null) {
            for (Answer option : question.getAnswers()) {
                if (option != null && option.isCorrect()) {
                    return option.getAnswer();
                }
            }
        }
        return null;
    }
}
