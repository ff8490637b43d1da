/*
 * Keeps the chosen sort type per user, page and track in memory, behind one lazily created
 * instance. recordSortType writes and getSortType reads under the same composite key, and
 * getSortType returns 0 when nothing was recorded. Nothing is persisted, so values last only as
 * long as the process.
 */
package com.miratia.client.property.hold.list.widget;

import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.user.UserManager;

import java.util.HashMap;

public class SortUtils
{
	private static SortUtils instance;

	private HashMap<String, Integer> mHashMap;

	private SortUtils()
	{
		if (null == mHashMap)
		{
			mHashMap = new HashMap<>();
		}
	}

	public static SortUtils getInstance()
	{
		if (null == instance)
		{
			synchronized (SortUtils.class)
			{
				instance = new SortUtils();
			}
		}

		return instance;
	}

	public void recordSortType(String pageId, String trackId, int sortType)
	{
		if (null != mHashMap)
		{
			String key = getKey(pageId, trackId);
			mHashMap.put(key, sortType);
		}
	}

	/**
	 * A missing entry yields 0, which equals FilterPopupWindow.SORT_BY_TOTAL_ASSETS.
	 */
	public int getSortType(String pageId, String trackId)
	{
		int sortType = 0;

		if (null != mHashMap)
		{
			String key = getKey(pageId, trackId);

			Integer type = mHashMap.get(key);
			sortType = (null == type) ? 0 : type;
		}

		return sortType;
	}

	// 键格式：用户ID-pageId-trackId，缺失部分以 "null" 代替
	private String getKey(String pageId, String trackId)
	{
		// For example, logged-in user 42 with pageId "p1" and an empty trackId yields
		// "42-p1-null". Any logged-out session gets "null-p1-null", so all logged-out sessions
		// share the same entries.
		StringBuilder key = new StringBuilder();

		if (UserManager.getInstance().getUserInfo().isHasLogin())
		{
			key.append(UserManager.getInstance().getUserInfo().getAppUserId());
		}
		else
		{
			key.append("null");
		}

		key.append("-");

		if (StringUtils.isEmpty(pageId))
		{
			key.append("null");
		}
		else
		{
			key.append(pageId);
		}

		key.append("-");

		if (StringUtils.isEmpty(trackId))
		{
			key.append("null");
		}
		else
		{
			key.append(trackId);
		}

		return key.toString();
	}
}
