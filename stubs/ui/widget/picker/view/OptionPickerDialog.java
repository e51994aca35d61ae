// Stand-in for the AndroidPicker library's single-option wheel picker (SinglePicker), which is not
// served: a dialog with a platform NumberPicker showing the items, reporting the chosen one.
package ui.widget.picker.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Collects settings in fields until show(), which builds a bottom-anchored dialog with a
 * NumberPicker that lists each item as String.valueOf(item), starts on selectedIndex clamped into
 * range and wraps when cycle is set. OK passes the wheel's value to pick(), which calls the
 * listener and dismisses; Cancel only dismisses. With no items the wheel shows one blank row, so
 * OK gives pick(0), which fails the size check, skips the listener and just closes.
 */
public class OptionPickerDialog<T> extends Dialog {

    /** Receives the chosen item. */
    public interface ChoiceListener<T> {
        void onChoice(int position, T item);
    }

    private final List<T> items;
    private int selectedIndex;
    private boolean cycle = true;
    private int topPadding;
    private ChoiceListener<T> listener;

    public OptionPickerDialog(Activity activity, List<T> items) {
        super(activity);
        this.items = new ArrayList<>(items);
    }

    public OptionPickerDialog(Activity activity, T[] items) {
        this(activity, Arrays.asList(items));
    }

    public void setCycleDisable(boolean disable) {
        cycle = !disable;
    }

    public void setCanLoop(boolean canLoop) {
        cycle = canLoop;
    }

    public void setLoopEnabled(boolean enabled) {
        cycle = enabled;
    }

    public void setWheelModeEnable(boolean enable) {
        // The platform NumberPicker is always a wheel.
    }

    public void setCancelableOnTouchOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }

    public void setTopPadding(int padding) {
        topPadding = padding;
    }

    public void setPadding(int padding) {
        topPadding = padding;
    }

    public void setItemPadding(int padding) {
        topPadding = padding;
    }

    public void setRadius(int radius) {
        topPadding = radius;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    /** Selects the first item equal to the given one, if any. */
    public void setSelectedItem(T item) {
        int index = items.indexOf(item);
        if (index >= 0) {
            selectedIndex = index;
        }
    }

    public void setOnItemPickListener(ChoiceListener<T> listener) {
        this.listener = listener;
    }

    public void setOnPickListener(ChoiceListener<T> listener) {
        setOnItemPickListener(listener);
    }

    public void setOnOptionPickListener(ChoiceListener<T> listener) {
        setOnItemPickListener(listener);
    }

    /** Reports the item at the given position to the listener and closes the dialog. */
    public void pick(int position) {
        selectedIndex = position;
        if (listener != null && position >= 0 && position < items.size()) {
            listener.onChoice(position, items.get(position));
        }
        dismiss();
    }

    @Override
    public void show() {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(0, topPadding, 0, topPadding);
        NumberPicker wheel = new NumberPicker(getContext());
        String[] names = new String[Math.max(items.size(), 1)];
        for (int i = 0; i < items.size(); i++) {
            names[i] = String.valueOf(items.get(i));
        }
        if (items.isEmpty()) {
            names[0] = "";
        }
        wheel.setDisplayedValues(names);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setValue(Math.max(0, Math.min(selectedIndex, names.length - 1)));
        wheel.setWrapSelectorWheel(cycle);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        root.addView(wheel, new LinearLayout.LayoutParams(-1, -2));
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(getContext());
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> dismiss());
        Button ok = new Button(getContext());
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> pick(wheel.getValue()));
        buttons.addView(cancel);
        buttons.addView(ok);
        root.addView(buttons, new LinearLayout.LayoutParams(-1, -2));
        setContentView(root);
        getWindow().setGravity(Gravity.BOTTOM);
        super.show();
    }
}
