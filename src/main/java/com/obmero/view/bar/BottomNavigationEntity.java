package com.obmero.view.bar;

/**
 * One tab of the BottomNavigationBar: its text, the line icon shown unselected, the fill icon shown
 * selected and the count shown in its badge.
 */
public class BottomNavigationEntity {
    private String text;
    private int unSelectIcon;
    private int selectIcon;
    private int badgeNum;

    public BottomNavigationEntity(String text, int unSelectIcon, int selectIcon) {
        this(text, unSelectIcon, selectIcon, 0);
    }

    public BottomNavigationEntity(String text, int unSelectIcon, int selectIcon, int badgeNum) {
        this.text = text;
        this.unSelectIcon = unSelectIcon;
        this.selectIcon = selectIcon;
        this.badgeNum = badgeNum;
    }

    public String getText() {
        return text;
    }

    public int getUnSelectIcon() {
        return unSelectIcon;
    }

    public int getSelectIcon() {
        return selectIcon;
    }

    public int getBadgeNum() {
        return badgeNum;
    }

    public void setBadgeNum(int badgeNum) {
        this.badgeNum = badgeNum;
    }
}
