// Stand-in for ShareSDK's QQ platform class cn.sharesdk.tencent.qq.QQ (no registry serves ShareSDK):
// only its platform name, which OnekeyShare.addHiddenPlatform takes.
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
