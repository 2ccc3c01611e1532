// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview), which is not served here: two linked
// levels in an AlertDialog of two Android NumberPickers, the second showing the children of the first's choice;
// items show their toString(). OK hands both positions (and 0 for the third level) to the listener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.List;

public class OptionsPickerView {
    private final OptionsPickerBuilder builder;
    private List<?> options1Items;
    private List<? extends List<?>> options2Items;
    private int option1;
    private int option2;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
    }

    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
    }

    /**
     * The third position is dropped here, while the library's OptionsPickerView also selects it on
     * the third level.
     */
    public void setSelectOptions(int option1, int option2, int option3) {
        this.option1 = option1;
        this.option2 = option2;
    }

    public void show() {
        NumberPicker first = new NumberPicker(builder.context);
        NumberPicker second = new NumberPicker(builder.context);
        fill(first, options1Items, option1);
        fill(second, options2Items.get(option1), option2);
        first.setOnValueChangedListener((picker, oldValue, newValue) -> fill(second, options2Items.get(newValue), 0));
        LinearLayout box = new LinearLayout(builder.context);
        box.addView(first, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        box.addView(second, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        new AlertDialog.Builder(builder.context)
                .setTitle(builder.title)
                .setView(box)
                .setPositiveButton(android.R.string.ok, (dialog, which) ->
                        builder.listener.onOptionsSelect(first.getValue(), second.getValue(), 0, box))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private static void fill(NumberPicker picker, List<?> items, int selected) {
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(items.get(i));
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setValue(selected);
    }
}
