package e.k.gesture.password;

/**
 * 密码显示状态
 */
public enum PasswordMode {
	/** 设置密码 */
	SETTING_PASSWORD,
	/** 修改密码 */
	EDIT_PASSWORD,
	/** 校验密码 */
	VERIFY_PASSWORD,
	/** 清除密码 */
	CLEAR_PASSWORD;
}
