/*
 * A callback that receives a used amount and a total amount as doubles.
 */
package com.jalviren.androidutils;

public interface ShowMemoryListener {
    public void onShow(double used, double total);
}
