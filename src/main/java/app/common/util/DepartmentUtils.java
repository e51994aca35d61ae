package app.common.util;

import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.bean.Department;
import com.brirerel.huejieoa.bean.PersonInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.http.JsonUtils;

/**
 * The login session kept in App.sp: the token (stored by LoginActivity under its key), the saved
 * SFU_ID, the user record "userInfo" (UserInfoCallback) and the department list "deptList"
 * (DepartmentCallback).
 */
public class DepartmentUtils {

    /**
     * The token that LoginActivity stores after login; "" when there is none.
     */
    public static String getToken() {
        return App.sp.getString("");
    }

    /**
     * Saves the id that auto-login and every request send as SFU_ID. "" clears it (logout,
     * password change).
     */
    public static void saveDepartment(String id) {
        App.sp.put("SFU_ID", id);
    }

    /**
     * The id saved by saveDepartment; "" when none is saved.
     */
    public static String getDepartmentId() {
        return App.sp.getString("SFU_ID");
    }

    /**
     * The department list cached at login, in server order. Empty when nothing is cached or the
     * cache can't be read.
     */
    public static List<Department> getDepartments() {
        List<Department> departments = new ArrayList<>();
        String deptList = App.sp.getString("deptList");
        if (TextUtils.isEmpty(deptList)) {
            return departments;
        }
        try {
            JSONArray array = new JSONArray(deptList);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = JsonUtils.getJSONObjectAt(array, i);
                Department department = new Department();
                department.SFD_ID = JsonUtils.getString(item, "SFD_ID");
                department.SFD_Name = JsonUtils.getString(item, "SFD_Name");
                department.count = JsonUtils.getInt(item, "count");
                departments.add(department);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return departments;
    }

    /**
     * The SFD_ID of the first department named name, or "" when none matches.
     */
    public static String getDepartmentId(String name, List<Department> departments) {
        if (name == null || departments == null) {
            return "";
        }
        for (Department department : departments) {
            if (name.equals(department.SFD_Name)) {
                return department.SFD_ID;
            }
        }
        return "";
    }

    /**
     * The user's own department (name and id) from the stored user record.
     */
    public static Department getCurrentDepartment() {
        return new Department(App.sp.getString("SFD_Name"), App.sp.getString("SFU_Department"));
    }

    /**
     * The user record stored after login, or null before it is loaded.
     */
    public static PersonInfo getUserInfo() {
        String userInfo = App.sp.getString("userInfo");
        if (TextUtils.isEmpty(userInfo)) {
            return null;
        }
        return GsonUtils.fromJson(userInfo, PersonInfo.class);
    }

    /**
     * Form fields can be edited when the mode is not 2 (read only) and the record allows it.
     */
    public static boolean isEditable(int mode, boolean editable) {
        return mode != 2 && editable;
    }

    /**
     * The session has expired (codes 301 to 303): clears the login state and opens the login
     * page over everything else.
     */
    public static void logout() {
        App.sp.put("is_login", false);
        saveDepartment("");
        Intent intent = new Intent().setClassName(App.getApp(), "com.brirerel.huejieoa.activity.LoginActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        App.getApp().startActivity(intent);
    }
}
