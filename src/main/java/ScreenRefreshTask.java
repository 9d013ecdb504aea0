/*
 * When run, resets the dialog's cursor to the default arrow, then moves keyboard focus to the
 * given field and enables one button while disabling the other.
 */
import java.awt.Cursor;

import javax.swing.JTextField;

public class ScreenRefreshTask implements Runnable, Closeable {
    public BaseDialog panel;
    public JTextField focusField;
    public ActionButton enableButton;
    public ActionButton disableButton;
    public ScreenRefreshTask(BaseDialog panel,
               JTextField focusField,
               ActionButton enableButton,
               ActionButton disableButton
    ) {
        this.panel = panel;
        this.focusField = focusField;
        this.enableButton = enableButton;
        this.disableButton = disableButton;
    }
    @Override public void run() {
        panel.applyCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        // Each of the three targets is optional: a null one is skipped, and the cursor reset still
        // happens.
        if (focusField != null) focusField.requestFocus();
        if (enableButton != null) enableButton.setEnabled(true);
        if (disableButton != null) disableButton.setEnabled(false);
    }
}
