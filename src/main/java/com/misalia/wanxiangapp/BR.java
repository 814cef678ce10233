/*
 * Holds one integer id per layout variable name; generated bindings pass these to setVariable and
 * observable models pass them to notifyPropertyChanged. The numbers follow the names in
 * alphabetical order.
 */
package com.misalia.wanxiangapp;

/**
 * The ids of the data binding layouts' variables, as their binding classes' setVariable reads them.
 */
public class BR {
    /**
     * Id 0 stands for every variable at once, so a change reported with it rebinds all of them.
     */
    public static final int _all = 0;
    public static final int activity = 1;
    public static final int comment = 2;
    public static final int completeInfoViewModel = 3;
    public static final int data = 4;
    public static final int emotion = 5;
    public static final int episodeContent = 6;
    public static final int episodeItem = 7;
    public static final int historyViewModle = 8;
    public static final int integralDetails = 9;
    public static final int projectTask = 10;
    public static final int rechargeDetails = 11;
    public static final int searchViewModel = 12;
    public static final int showTag = 13;
    /**
     * viewModel and viewModle are separate ids, so a layout variable is set only through the id
     * spelled like it.
     */
    public static final int viewModel = 14;
    public static final int viewModle = 15;
    public static final int worksCover = 16;
    public static final int worksData = 17;
    public static final int worksName = 18;
    public static final int worksStatus = 19;
}
