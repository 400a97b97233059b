// Stand-in for the city picker citypickerview (CustomCityPicker), which no registry serves.
package com.lljjcoder.style.citycustome;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.lljjcoder.Interface.OnCustomCityPickerItemClickListener;
import com.lljjcoder.bean.CustomCityData;
import com.lljjcoder.citywheel.CustomConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for citypickerview's CustomCityPicker (no registry serves it): a dialog with three linked columns,
 * province / city / district, from the config's area tree. Changing a column resets the columns after it to
 * their first entry. 确定 reports the three choices (null for a level with no entries), 取消 reports onCancel.
 */
public class CustomCityPicker {

    private final Context context;
    private CustomConfig config;
    private OnCustomCityPickerItemClickListener listener;
    private final NumberPicker[] columns = new NumberPicker[3];
    private final List<List<CustomCityData>> levels = new ArrayList<>();

    public CustomCityPicker(Context context) {
        this.context = context;
    }

    public void setCustomConfig(CustomConfig config) {
        this.config = config;
    }

    public void setOnCustomCityPickerItemClickListener(OnCustomCityPickerItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        LinearLayout row = new LinearLayout(context);
        levels.clear();
        for (int i = 0; i < 3; i++) {
            final int level = i;
            columns[i] = new NumberPicker(context);
            columns[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            columns[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    if (level < 2) {
                        fill(level + 1);
                    }
                }
            });
            row.addView(columns[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            levels.add(new ArrayList<CustomCityData>());
        }
        fill(0);
        // Of the config, only the title and the area tree are read here. The library also applies
        // its other settings, such as the wheel type that leaves out the city or district column
        // and the number of visible items; this stub ignores them and always shows three columns
        // in a plain dialog.
        new AlertDialog.Builder(context).setTitle(config.getTitle()).setView(row)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onSelected(picked(0), picked(1), picked(2));
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                })
                .show();
    }

    private void fill(int level) {
        List<CustomCityData> list;
        if (level == 0) {
            list = config.getCityData();
        } else {
            CustomCityData parent = picked(level - 1);
            list = parent == null ? null : parent.getList();
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        levels.set(level, list);
        String[] names = new String[Math.max(list.size(), 1)];
        names[0] = "";
        for (int i = 0; i < list.size(); i++) {
            names[i] = list.get(i).getName();
        }
        NumberPicker column = columns[level];
        column.setDisplayedValues(null);
        column.setMinValue(0);
        column.setMaxValue(names.length - 1);
        column.setDisplayedValues(names);
        column.setValue(0);
        column.setWrapSelectorWheel(false);
        if (level < 2) {
            fill(level + 1);
        }
    }

    private CustomCityData picked(int level) {
        List<CustomCityData> list = levels.get(level);
        return list.isEmpty() ? null : list.get(columns[level].getValue());
    }
}
