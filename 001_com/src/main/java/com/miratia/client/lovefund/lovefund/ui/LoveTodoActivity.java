package com.miratia.client.lovefund.lovefund.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListView;

import com.alipay.mobile.common.emoji.EmojiUtil;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.love.UserTodo;
import com.miratia.app.ifinance.share.resp.UserTodoResp;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.lovefund.app.LoveFundBaseActivity;
import com.miratia.client.lovefund.app.R;
import com.miratia.client.lovefund.lovefund.adapter.LoveTodoListAdapter;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thcommonui.api.edittext.MiratiaEditText;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.loveFundRpcService.LoveFundRpcService;
import com.miratia.client.thutils.api.ExtraDataContainer;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 爱情基金--定制爱情提醒
 * </pre>
 */

public class LoveTodoActivity extends LoveFundBaseActivity {

    /**
     * Status values stored as strings on UserTodo: "2" for done and "1" for not done.
     */
    public static final String TODO_STATUS_DONE = "2";
    public static final String TODO_STATUS_UNDONE = "1";
    public static final String TAG = "TodoDialogFragment";
    /**
     * When the list reaches this size, the edit row is hidden and addTodoItem refuses new items.
     */
    public static final int TODO_ITEM_MAX_SIZE = 6;
    /**
     * Preference flag that defaults to true. It is cleared on the first visit, so the introduction
     * item can appear at most on that visit.
     */
    public static final String KEY_FIRST_SHOW_INTRODUTION_TODO = "KEY_FIRST_SHOW_INTRODUTION_TODO";

    private MiratiaEditText editTextView;
    private MiratiaTextView completeTextView;
    private ImageView addImageView;
    private View editLayout;

    private ListView listView;
    private List<UserTodo> todoItems = new ArrayList<UserTodo>();

    private View mainView;
    private LoveTodoListAdapter mAdapter;
    private MiratiaLoadingDialog mLoadingDialog;
    private UserInfo mUserInfo;
    private String content;
    /**
     * True while the local introduction item is in the list. It is passed to the adapter with the
     * first successful insert and then reset.
     */
    private boolean isNoticeShowed = false;
    /**
     * True from the start of an insert RPC until its result or network error arrives.
     */
    private boolean isInserting = false;
    /**
     * Set once the user asks to leave. Whichever runs last, the leave handler or the RPC callback,
     * calls finishWithResult.
     */
    private boolean finishPending = false;

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == completeTextView) {
                if (mAdapter != null) {
                    // Done follows the same steps as back. addTodoItem may start an insert and set
                    // isInserting, so the check below must come after it, or the screen would
                    // close before the insert returns.
                    mAdapter.checkEditContent();
                }
                addTodoItem();

                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                finishPending = true;
                if (!isInserting) {
                    finishWithResult();
                }
            } else if (view == addImageView) {
                // The add button only submits the typed text; the screen stays open.
                addTodoItem();
            }
        }
    };

    public static Intent newIntent(List<UserTodo> userTodoList) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), LoveTodoActivity.class);
        // The list travels through a process-wide container instead of the intent, so the caller's
        // List must actually be Serializable for this cast.
        ExtraDataContainer.getInstance().putExtra("loveTodoItems", (Serializable) userTodoList);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.color.translucent_background);
        // A missing list becomes empty, so later size checks and the introduction insert can work
        // on it.
        todoItems = (List<UserTodo>) ExtraDataContainer.getInstance().getSerializableExtra("loveTodoItems");
        if (todoItems == null) {
            todoItems = new ArrayList<UserTodo>();
        }
        // Outside taps do not close the screen; onTouchEvent receives them and commits the typed
        // text instead.
        setFinishOnTouchOutside(false);
        setContentView(R.layout.activity_lovetodo);

    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        initViews();
    }

    @Override
    public void onBackPressedSupport() {
        if (mAdapter != null) {
            mAdapter.checkEditContent();
        }
        addTodoItem();

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mainView.getWindowToken(), 0);

        finishPending = true;
        if (!isInserting) {
            //kill self
            finishWithResult();
        }
    }

    @Override
    public void initViews() {
        completeTextView = $(R.id.textViewComplete);
        completeTextView.setOnClickListener(clickListener);
        editLayout = $(R.id.layoutEdit);
        editTextView = $(R.id.editText);
        editTextView.setOnClickListener(clickListener);
        addImageView = $(R.id.imgAdd);
        addImageView.setOnClickListener(clickListener);
        listView = $(R.id.todoListView);
        mainView = $(R.id.mainView);
        mainView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // On finger down, this commits adapter edits, takes focus away from list items and
                // hides the keyboard. Returning false lets the touch continue to normal handling.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    if (mAdapter != null) {
                        mAdapter.checkEditContent();
                        mAdapter.setNeedNotFocus();
                    }
                    mainView.setFocusable(true);
                    mainView.setFocusableInTouchMode(true);
                    mainView.requestFocus();

                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                return false;
            }
        });
        // Shared with the adapter and shown while an insert runs.
        mLoadingDialog = new MiratiaLoadingDialog(this, false);
        initViewData();
    }

    @Override
    public void initViewData() {
        mUserInfo = PreferencesUtils.getUserInfo();
        mAdapter = new LoveTodoListAdapter(this, mLoadingDialog);
        listView.setAdapter(mAdapter);
        if (PreferencesUtils.getBoolean(LoveTodoActivity.this, KEY_FIRST_SHOW_INTRODUTION_TODO, true)) {
            // The introduction is a local item marked done, added only when the list is empty. The
            // flag is cleared even when the list was not empty.
            if (ListUtils.isEmpty(todoItems)) {
                UserTodo userTodo = new UserTodo();
                userTodo.content = getString(R.string.lovefund_todo_introduce);
                userTodo.todoStatus = TODO_STATUS_DONE;
                todoItems.add(userTodo);
                isNoticeShowed = true;
            }
            PreferencesUtils.putBoolean(LoveTodoActivity.this, KEY_FIRST_SHOW_INTRODUTION_TODO, false);
        }
        // A full list opens with the input row already hidden.
        if (todoItems != null && todoItems.size() == TODO_ITEM_MAX_SIZE) {
            editLayout.setVisibility(View.GONE);
        }
        mAdapter.setTodoItems(todoItems);
        mAdapter.setRemoveListener(new TodoAdapterRemoveListener());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        boolean result;
        // Reaches here only for touches no view consumed. A finger-down outside the window commits
        // the typed text and is consumed.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && isOutOfBounds(this, motionEvent)) {
            if (mAdapter != null) {
                mAdapter.checkEditContent();
                mAdapter.setNeedNotFocus();
            }
            addTodoItem();
            mainView.setFocusable(true);
            mainView.setFocusableInTouchMode(true);
            mainView.requestFocus();

            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mainView.getWindowToken(), 0);

            result = true;
        } else {
            result = super.onTouchEvent(motionEvent);
        }
        return result;
    }

    //点击空白像素位置判断
    private boolean isOutOfBounds(Activity activity, MotionEvent motionEvent) {
        final int x = (int) motionEvent.getX();
        final int y = (int) motionEvent.getY();
        final int slop = ViewConfiguration.get(activity).getScaledWindowTouchSlop();
        final View decorView = activity.getWindow().getDecorView();
        // Counts a touch as outside when it lies beyond the decor view expanded by the window
        // touch slop. With slop 16 and width 720, x = -20 or x = 740 is outside, but x = -10 is
        // not.
        return (x < -slop) || (y < -slop) || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }

    //添加一个todoItem
    private void addTodoItem() {
        content = editTextView.getText().toString();
        if (!TextUtils.isEmpty(content.trim()) && content.length() <= 20 && todoItems.size() < TODO_ITEM_MAX_SIZE) {
            UserTodo userTodo = new UserTodo();
            // Emoji are converted with EmojiUtil.utf2ubb before sending. The id 0 marks a new item
            // until the server returns its id.
            userTodo.content = EmojiUtil.utf2ubb(this, content);
            userTodo.todoStatus = TODO_STATUS_UNDONE;
            userTodo.todoId = 0;
            addTodoInfo(userTodo);
        }
    }

    private void finishWithResult() {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    public void addTodoInfo(final UserTodo userTodo) {

        String custToken = mUserInfo.getCustToken();
        // Without a customer token nothing is sent, isInserting stays false, and a pending finish
        // proceeds at once in the caller.
        if (!StringUtils.isEmpty(custToken)) {
            isInserting = true;
            LoveFundRpcService.insertTodoItem(new OnRpcListner<UserTodoResp>() {
                @Override
                public void onExecuteStart() {
                    mLoadingDialog.show();
                }

                @Override
                public void onExecuteFinish(UserTodoResp result) {
                    mLoadingDialog.dismiss();
                    isInserting = false;
                    // "000000" is the success code. On success, the server id is stored, the
                    // adapter receives the item, the row hides at the cap and the field is
                    // cleared.
                    if (result != null && "000000".equals(result.retCode)) {
                        userTodo.todoId = result.todoId;
                        mAdapter.addTodoItem(userTodo, isNoticeShowed);
                        isNoticeShowed = false;
                        if (todoItems.size() == TODO_ITEM_MAX_SIZE) {
                            editLayout.setVisibility(View.GONE);
                        }
                        mAdapter.setNeedNotFocus();
                        mAdapter.notifyDataSetChanged();
                        editTextView.setText("");
                        mainView.setFocusable(true);
                        mainView.setFocusableInTouchMode(true);
                        mainView.requestFocus();
                    } else if (result != null && !StringUtils.isEmpty(result.retMsg)) {
                        ToastUtil.showMsg(result.retMsg);
                    } else {
                        ToastUtil.showMsg(getString(R.string.server_error));
                    }
                    // A requested exit happens once the insert returns, whether or not it
                    // succeeded.
                    if (finishPending) {
                        finishWithResult();
                    }
                }

                @Override
                public void onNetErrorListner() {
                    // The item is not added, but a pending exit still proceeds.
                    isInserting = false;
                    if (finishPending) {
                        finishWithResult();
                    }
                }
            }, custToken, userTodo);
        }
    }


    /**
     * Callbacks the adapter uses to show the edit row again and to move focus onto the main view.
     */
    public class TodoAdapterRemoveListener {
        public void showEditView() {
            editLayout.setVisibility(View.VISIBLE);
        }

        public void notifyFocusChange() {
            mainView.setFocusable(true);
            mainView.setFocusableInTouchMode(true);
            mainView.requestFocus();
        }
    }
}
