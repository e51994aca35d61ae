/*
 * Static debug and error calls forward to a nested writer, which prints through Android's Log only
 * when the current level is below that call's threshold, and prints any exception's stack trace
 * instead of rethrowing it.
 */
package com.brirerel.tbs.utils;

import android.util.Log;

public class LogUtils2 {
	public static void debug(String tag, String msg) {
		LogWriter.debug(tag, msg);
	}

	public static void error(String tag, String msg) {
		LogWriter.error(tag, msg);
	}

	private static class LogWriter {
		/**
		 * 级别越小 打印的日志越多
		 */
		public static int baseLevel;
		//Log的当前打印级别（可以理解为用户主动选择开启）
		public static int level = baseLevel;
		private static int traceThreshold = 17;
		private static int verboseThreshold = 16;
		private static int infoThreshold = 15;
		private static int debugThreshold = 14;
		private static int warnThreshold = 13;
		private static int noticeThreshold = 12;
		private static int errorThreshold = 11;

		/**
		 * 打印一般消息,（debug）调试日志
		 */
		public static void debug(String tag, String msg) {
			try {
				//当前级别不小于指定级别，则不打印该日志
				if (level < debugThreshold) {
					Log.d(tag, msg);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * 严重错误(error)
		 */
		public static void error(String tag, String msg) {
			try {
				// The error threshold is lower than the debug one, so a level of 11, 12 or 13
				// still lets debug messages through while silencing errors.
				if (level < errorThreshold) {
					Log.e(tag, msg);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
