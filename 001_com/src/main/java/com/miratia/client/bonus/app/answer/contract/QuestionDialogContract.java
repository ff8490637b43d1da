package com.miratia.client.bonus.app.answer.contract;

import com.miratia.app.ifinance.share.lottery.CardAnswer;
import com.miratia.app.ifinance.share.lottery.Question;

import java.util.List;

/**
 * 答题弹窗
 */
public interface QuestionDialogContract {

    /**
     * The question dialog as seen by its pager adapter.
     */
    interface QuestionView {

        /**
         * 当前显示的题目变了
         *
         * @param position 0-based page position
         * @param size     number of questions
         * @param question the question on that page
         */
        void changeQuestion(int position, int size, Question question);

        /**
         * 全部答对，提交答案
         */
        void checkFillAnswers(List<CardAnswer> cardAnswers);

        /**
         * 显示全部答对的结果
         */
        void startResultAnimator();

        /**
         * 翻到下一题
         */
        void scrollNext(int next);
    }
}
