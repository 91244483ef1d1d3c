/*
 * Tracks which of two toggles is active and whether it is checked, and maps that to icon and color
 * resources. setState switches the active toggle or, when given the current one again, flips its
 * check flag. The getters read the state and the two flags.
 */
package com.telmevik.ebeauty.common;

import com.telmevik.ebeauty.R;

public final class ToggleState {

    //0初始状态，1代表第一种状态，2代表第二种状态
    private Integer state = 0;
    //第一种状态：true表示勾选，false表示未勾选
    private boolean flag1 = true;
    //第二种状态：true表示勾选，false表示未勾选
    private boolean flag2 = true;

    public Integer level = 0;
    public Long timestamp = 0l;
    public String label = "";

    private boolean isFirstState() {
        return state == 1;
    }

    private boolean isSecondState() {
        return state == 2;
    }

    public final Integer getState() {
        return state;
    }

    public final void setState(Integer t) {
        // Repeating the current positive state flips that state's flag: with state 1, setState(1)
        // turns check into uncheck. The other flag resets, flag1 to true and flag2 to false. Any
        // new state, or a value of 0 or below, sets both flags to true.
        if (t > 0 && t == state.intValue()) {
            if (isFirstState()) {
                flag1 = !flag1;
            } else {
                flag1 = true;
            }
            if (isSecondState()) {
                flag2 = !flag2;
            } else {
                flag2 = false;
            }
        } else {
            flag1 = true;
            flag2 = true;
        }
        state = t;
    }

    public final int getIconRes() {
        // An inactive toggle shows the gray circle whatever its flag holds.
        if (!isFirstState()) {
            return R.drawable.gray_multi_color_circle;
        }
        if (flag1) {
            return R.drawable.check;
        } else {
            return R.drawable.uncheck;
        }
    }

    public final int getTextColorRes() {
        if (isFirstState()) {
            return R.color.colorPrimaryDark;
        } else {
            return R.color.gray;
        }
    }

    public final int getSecondIconRes() {
        if (!isSecondState()) {
            return R.drawable.gray_multi_color_circle;
        }
        if (flag2) {
            return R.drawable.check;
        } else {
            return R.drawable.uncheck;
        }
    }

    public final int getSecondTextColorRes() {
        if (isSecondState()) {
            return R.color.colorPrimaryDark;
        } else {
            return R.color.gray;
        }
    }

    public final boolean isChecked() {
        if (isSecondState()) {
            return flag2;
        }
        if (isFirstState()) {
            return flag1;
        }
        //状态为初始时，与状态1一致
        return flag1;
    }
}
