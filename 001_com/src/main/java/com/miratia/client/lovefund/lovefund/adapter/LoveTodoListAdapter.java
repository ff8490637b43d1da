package com.miratia.client.lovefund.lovefund.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.mobile.common.emoji.EmojiUtil;
import com.miratia.app.ifinance.share.love.UserTodo;
import com.miratia.app.ifinance.share.resp.UserTodoResp;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.lovefund.app.R;
import com.miratia.client.lovefund.lovefund.ui.LoveTodoActivity;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thcommonui.api.edittext.MiratiaEditText;
import com.miratia.client.thcommonui.api.textview.MarqueeTextView;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.loveFundRpcService.LoveFundRpcService;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class LoveTodoListAdapter extends BaseAdapter {
	private Context                   context;
	private List<UserTodo>            todoItems;
	private LayoutInflater            layoutInflater;
	private MiratiaLoadingDialog mLoadingDialog;
	/**
	 * A delete sets this so that the next afterTextChanged, fired when rows are rebound with
	 * shifted texts, does not write the wrong text into mEditContent. That same callback then
	 * clears it.
	 */
	private boolean                   isDeleteClicked = false;
	/**
	 * When true, getView puts no row in edit mode even if index is set. It is set after a
	 * successful update and by setNeedNotFocus, and cleared by a tap on a row's cover.
	 */
	private boolean 				  needNotFocus = false;
	/**
	 * Holds the list position of the row to edit, or -1 for none. It is a position, not an item
	 * id.
	 */
	private int						  index = -1;
	private UserInfo           mUserInfo;

	private LoveTodoActivity.TodoAdapterRemoveListener todoResponseListener;

	private List<String> mEditContent = new ArrayList<>();

	public LoveTodoListAdapter(Context context,MiratiaLoadingDialog loading) {
		this.context = context;
		layoutInflater = LayoutInflater.from(context);
		mLoadingDialog = loading;
		// The user info is read once here, and its token is used for every update and delete call.
		mUserInfo = PreferencesUtils.getUserInfo();
	}

	/**
	 * Keeps the caller's list object and rebuilds mEditContent from each item's content. A null
	 * list throws here.
	 */
	public void setTodoItems(List<UserTodo> todoItems) {
		this.todoItems = todoItems;

		mEditContent.clear();
		for (int i = 0; i < this.todoItems.size(); i++) {
			mEditContent.add(this.todoItems.get(i).content);
		}
	}

	/**
	 * New items go to the front, and clearAll empties both lists first. Each list is capped at six
	 * separately: with five items, one add makes six, and a further add changes neither list.
	 */
	public void addTodoItem(UserTodo todo,boolean clearAll){
		if(clearAll){
			todoItems.clear();
			mEditContent.clear();
		}

		if(todoItems.size() < 6){
			todoItems.add(0,todo);
		}

		if(mEditContent.size() < 6 ){
			mEditContent.add(0,todo.content);
		}
	}

	public void setRemoveListener(LoveTodoActivity.TodoAdapterRemoveListener listener){
		this.todoResponseListener = listener;
	}

	@Override
	public int getCount() {
		// A null or empty list counts as zero rows.
		return !ListUtils.isEmpty(todoItems) ? todoItems.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return !ListUtils.isEmpty(todoItems) ? todoItems.get(position) : new UserTodo();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	class ViewHolder {
		private View CheckButton;
		private View CheckButtonSelected;
		private ImageView imgItemDelete;
		private MarqueeTextView textViewItem;
		private MiratiaEditText editTextViewItem;
		private View textViewItemCover;
		private View deleteLine;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder viewHolder;

		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.item_todo_listview,
					null);
			viewHolder.CheckButton = convertView
					.findViewById(R.id.layoutCheckButton);
			// Each tag holds the row position. The else branch rewrites the tags on reuse, so the
			// listeners below, created only once per view, act on the row now shown.
			viewHolder.CheckButton.setTag(position);
			viewHolder.CheckButtonSelected = convertView
					.findViewById(R.id.layoutCheckButtonSelected);
			viewHolder.CheckButtonSelected.setTag(position);

			viewHolder.imgItemDelete = (ImageView) convertView
					.findViewById(R.id.imgItemDelete);
			viewHolder.imgItemDelete.setTag(position);
			viewHolder.textViewItem = (MarqueeTextView) convertView
					.findViewById(R.id.textViewItem);
			viewHolder.textViewItem.setTag(position);
			viewHolder.textViewItemCover = convertView.findViewById(R.id.textViewItemCover);
			viewHolder.textViewItemCover.setTag(position);
			viewHolder.editTextViewItem = (MiratiaEditText) convertView
					.findViewById(R.id.editTextViewItem);
			viewHolder.editTextViewItem.setTag(position);

			viewHolder.deleteLine = convertView.findViewById(R.id.deleteLine);

			// A tap on the cover selects this row for editing, and the refresh makes getView show
			// it in edit mode.
			viewHolder.textViewItemCover.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					index = DataConvertUtils.objectToInt(v.getTag());
					needNotFocus = false;
					notifyDataSetChanged();
				}
			});

			viewHolder.editTextViewItem.setOnEditorActionListener(new TextView.OnEditorActionListener() {
				@Override
				public boolean onEditorAction(TextView tv, int actionId,
													KeyEvent event) {
						// Done or Enter saves the row: the text is escaped with utf2ubb, stored in
						// mEditContent and in the item, then sent with updateTodoInfo, whose
						// success ends edit mode.
						if ((actionId == EditorInfo.IME_ACTION_DONE)
								|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
							int editIndex = DataConvertUtils.objectToInt(
									viewHolder.editTextViewItem.getTag());
							mEditContent.set(
									editIndex,
									EmojiUtil.utf2ubb(context, viewHolder.editTextViewItem.getText().toString()));

							todoItems.get(editIndex).content = mEditContent.get(editIndex);
							updateTodoInfo(todoItems.get(editIndex));
							return true;
						}
						return false;
				}
			});

			viewHolder.editTextViewItem.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {

				}

				@Override
				public void afterTextChanged(Editable s) {
						// Each change copies non-empty text into mEditContent. An emptied field
						// leaves the last non-empty text there, so checkEditContent never sends an
						// empty content.
						if(s != null && !"".equals(s.toString()) && !isDeleteClicked){
								int editIndex = DataConvertUtils
								.objectToInt(viewHolder.editTextViewItem
										.getTag());
							mEditContent.set(editIndex,EmojiUtil.utf2ubb(context,s.toString()));
						}

					if(isDeleteClicked){
						isDeleteClicked = false;
					}
				}
			});

			// Ticking sets status "2" on the item and uploads it. The row's look changes only when
			// a successful update refreshes the list.
			viewHolder.CheckButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (ListUtils.isEmpty(todoItems)
							|| todoItems == null) {
						return;
					}

					int index = DataConvertUtils
							.objectToInt(viewHolder.CheckButton.getTag());
					todoItems.get(index).todoStatus = "2";
					updateTodoInfo(todoItems.get(index));
				}
			});

			// Unticking sets status "1" and uploads it the same way.
			viewHolder.CheckButtonSelected.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (!ListUtils.isEmpty(todoItems)
							&& todoItems != null) {
						int index = DataConvertUtils
								.objectToInt(viewHolder.CheckButtonSelected
										.getTag());
						todoItems.get(index).todoStatus = "1";
						updateTodoInfo(todoItems.get(index));
					}

				}
			});

			viewHolder.imgItemDelete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (!ListUtils.isEmpty(todoItems)
							&& todoItems != null) {
						int index = DataConvertUtils
								.objectToInt(viewHolder.imgItemDelete.getTag());

						if(todoItems.get(index).todoId == null){
							todoItems.remove(index);
							mEditContent.remove(index);
							isDeleteClicked = true;
							notifyDataSetChanged();
							todoResponseListener.showEditView();
							todoResponseListener.notifyFocusChange();
						}else{
							deleteTodoInfo(todoItems.get(index).todoId);
							todoItems.remove(index);
							mEditContent.remove(index);
							isDeleteClicked = true;
							notifyDataSetChanged();
						}
					}
				}
			});

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();

			viewHolder.CheckButton.setTag(position);
			viewHolder.CheckButtonSelected.setTag(position);
			viewHolder.imgItemDelete.setTag(position);
			viewHolder.textViewItem.setTag(position);
			viewHolder.textViewItemCover.setTag(position);
			viewHolder.editTextViewItem.setTag(position);

		}

		// Stored text is converted back with ubb2utf and passed through skipUnKnowEmoji. The same
		// text fills both the edit field and the marquee view, so switching between them shows no
		// change.
		if(!StringUtils.isEmpty(mEditContent.get(position))){
			SpannableStringBuilder builder = EmojiUtil.skipUnKnowEmoji(new SpannableStringBuilder(EmojiUtil.ubb2utf(mEditContent.get(position))));
			viewHolder.editTextViewItem.setText(builder);
			viewHolder.textViewItem.setText(builder);
		}else{
			viewHolder.editTextViewItem.setText("");
			viewHolder.textViewItem.setText("");
		}


		// In edit mode the plain text and its cover are hidden, the field takes focus with the
		// cursor at the end, and the soft keyboard is forced open.
		if(index != -1 && index == position && !needNotFocus){
			viewHolder.textViewItem.setVisibility(View.INVISIBLE);
			viewHolder.textViewItemCover.setVisibility(View.INVISIBLE);
			viewHolder.editTextViewItem.setVisibility(View.VISIBLE);
			viewHolder.editTextViewItem.requestFocus();
			viewHolder.editTextViewItem.setSelection(viewHolder.editTextViewItem.getText().length());
			InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(viewHolder.editTextViewItem, InputMethodManager.SHOW_FORCED);
		}else{
			//失去焦点
			viewHolder.editTextViewItem.setVisibility(View.INVISIBLE);
			viewHolder.textViewItem.setVisibility(View.VISIBLE);
			viewHolder.textViewItemCover.setVisibility(View.VISIBLE);
		}

		// This runs after the text is set, because the strike line's width is measured from that
		// text.
		updataViewState(viewHolder,todoItems.get(position));
		return convertView;
	}

	private void updataViewState(ViewHolder viewHolder,UserTodo todoItem){
		if (todoItem.todoStatus.equals("2")) {
			viewHolder.CheckButton.setVisibility(View.INVISIBLE);
			viewHolder.CheckButtonSelected.setVisibility(View.VISIBLE);
			viewHolder.deleteLine.setVisibility(View.VISIBLE);

			float width = viewHolder.editTextViewItem.getPaint().measureText(
					viewHolder.editTextViewItem.getText().toString());
			ViewGroup.LayoutParams para = viewHolder.deleteLine
					.getLayoutParams();
			// The line width is the measured pixel width of the text, so the line spans just the
			// written words.
			para.width = (int)width;
			viewHolder.deleteLine.setLayoutParams(para);
			viewHolder.editTextViewItem.setEnabled(false);
			viewHolder.textViewItemCover.setEnabled(false);
		} else {
			viewHolder.CheckButton.setVisibility(View.VISIBLE);
			viewHolder.CheckButtonSelected.setVisibility(View.INVISIBLE);
			viewHolder.deleteLine.setVisibility(View.INVISIBLE);
			viewHolder.editTextViewItem.setEnabled(true);
			viewHolder.textViewItemCover.setEnabled(true);
		}
	}

	public void checkEditContent(){
		for (int i = 0; i < todoItems.size(); i++) {
			if(!mEditContent.get(i).equals(todoItems.get(i).content)) {		//判断一下内容是否修改,如果修改了,就保存
				todoItems.get(i).content = mEditContent.get(i);
				updateTodoInfo(todoItems.get(i));
			}
		}
	}

	/**
	 * Call this before a refresh to keep every row out of edit mode.
	 */
	public void setNeedNotFocus(){
		needNotFocus = true;
	}

	/*****************************************Rpc部分****************************************/
	public void updateTodoInfo(UserTodo todoItem) {
		// Without a token, no request is sent and no loading dialog appears.
		String custToken = mUserInfo.getCustToken();
		if (!StringUtils.isEmpty(custToken)) {
			LoveFundRpcService.updateTodoItem(
					new OnRpcListner<UserTodoResp>() {
						@Override
						public void onExecuteStart() {
							mLoadingDialog.show();
						}

						@Override
						public void onExecuteFinish(UserTodoResp resp) {
							mLoadingDialog.dismiss();
							// On retCode "000000" with a non-empty list, edit mode ends and rows
							// redraw; with an empty list, the server error toast shows. A failure
							// with a message shows that message, and otherwise the generic error
							// is shown.
							if (resp != null && "000000".equals(resp.retCode)) {
								if(!ListUtils.isEmpty(todoItems) && todoItems != null){
									needNotFocus = true;
									notifyDataSetChanged();
								}else{
									ToastUtil.showMsg(context.getString(R.string.server_error));
								}
							} else if (resp != null
									&& !StringUtils.isEmpty(resp.retMsg)) {
								ToastUtil.showMsg(resp.retMsg);
							} else {
								ToastUtil.showMsg(context.getString(R.string.server_error));
							}
						}

						@Override
						public void onNetErrorListner() {
						}
					}, custToken, todoItem);
		}
	}

	/**
	 * The caller has already removed the item locally. Success refreshes the list and asks the
	 * activity to show its edit view and update focus.
	 */
	public void deleteTodoInfo(int id) {
		String custToken = mUserInfo.getCustToken();
		if (!StringUtils.isEmpty(custToken)) {
			LoveFundRpcService.deleteTodoItem(
					new OnRpcListner<UserTodoResp>() {
						@Override
						public void onExecuteStart() {
							mLoadingDialog.show();
						}

						@Override
						public void onExecuteFinish(UserTodoResp resp) {
							mLoadingDialog.dismiss();

							if (resp != null && "000000".equals(resp.retCode)) {
								notifyDataSetChanged();
								todoResponseListener.showEditView();
								todoResponseListener.notifyFocusChange();
							} else if (resp != null
									&& !StringUtils.isEmpty(resp.retMsg)) {
								ToastUtil.showMsg(resp.retMsg);
							} else {
								ToastUtil.showMsg(context.getString(R.string.server_error));
							}
						}

						@Override
						public void onNetErrorListner() {
						}
					}, custToken, id);
		}
	}

}
