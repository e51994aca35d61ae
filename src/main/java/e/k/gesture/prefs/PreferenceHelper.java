/*
 * Wraps the default SharedPreferences behind static methods that write or remove keys and commit
 * them synchronously. A context must be set, through getInstance or setContext, before the first
 * getPreferences call, because that call caches the preferences built from it; setting a later
 * context does not replace the cached object.
 */
package e.k.gesture.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * 偏好设置助手（单例）
 */
public class PreferenceHelper {

	/**
	 * 实例化
	 */
	public static PreferenceHelper getInstance(Context context) {
		if (instance == null)
			instance = new PreferenceHelper();
		setContext(context);
		return instance;
	}

	private static PreferenceHelper instance;
	private static Context appContext;

	/**
	 * 设置上下文
	 */
	public static void setContext(Context context) {
		appContext = context;
	}

	private static SharedPreferences prefs;

	/**
	 * 获取偏好设置
	 */
	public static SharedPreferences getPreferences() {
		if (prefs == null) {
			prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
		}
		return prefs;
	}

	/**
	 * 保存指定键和值
	 * 
	 * @param key
	 *            键
	 * @param value
	 *            值
	 */
	public static void putString(String key, String value) {
		SharedPreferences.Editor edit = getPreferences().edit();
		edit.putString(key, value);
		// commit writes the change before returning.
		edit.commit();
	}

	/**
	 * 移除偏好设置中的键
	 */
	public static void remove(String... str) {
		SharedPreferences.Editor edit = getPreferences().edit();
		for (String s : str) {
			edit.remove(s);
		}
		edit.commit();
	}

}
