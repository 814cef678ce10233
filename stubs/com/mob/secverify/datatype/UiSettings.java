// Stand-in for com.mob.secverify.datatype.UiSettings of Mob SecVerify, which no registry here
// serves. It holds only the members that the project calls.
package com.mob.secverify.datatype;

import android.graphics.drawable.Drawable;

/**
 * The look of the one-click login page. The stand-in draws no page (see SecVerify), so the builder
 * takes each setting and keeps none.
 */
public class UiSettings {
    public static class Builder {
        public Builder setImmersiveTheme(boolean immersive) { return this; }
        public Builder setImmersiveStatusTextColorBlack(boolean black) { return this; }
        public Builder setBackgroundImgId(int resId) { return this; }
        public Builder setNavCloseImgId(Drawable drawable) { return this; }
        public Builder setNavCloseImgHeight(int dp) { return this; }
        public Builder setLogoHidden(boolean hidden) { return this; }
        public Builder setNumberOffsetBottomY(int dp) { return this; }
        public Builder setNumberColorId(int color) { return this; }
        public Builder setLoginBtnImgId(int resId) { return this; }
        public Builder setLoginBtnHeight(int dp) { return this; }
        public Builder setLoginBtnTextId(String text) { return this; }
        public Builder setLoginBtnTextSize(int sp) { return this; }
        public Builder setLoginBtnOffsetBottomY(int dp) { return this; }
        public Builder setLoginBtnOffsetRightX(int dp) { return this; }
        public Builder setLoginBtnOffsetX(int dp) { return this; }
        public Builder setSwitchAccOffsetBottomY(int dp) { return this; }
        public Builder setSwitchAccText(String text) { return this; }
        public Builder setSwitchAccColorId(int color) { return this; }
        public Builder setSloganHidden(boolean hidden) { return this; }
        public Builder setAgreementOffsetBottomY(int dp) { return this; }
        public Builder setCheckboxHidden(boolean hidden) { return this; }
        public Builder setCheckboxImgId(Drawable drawable) { return this; }
        public Builder setAgreementColorId(int resId) { return this; }
        public Builder setAgreementBaseTextColorId(int color) { return this; }
        public Builder setCusAgreementNameId1(String name) { return this; }
        public Builder setCusAgreementUrl1(String url) { return this; }
        public Builder setCusAgreementNameId2(String name) { return this; }
        public Builder setCusAgreementUrl2(String url) { return this; }
        public Builder setAgreementGravityLeft(boolean left) { return this; }
        public Builder setAgreementAlignParentRight(boolean right) { return this; }
        public Builder setAgreementTextSize(int sp) { return this; }
        public Builder setAgreementTextAnd1(int resId) { return this; }
        public Builder setAgreementTextAnd2(int resId) { return this; }
        public Builder setAgreementTextEnd(int resId) { return this; }

        /**
         * The UiSettings built here carries none of the values set on the builder, whereas
         * SecVerify's builder returns settings that hold them for its login page.
         */
        public UiSettings build() {
            return new UiSettings();
        }
    }
}
