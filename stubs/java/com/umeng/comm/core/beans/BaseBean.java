// Stand-in for the Umeng community SDK (not the real SDK): base of the beans. A bean is kept and
// parcelled as JSON, mapped from its public fields.
package com.umeng.comm.core.beans;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public abstract class BaseBean implements Parcelable {

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(toJson(this).toString());
	}

	/** Parcel creator reading back the JSON form. */
	public static class JsonCreator<T> implements Parcelable.Creator<T> {
		final Class<T> type;

		JsonCreator(Class<T> type) {
			this.type = type;
		}

		@Override
		public T createFromParcel(Parcel source) {
			try {
				return fromJson(new JSONObject(source.readString()), type);
			} catch (JSONException e) {
				throw new IllegalStateException(e);
			}
		}

		@Override
		@SuppressWarnings("unchecked")
		public T[] newArray(int size) {
			return (T[]) java.lang.reflect.Array.newInstance(type, size);
		}
	}

	/** Public instance fields to JSON; null fields are left out. */
	public static JSONObject toJson(Object bean) {
		JSONObject json = new JSONObject();
		try {
			for (Field f : bean.getClass().getFields()) {
				Object v = Modifier.isStatic(f.getModifiers()) ? null : f.get(bean);
				if (v != null) {
					json.put(f.getName(), toJsonValue(v));
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return json;
	}

	private static Object toJsonValue(Object v) {
		if (v instanceof List) {
			JSONArray array = new JSONArray();
			for (Object o : (List<?>) v) {
				array.put(toJsonValue(o));
			}
			return array;
		}
		if (v instanceof Enum) {
			return ((Enum<?>) v).name();
		}
		return v instanceof BaseBean ? toJson(v) : v;
	}

	public static <T> T fromJson(JSONObject json, Class<T> type) {
		try {
			T bean = type.newInstance();
			for (Field f : type.getFields()) {
				if (!Modifier.isStatic(f.getModifiers()) && json.has(f.getName())) {
					Object v = fromJsonValue(json.get(f.getName()), f.getGenericType());
					if (v instanceof List) {
						((List<Object>) f.get(bean)).addAll((List<?>) v);
					} else {
						f.set(bean, v);
					}
				}
			}
			return bean;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static Object fromJsonValue(Object v, Type type) throws JSONException {
		if (type instanceof ParameterizedType) {
			Type item = ((ParameterizedType) type).getActualTypeArguments()[0];
			JSONArray array = (JSONArray) v;
			List<Object> list = new java.util.ArrayList<Object>();
			for (int i = 0; i < array.length(); i++) {
				list.add(fromJsonValue(array.get(i), item));
			}
			return list;
		}
		Class<?> c = (Class<?>) type;
		if (c.isEnum()) {
			return Enum.valueOf((Class<Enum>) c, (String) v);
		}
		if (BaseBean.class.isAssignableFrom(c)) {
			return fromJson((JSONObject) v, c);
		}
		if (c == long.class) {
			return ((Number) v).longValue();
		}
		return v;
	}

	/** A deep copy through the JSON form. */
	@SuppressWarnings("unchecked")
	public <T extends BaseBean> T copy() {
		return (T) fromJson(toJson(this), getClass());
	}
}
