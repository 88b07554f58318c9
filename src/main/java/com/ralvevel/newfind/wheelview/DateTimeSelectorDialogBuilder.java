/*
 * Each getInstance call builds a new DatePicker and AlertDialog. The caller sets the listener and
 * calls show on that same object. The save button reads the picker when it is clicked and formats
 * the date. Without a listener, save only closes the dialog, as cancel does.
 */
package com.ralvevel.newfind.wheelview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

import java.util.Locale;

/**
 * The birthday picker: a dialog with a date picker whose save button hands the chosen date to
 * the OnSaveListener as "yyyy-MM-dd".
 */
public class DateTimeSelectorDialogBuilder {

    public interface OnSaveListener {
        void onSaveSelectedDate(String selectedDate);
    }

    private final AlertDialog dialog;
    private final DatePicker datePicker;
    private OnSaveListener onSaveListener;

    public static DateTimeSelectorDialogBuilder getInstance(Context context) {
        return new DateTimeSelectorDialogBuilder(context);
    }

    private DateTimeSelectorDialogBuilder(Context context) {
        datePicker = new DatePicker(context);
        // the same default birthday the login sends when none is known
        datePicker.updateDate(1990, 0, 1);
        // Dates after the moment the dialog is built can't be picked.
        datePicker.setMaxDate(System.currentTimeMillis());
        dialog = new AlertDialog.Builder(context).setTitle("选择日期").setView(datePicker)
                .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (onSaveListener != null) {
                            // getMonth is zero-based, hence the +1: 1 January 1990 comes out as
                            // 1990-01-01. Locale.US keeps the digits ASCII whatever the device
                            // locale.
                            onSaveListener.onSaveSelectedDate(String.format(Locale.US,
                                    "%04d-%02d-%02d", datePicker.getYear(),
                                    datePicker.getMonth() + 1, datePicker.getDayOfMonth()));
                        }
                    }
                }).setNegativeButton("取消", null).create();
    }

    /**
     * Can be set before or after show, since the save click reads the field when it fires.
     */
    public void setOnSaveListener(OnSaveListener listener) {
        onSaveListener = listener;
    }

    public void show() {
        dialog.show();
    }
}
