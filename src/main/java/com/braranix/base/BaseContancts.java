/*
 * Mutable statics that start as null, except DB_FILE_PATH, a format string taking one argument.
 */
package com.braranix.base;

/**
 * 各子应用在 initSubEnv 中填写的常量
 */
public class BaseContancts {
	public static String PACKAGENAME;
	public static String DB_FILE_PATH = "/data/data/%s/databases/";
	public static String DAO_TABLENAME;
	public static String SETTINGS_INFO;
}
