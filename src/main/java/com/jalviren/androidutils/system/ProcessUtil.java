/*
 * Thin static wrappers over android.os.Process that read this app's process id or kill a process
 * by its id, including its own.
 */
package com.jalviren.androidutils.system;

import android.os.Process;

public class ProcessUtil {

	/**
	 * 关闭自己的进程
	 */
	public static void killMyProcess() {
		Process.killProcess(Process.myPid());
	}
	
	/**
	 * 获取自己的进程Id
	 */
	public static int getMyPid() {
		return Process.myPid();
	}
	
	/**
	 * 根据进程id关闭进程
	 * @param pid
	 */
	public static void killProcessById(int pid) {
		Process.killProcess(pid);
	}
	
}
