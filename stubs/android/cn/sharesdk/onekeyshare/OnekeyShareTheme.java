// Stand-in for ShareSDK's OnekeyShareTheme: the look of the share menu (the system sheet has one).
package cn.sharesdk.onekeyshare;

public enum OnekeyShareTheme {
    CLASSIC
}
