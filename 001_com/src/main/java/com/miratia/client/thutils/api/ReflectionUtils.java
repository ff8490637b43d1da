/*
 * Assigns a field found by name from a string value, converting the text to the field's type when
 * that type is String, int/Integer or boolean/Boolean. The lookup uses getDeclaredField, so it
 * finds only fields declared on the object's own class, not inherited ones. Each failure is logged
 * and reported as false. This covers a missing field, a number that does not parse, a field type
 * outside the supported set, and a field that field.set cannot write because it is not made
 * accessible.
 */
package com.miratia.client.thutils.api;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.lang.reflect.Field;

public class ReflectionUtils
{

	/**
	 * 利用反射设置字段值
	 */
	public static boolean setFieldValueWithString(Object object, String fieldName, String value)
	{
		if (object == null || fieldName == null || value == null)
			return false;
		try
		{
			
			Field field = object.getClass().getDeclaredField(fieldName);
			Class<?> type = field.getType();
			// Any text parses as a boolean, for example "yes" gives false, and only "true" in any
			// case gives true.
			if (type.equals(String.class))
			{
				return setField(object, field, value);
			}
			else if (type.equals(Integer.class) || "int".equals(type.getCanonicalName()))
			{
				return setField(object, field, Integer.parseInt(value.trim()));
			}
			else if (type.equals(Boolean.class) || "boolean".equals(type.getCanonicalName()))
			{
				return setField(object, field, Boolean.parseBoolean(value.trim()));
			}
		}
		catch (Exception e)
		{
			LoggerFactory.getTraceLogger().error("ReflectionUtils", "Reflection  error! " + e.getMessage());
		}
		return false;
	}

	/**
	 * Java picks among the overloads by the static type of value, so callers choose the conversion
	 * before calling.
	 */
	public static boolean setField(Object object, Field field, Integer value)
	{
		try
		{
			field.set(object, value);
			return true;
		}
		catch (Exception e)
		{
			LoggerFactory.getTraceLogger().error("ReflectionUtils", "Reflection  error! " + e.getMessage());
		}
		return false;
		
	}

	public static boolean setField(Object object, Field field, Boolean value)
	{
		try
		{
			field.set(object, value);
			return true;
		}
		catch (Exception e)
		{
			LoggerFactory.getTraceLogger().error("ReflectionUtils", "Reflection  error! " + e.getMessage());
		}
		return false;
	}

	public static boolean setField(Object object, Field field, String value)
	{
		try
		{
			field.set(object, value);
			return true;
		}
		catch (Exception e)
		{
			LoggerFactory.getTraceLogger().error("ReflectionUtils", "Reflection  error! " + e.getMessage());
		}
		return false;
	}

}
