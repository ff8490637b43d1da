/*
 * Looks up Android resource ids and strings by name, using either a Context the caller passes in
 * or the application context taken from the LauncherApplicationAgent singleton. The deprecated
 * overloads and getApplication read that singleton, so they need the framework to be set up before
 * they run. The error-message helpers resolve fixed string names in one hard-coded package through
 * the Context-based getStringByName.
 */
package com.miratia.client.thutils.api;

import android.content.Context;
import android.content.res.Resources;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;

/**
 * 获得资源
 */
public class ResUtils
{
	/**
	 * 根据名字获得id
	 * 
	 * @param name
	 * @param defType
	 * @param defPackage
	 */
	@Deprecated
	public static int getResIdByName(String name, String defType, String defPackage)
	{
		LauncherApplicationAgent mLAA = LauncherApplicationAgent.getInstance();
		MicroApplicationContext mMAC = mLAA.getMicroApplicationContext();

		Resources resources = mMAC.getApplicationContext().getResources();
		// getIdentifier returns 0 when no resource matches the name, type and package.
		return resources.getIdentifier(name, defType, defPackage);
	}
	
	/**
	 * 根据名字获得id
	 * 
	 * @param context
	 * @param name
	 * @param defType
	 * @param defPackage
	 */
	public static int getResIdByName(Context context, String name, String defType, String defPackage)
	{
		Resources mResources = context.getResources();
		// -1 is returned only if getIdentifier throws; a name that is not found still gives 0.
		int id = -1;
		try
		{
			id = mResources.getIdentifier(name, defType, defPackage);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return id;
	}


	/**
	 * 根据名字获得String
	 * 
	 * @param name
	 * @param defPackage
	 */
	@Deprecated
	public static String getStringByName(String name, String defPackage)
	{
		LauncherApplicationAgent mLAA = LauncherApplicationAgent.getInstance();
		MicroApplicationContext mMAC = mLAA.getMicroApplicationContext();
		Resources resources = mMAC.getApplicationContext().getResources();
		// An unknown name yields id 0, and getString then throws Resources.NotFoundException,
		// which is not caught here.
		return resources.getString(resources.getIdentifier(name, "string", defPackage));
	}
	/**
	 * 根据名字获得String
	 * 
	 * @param context
	 * @param name
	 * @param defPackage
	 */
	public static String getStringByName(Context context,String name, String defPackage)
	{
		Resources resources = context.getResources();
		// As in the overload above, a missing string throws Resources.NotFoundException instead of
		// returning null.
		return resources.getString(resources.getIdentifier(name, "string", defPackage));
	}
	
	public static String getServerErrorString(Context context)
	{
		// All three helpers look up their name in the same package, so they work only while that
		// package's resources can be reached through the given context.
		return getStringByName(context,"server_error","com.miratia.client.thutils.app");
	}

	public static String getNetErrorString(Context context)
	{
		return getStringByName(context,"net_error","com.miratia.client.thutils.app");
	}
	
	public static String getNoYueBaoString(Context context)
	{
		return getStringByName(context,"sign_yeb_no_open","com.miratia.client.thutils.app");
	}
	
	public static Context getApplication()
	{
		LauncherApplicationAgent mLAA = LauncherApplicationAgent.getInstance();
		MicroApplicationContext mMAC = mLAA.getMicroApplicationContext();
		return mMAC.getApplicationContext();
	}
}
