/*
 * Feeds a RecyclerView with FilialMessage rows, plus one optional footer row after them. Messages
 * are appended through addDatas and dropped by clear or reset. setHasBottom adds the footer
 * position, and setLoadFinish picks its text. Each bound row stores its position as the root view
 * tag, and the adapter's own onClick reads that tag back and passes it to the OnItemClickListener.
 * None of the mutators call a notify method, so the caller refreshes the RecyclerView after
 * changing data or flags.
 */
package com.miratia.client.parentfund.homepage.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.miratia.app.ifinance.share.filial.FilialMessage;
import com.miratia.client.parentfund.app.R;
import com.miratia.client.parentfund.tips.ui.TipsDetailActivity;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 孝敬消息列表适配器
 */
public class FilialMessageAdapter extends RecyclerView.Adapter<FilialMessageAdapter.ItemViewHolder> implements
		View.OnClickListener {

	private Context context;
	/**
	 * 数据
	 */
	private List<FilialMessage> datas;
	/** 布局对象 */
	private LayoutInflater inflater;
	/** 点击监听 */
	private OnItemClickListener itemClickListener;
	/**
	 * 是否显示Footer
	 */
	private boolean hasBottom = false;
	/**
	 * 是否加载完毕
	 */
	private boolean loadFinish = false;

	/** Item类别--标准Item */
	private static final int TYPE_ITEM = 0;
	/** Item类别--尾部Item */
	private static final int TYPE_BOTTOM = 2;

	/** 临时时间 */
	private String tempTime;
	/** 日期处理类 */
	private SimpleDateFormat sdf;
	/** 消息类别--图集 */
	public static final String FILIAL_MESSAGE_TYPE_ALBUM = "1";
	/** 消息类别--tips */
	public static final String FILIAL_MESSAGE_TYPE_TIPS = "2";
	/** 消息类别--单笔计划 */
	public static final String FILIAL_MESSAGE_TYPE_SINGLE_PLAN = "3";
	/** 消息类别--历史计划 */
	public static final String FILIAL_MESSAGE_TYPE_HISTORY_PLANS = "4";
	/** 消息类别--存入 */
	public static final String FILIAL_MESSAGE_TYPE_DEPOSIT = "5";
	/** 消息类别--提醒 */
	public static final String FILIAL_MESSAGE_TYPE_REMIND = "6";
	/**
	 * 未查看
	 */
	public static final int STATUS_NEWS  = 1;
	/**
	 * 已查看
	 */
	public static final int STATUS_OLD = 0;
	/**
	 * 已点赞
	 */
	public static final int STATUS_LIKE = 1;
	/**
	 * 已吐槽
	 */
	public static final int STATUS_DISLIKE = 0;
	/**
	 * 未反馈
	 */
	public static final int STATUS_PHONT_FEEDBACK_NO = 4;
	/**
	 * 照片已反馈--匹配
	 */
	public static final int STATUS_PHOTO_FEEDBACK_MATCH = 2;
	/**
	 * 照片已反馈--更多
	 */
	public static final int STATUS_PHOTO_FEEDBACK_MORE = 3;
	/**
	 * 照片已分享
	 */
	public static final int STATUS_PHOTO_SHARED = 5;

	public FilialMessageAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		// The capacity of 15 only presizes the list; it grows as addDatas appends.
		datas = new ArrayList<FilialMessage>(15);
		// The pattern has no year, so rows show only month, day, hour and minute of createTime.
		sdf = new SimpleDateFormat("MM-dd HH:mm");
	}

	public void setItemClickListener(OnItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	public void clear() {
		datas.clear();
	}

	@Override
	public int getItemViewType(int position) {
		int itemType;
		// The footer sits at index datas.size(), one past the last message, and only when
		// hasBottom is set. For example, with 10 messages, positions 0–9 are items and position 10
		// is the footer.
		if (hasBottom && position == datas.size()) {
			itemType = TYPE_BOTTOM;
		} else {
			itemType = TYPE_ITEM;
		}
		return itemType;
	}

	/**
	 * The unchecked generic cast lets the result be assigned to any field type; a wrong type fails
	 * with ClassCastException at the assignment.
	 */
	private <T> T findView(View view, int viewId) {
		return (T) view.findViewById(viewId);
	}

	@Override
	public ItemViewHolder onCreateViewHolder(ViewGroup parent, int type) {
		ItemViewHolder holder = null;
		if (type == TYPE_BOTTOM) {
			// The footer layout fills only contentTextView, so the holder's other view fields stay
			// null for TYPE_BOTTOM.
			View view = inflater.inflate(R.layout.item_regard_bottom, parent, false);
			holder = new ItemViewHolder(view);
			holder.contentTextView = findView(view, R.id.contentTextView);
		} else {
			View view = inflater.inflate(R.layout.item_regard, parent, false);
			// Only message rows get the adapter as click listener, so footer taps never reach
			// onClick.
			view.setOnClickListener(this);
			holder = new ItemViewHolder(view);
			holder.titleTextView = findView(view, R.id.titleTextView);
			holder.contentTextView = findView(view, R.id.contentTextView);
			holder.contentImageView = findView(view, R.id.contentImageView);
			holder.itemImageView = findView(view, R.id.itemImageView);
			holder.timeTextView = findView(view, R.id.timeTextView);
		}
		return holder;
	}

	@Override
	public void onBindViewHolder(ItemViewHolder holder, int position) {
		int type = getItemViewType(position);
		if (type == TYPE_ITEM) {
			FilialMessage entity = datas.get(position);
			// For tips messages, binding writes forwardType, androidClassName and bundleId into
			// the entity itself. After a row is bound, getItem returns the entity with these
			// fields pointing at TipsDetailActivity.
			if (FILIAL_MESSAGE_TYPE_TIPS.equals(entity.messageType)) {
				entity.forwardType = 1;
				entity.androidClassName = TipsDetailActivity.class.getCanonicalName();
				entity.bundleId = "18706013";
			}
			// isNew is a boxed Integer, and the null check avoids unboxing a null. Only the value
			// 1 gives a black title; null or any other value uses black_text.
			if (null != entity.isNew && 1 == entity.isNew) {
				holder.titleTextView.setTextColor(ContextCompat.getColor(context, R.color.black));
			}else{
				holder.titleTextView.setTextColor(ContextCompat.getColor(context, R.color.black_text));
			}
			holder.setTitle(entity.feedbackMessage);

			// Resetting tempTime on every bind makes a null createTime show an empty time rather
			// than the previous row's.
			tempTime = "";
			if (entity.createTime != null) {
				tempTime = sdf.format(entity.createTime);
			}
			holder.setTime(tempTime);
			if (entity.status != null) {
				// Only 0 (STATUS_DISLIKE) and 1 (STATUS_LIKE) show an icon; values such as 2–5
				// hide it. INVISIBLE keeps the icon's layout space, so row alignment stays the
				// same.
				switch (entity.status) {
				case STATUS_DISLIKE:
					holder.itemImageView.setVisibility(View.VISIBLE);
					holder.itemImageView.setImageResource(R.drawable.icon_filial_user_dislike);
					break;
				case STATUS_LIKE:
					holder.itemImageView.setVisibility(View.VISIBLE);
					holder.itemImageView.setImageResource(R.drawable.icon_filial_user_looked);
					break;
				default:
					holder.itemImageView.setVisibility(View.INVISIBLE);
					break;
				}
			} else {
				holder.itemImageView.setVisibility(View.INVISIBLE);
			}

			// Album, history-plan and deposit messages show the img URL as a picture. Every other
			// type, tips included, shows messageSubject as text.
			if (FILIAL_MESSAGE_TYPE_ALBUM.equals(entity.messageType) || FilialMessageAdapter.FILIAL_MESSAGE_TYPE_HISTORY_PLANS.equals(entity.messageType) || FILIAL_MESSAGE_TYPE_DEPOSIT.equals(entity.messageType)) {
				holder.setImageValue(entity.img);
			} else {
				holder.setTextValue(entity.messageSubject);
			}
			// The tag is set on every bind because recycled views change positions; onClick relies
			// on it being current.
			holder.rootView.setTag(Integer.valueOf(position));
		} else if (type == TYPE_BOTTOM) {
			// The footer shows "no more data" once loadFinish is true, otherwise the loading text.
			if (loadFinish) {
				holder.contentTextView.setText(bottomMsgNomore);
			} else {
				holder.contentTextView.setText(bottomMsgLoading);
			}
		}

	}

	public static final String bottomMsgLoading = "加载中...";
	public static final String bottomMsgNomore = "已无更多数据";

	@Override
	public int getItemCount() {
		// The count is one higher than the data size when the footer is on, which is what makes
		// position datas.size() reachable in getItemViewType.
		int count = datas.size();
		if (hasBottom) {
			count++;
		}
		return count;
	}

	public FilialMessage getItem(int position) {
		return datas.get(position);
	}

	@Override
	public void onClick(View view) {
		Object o = view.getTag();
		// instanceof already rejects null. Footer rows never get a tag, so only message rows reach
		// the listener.
		if (o != null && o instanceof Integer) {
			if (itemClickListener != null) {
				itemClickListener.onItemClick((Integer) o);
			}
		}
	}

	/** Item点击监听 */
	public interface OnItemClickListener {
		/**
		 * 点击Item
		 * 
		 * @param position
		 *            位置
		 */
		void onItemClick(int position);
	}

	public void addDatas(List<FilialMessage> datas) {
		// Appends in the given order and keeps duplicates; passing a null list throws from addAll.
		this.datas.addAll(datas);
	}

	public void reset() {
		datas.clear();
	}

	/**
	 * Toggling this changes getItemCount by one.
	 */
	public void setHasBottom(boolean hasBottom) {
		this.hasBottom = hasBottom;
	}

	/**
	 * 设置数据是否加载完毕
	 * 
	 * @param loadFinish
	 */
	public void setLoadFinish(boolean loadFinish) {
		this.loadFinish = loadFinish;
	}

	/**
	 * 缓存View
	 */
	public static class ItemViewHolder extends RecyclerView.ViewHolder {
		public MiratiaTextView titleTextView;
		public MiratiaTextView contentTextView;
		public ImageView contentImageView;
		public MiratiaTextView timeTextView;

		/**
		 * 状态图标
		 */
		public ImageView itemImageView;
		public View rootView;

		public ItemViewHolder(View itemView) {
			super(itemView);
			this.rootView = itemView;
		}

		/**
		 * 设置标题
		 * 
		 * @param value
		 *            标题内容
		 */
		public void setTitle(CharSequence value) {
			if (value == null) {
				value = "";
			}
			titleTextView.setText(value);
		}

		/**
		 * 设置时间
		 * 
		 * @param value
		 *            时间
		 */
		public void setTime(CharSequence value) {
			if (value == null) {
				value = "";
			}
			timeTextView.setText(value);
		}

		/**
		 * 设置内容
		 * 
		 * @param value
		 *            内容图片
		 */
		public void setImageValue(String value) {
			// setImageValue and setTextValue each show one content view and hide the other, so a
			// recycled row never shows both. An empty URL falls back to the icon_default drawable.
			contentImageView.setVisibility(View.VISIBLE);
			contentTextView.setVisibility(View.INVISIBLE);
			if (!StringUtils.isEmpty(value)) {
                ImageLoaderProvider.getInstance().getImageLoader().displayImage(value, contentImageView, ImageLoaderProvider.getInstance().getSquareOptions_180());
			} else {
				contentImageView.setImageResource(R.drawable.icon_default);
			}
		}

		/**
		 * 设置内容
		 * 
		 * @param value
		 *            内容
		 */
		public void setTextValue(CharSequence value) {
			// A null value becomes an empty string, which also clears text left over from a
			// recycled row.
			contentImageView.setVisibility(View.INVISIBLE);
			contentTextView.setVisibility(View.VISIBLE);
			if (value == null) {
				value = "";
			}
			contentTextView.setText(value);
		}

	}

}
