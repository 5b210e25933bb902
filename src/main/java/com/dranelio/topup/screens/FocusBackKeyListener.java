/*
 * Lets a row of text fields be cleared backwards: pressing delete in an empty field moves the
 * focus to the field before it. Every action branch runs the same check, so the screen number
 * given at construction does not change the behaviour.
 */
package com.dranelio.topup.screens;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

/**
 * A {@link View.OnKeyListener} that moves focus back to another field when
 * delete is pressed in an empty field.
 */
public final class FocusBackKeyListener implements View.OnKeyListener {
    public final EditText current;
    public final EditText previous;
    /**
     * Stored and switched on in onKey, though all the branches are identical.
     */
    public final int action;

    /**
     * Constructs a new <code>FocusBackKeyListener</code>.
     *
     * @param current The {@link EditText} whose text is checked for emptiness.
     * @param previous The {@link EditText} to focus back to (may be null).
     * @param action  The screen this listener is used on.
     */
    public FocusBackKeyListener(EditText current, EditText previous, int action) {
        this.action = action;
        this.current = current;
        this.previous = previous;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        switch (action) {
            // Example: fields A, B and C with C focused and empty. A delete key-down in C focuses
            // B and returns true, so the key is consumed. If C still holds text, the method
            // returns false and the normal deletion happens instead.
            case 0:
                // Only ACTION_DOWN is matched, so the key-up of the same press never triggers a
                // second move.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN && current.getText().toString().isEmpty()) {
                    // With no previous field the key is not consumed and falls through to the
                    // default handling.
                    if (previous != null) {
                        previous.requestFocus();
                        return true;
                    }
                }
                return false;
            case 1:
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN && current.getText().toString().isEmpty()) {
                    if (previous != null) {
                        previous.requestFocus();
                        return true;
                    }
                }
                return false;
            case 2:
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN && current.getText().toString().isEmpty()) {
                    if (previous != null) {
                        previous.requestFocus();
                        return true;
                    }
                }
                return false;
            case 3:
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN && current.getText().toString().isEmpty()) {
                    if (previous != null) {
                        previous.requestFocus();
                        return true;
                    }
                }
                return false;
            case 4:
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN && current.getText().toString().isEmpty()) {
                    if (previous != null) {
                        previous.requestFocus();
                        return true;
                    }
                }
                return false;
            case 5:
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN && current.getText().toString().isEmpty()) {
                    if (previous != null) {
                        previous.requestFocus();
                        return true;
                    }
                }
                return false;
            default:
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN && current.getText().toString().isEmpty()) {
                    if (previous != null) {
                        previous.requestFocus();
                        return true;
                    }
                }
                return false;
        }
    }
}
