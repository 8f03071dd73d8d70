// Stand-in for the colour picker preference library, which no registry reached here serves: a preference
// that opens the dialog dialog_color_picker, picks a colour (hue across, brightness down) in color_picker_view
// and stores it as an int when new_color_panel is pressed.
package net.margaritov.preference.colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;

import com.norradex.saradhamma.R;

public class ColorPickerPreference extends Preference {

    public ColorPickerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onClick() {
        final Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.dialog_color_picker);
        dialog.setTitle(R.string.dialog_color_picker);
        int color = getPersistedInt(Color.BLACK);
        dialog.findViewById(R.id.old_color_panel).setBackgroundColor(color);
        final View newPanel = dialog.findViewById(R.id.new_color_panel);
        newPanel.setBackgroundColor(color);

        View picker = dialog.findViewById(R.id.color_picker_view);
        int[] hues = { Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED };
        picker.setBackground(new LayerDrawable(new Drawable[] {
                new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, hues),
                new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { Color.TRANSPARENT, Color.BLACK }) }));
        picker.setOnTouchListener((v, event) -> {
            float hue = 359f * Math.max(0f, Math.min(1f, event.getX() / v.getWidth()));
            float value = 1f - Math.max(0f, Math.min(1f, event.getY() / v.getHeight()));
            // Saturation is fixed at 1 here, so only fully saturated colours or darker shades of
            // them can be chosen, unlike the library's picker, which also lets the user set
            // saturation.
            newPanel.setBackgroundColor(Color.HSVToColor(new float[] { hue, 1f, value }));
            return true;
        });
        newPanel.setOnClickListener(v -> {
            persistInt(((ColorDrawable) newPanel.getBackground()).getColor());
            dialog.dismiss();
        });
        dialog.show();
    }
}
